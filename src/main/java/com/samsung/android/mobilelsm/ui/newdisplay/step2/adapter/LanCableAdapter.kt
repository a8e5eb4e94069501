/*
 * Shows one row per CabinetGroup, each with an IP text field and an ID spinner, and reports
 * changes through updateCallback. onBindViewHolder first calls initView, which fills the spinner
 * from R.array.ids and sets the row's IP and ID. It then calls initListener, which attaches the
 * listeners. IP edits are sent with update type 1 and spinner selections with type 5, each with
 * the new value as a string.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.databinding.ItemIpLanRj45Binding
import com.samsung.android.mobilelsm.listener.TextWatcherListener

class LanCableAdapter(
    private val listVWDevice: MutableList<CabinetGroup>,
    private val context: Context,
    private val updateCallback: (adapterPosition: Int, updateType: Int, pos: String) -> Unit
) :
    RecyclerView.Adapter<LanCableAdapter.LanCableViewHolder>() {

    inner class LanCableViewHolder(val itemBinding: ItemIpLanRj45Binding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        private val ipVWTextWatcher: TextWatcherListener = object : TextWatcherListener {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Uses the holder's adapterPosition at the moment of the edit.
                updateCallback.invoke(adapterPosition, 1, s.toString())
            }
        }

        fun onBind() {}

        /**
         * The spinner listener keeps itemPos from bind time, unlike the IP watcher, which reads
         * the position live.
         */
        fun initListener(itemPos: Int) {
            itemBinding.spnId.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    updateCallback.invoke(
                        itemPos,
                        5, itemBinding.spnId.selectedItem.toString()
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            itemBinding.etIpRJ45.addTextChangedListener(ipVWTextWatcher)
        }

        fun initView(position: Int, item: CabinetGroup) {
            // A new ArrayAdapter is built from R.array.ids on every bind.
            ArrayAdapter.createFromResource(
                context,
                R.array.ids,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                itemBinding.spnId.adapter = adapter
            }
            itemBinding.etIpRJ45.setText(item.ip)
            // item.id is used directly as an index into R.array.ids, so it must fall within that
            // array's range.
            itemBinding.spnId.setSelection(item.id)

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanCableViewHolder {
        val inflater =
            ItemIpLanRj45Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanCableViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: LanCableViewHolder, position: Int) {
        val item = listVWDevice[position]
        holder.onBind()
        holder.initView(position, item)
        holder.initListener(position)
    }

    override fun getItemCount(): Int = listVWDevice.size

}
