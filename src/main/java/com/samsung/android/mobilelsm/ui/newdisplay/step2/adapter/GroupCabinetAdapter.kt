/*
 * Lists the cabinet groups of one Sbox, one row per group, each with a cabinet IP field and, for
 * model types 2 and 3, an IG IP field beside it. The row count comes from sboxModelType, not from
 * the list size. On each bind the holder first sets the title and layout in onBind, then
 * initListener fills the fields from the CabinetGroup or the Sbox subnet prefix and re-attaches
 * its text watchers. Each later edit goes to updateCallback with the row position, positionSbox,
 * the new text and a type code.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinetBinding
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.utils.binding.ViewBinding
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.setTextColor
import com.samsung.android.mobilelsm.utils.ext.visible

class GroupCabinetAdapter(
    private val sbox: Sbox,
    private val listCabinetGroup: List<CabinetGroup>,
    private val updateCallback: ((itemPosition: Int, sboxPosition: Int, ipAddress: Any, typeIp: Int, sboxIpCurrent: String) -> Unit)? = null,
    var positionSbox: Int,
    private val sboxModelType: Int,
    private val ipSboxUI: String? = null
) :
    RecyclerView.Adapter<GroupCabinetAdapter.GroupCabinetViewHolder>() {

    /**
     * Clears the field and drops focus, then keeps the hint hidden while the field is focused and
     * shows the given hint otherwise; the listener casts the view to TextInputEditText.
     */
    private fun EditText.resetEditText(hint: String) {
        this.setText("")
        this.clearFocus()
        this.setOnFocusChangeListener { v, hasFocus ->
            (v as TextInputEditText).hint = if (hasFocus) "" else hint
        }
    }

    inner class GroupCabinetViewHolder(private val itemBinding: ItemGroupCabinetBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Written by onBindViewHolder before the watchers are attached; the watchers read it when
         * the text changes, so each callback reports the row this holder shows at that moment.
         */
        var cabinetGroupPosition = 0

        private val ipTextWatcher: TextWatcherListener = object : TextWatcherListener {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Type code 1 marks an edit of the cabinet IP field; the last argument is always
                // an empty string.
                updateCallback?.invoke(
                    cabinetGroupPosition,
                    positionSbox,
                    s.toString(),
                    1,
                    ""
                )
            }
        }

        private val igIpTextWatcher: TextWatcherListener = object : TextWatcherListener {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Type code 4 marks an edit of the IG IP field.
                updateCallback?.invoke(
                    cabinetGroupPosition,
                    positionSbox,
                    s.toString(),
                    4,
                    ""
                )
            }
        }

        fun onBind() {
            with(itemBinding) {
                // The title is numbered from one, so the row at position 0 is shown as group 1.
                txtGroupName.text =
                    itemView.resources.getString(R.string.COM_MIS_SID_MIX_GROUP, adapterPosition + 1)
                when (sboxModelType) {
                    // For types 2 and 3 each field takes 0.43 of the width; for every other type
                    // the IG field is hidden and the cabinet field spans the full width.
                    2, 3 -> {
                        // show the IG IP field next to the cabinet IP field
                        edtIgIpAddressLayout.visible()
                        edtIpAddressLayout.hint = itemView.resources.getString(R.string.COM_SID_SIGNAGE_CABINET)
                        with(ViewBinding) { edtIpAddressLayout.changeLayoutConstraintPercent(0.43f) }
                        with(ViewBinding) { edtIgIpAddressLayout.changeLayoutConstraintPercent(0.43f) }
                    }
                    else -> {
                        edtIgIpAddressLayout.gone()
                        with(ViewBinding) { edtIpAddressLayout.changeLayoutConstraintPercent(1f) }
                    }
                }
                // When the IG IP is disabled, the layout is switched off and keeps full alpha, and
                // only the text is dimmed to 0.3.
                if(sbox.enableIgIp){
                    edtIgIpAddressLayout.isEnabled = true
                    edtIgIpAddress.alpha = 1.0f
                }else{
                    edtIgIpAddressLayout.alpha = 1.0f
                    edtIgIpAddressLayout.isEnabled = false
                    edtIgIpAddress.alpha = 0.3f
                }

            }
        }

        fun requestFocus() {
            itemBinding.edtIpAddress.requestFocus(itemBinding.edtIpAddress.textDirection)
        }

        fun initListener(position: Int, item: CabinetGroup) {
            with(itemBinding) {

                edtIpAddress.removeTextChangedListener(ipTextWatcher)
                edtIgIpAddress.removeTextChangedListener(igIpTextWatcher)
                val getIpSboxParent = sbox.ip.substring(0, sbox.ip.lastIndexOf(".") + 1)
                // detach the watchers while the fields are filled in
                edtIpAddress.removeTextChangedListener(ipTextWatcher)
                edtIgIpAddress.removeTextChangedListener(igIpTextWatcher)
                // With existing settings only the group's own prefix is shown, so its last octet
                // is dropped.
                if (sbox.existSettings) {
                    edtIpAddress.setText(
                        item.ip.substring(
                            0,
                            item.ip.lastIndexOf(".") + 1
                        )
                    )
                } else {
                    // An empty or invalid group IP falls back to the Sbox prefix; a valid one is
                    // shown in full.
                    edtIpAddress.setText(if (item.ip.isEmpty()) getIpSboxParent else if (item.isValidIPAddress()) item.ip else getIpSboxParent)
                }
                // Only when the IG IP is enabled and this Sbox matches ipSboxUI does the IG field
                // take the group IP prefix; otherwise it shows igIp if valid, else the Sbox
                // prefix.
                if(sbox.enableIgIp && sbox.ip == ipSboxUI){
                    Log.d("enable ",sbox.enableIgIp.toString()+" sbox "+sbox.ip)
                    edtIgIpAddress.setText(item.ip.substring(0, item.ip.lastIndexOf(".") + 1))
                }else{
                    edtIgIpAddress.setTextColor(itemView.resources,R.color.title)
                    edtIgIpAddress.setText(
                        if (item.ip.isEmpty())
                            getIpSboxParent else if (item.isValidIGIPAddress()) item.igIp else getIpSboxParent
                    )
                }
                // Re-attached only after the fields hold their start values, so later callbacks
                // come from user edits. Each bind removes them first, so a recycled holder never
                // carries two copies of a watcher.
                edtIpAddress.addTextChangedListener(ipTextWatcher)
                edtIgIpAddress.addTextChangedListener(igIpTextWatcher)
            }
        }

    }

    /**
     * Model type 2 gives 1 row, types 3 and 6 give 4, types 4 and 5 give 8, and any other type
     * gives none.
     */
    override fun getItemCount(): Int = when (sboxModelType) {
        2 -> 1
        3 -> 4
        4, 5 -> 8
        6 -> 4
        else -> 0
    }

    /**
     * The view is not attached to the parent here, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupCabinetViewHolder {
        return GroupCabinetViewHolder(
            ItemGroupCabinetBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The position must be set before initListener re-attaches the watchers, so that callbacks
     * report this row.
     */
    override fun onBindViewHolder(holder: GroupCabinetViewHolder, position: Int) {
        val item = listCabinetGroup[position]
        holder.cabinetGroupPosition = position
        holder.onBind()
        holder.initListener(position,item)
    }
}
