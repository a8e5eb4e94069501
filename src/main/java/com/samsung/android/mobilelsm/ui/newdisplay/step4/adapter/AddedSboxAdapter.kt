/*
 * Binds a list of Sbox devices into RecyclerView cards, each showing a name, an icon and a
 * cabinet-group layout view. onBindViewHolder passes the adapter-level onCompleted lambda into
 * each holder's onBind. There it is wrapped in a LayoutViewCallback and handed to the layout
 * view's setData, so the owner is notified when that view finishes assigning its layout.
 * Home-screen mode turns the list into a horizontal carousel of fixed-width cards with the detail
 * text hidden.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step4.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemAddedSboxBinding
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.utils.binding.ViewBinding
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.setTextColor
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView

/**
 * screenWidthPixel must be non-null whenever isHomeScreen is true, or onBind throws at the !!
 * operator. When wasGotData is false, rows skip the cabinet-layout setup.
 */
class AddedSboxAdapter(
    private val context: Context,
    private var listSbox: List<Sbox>,
    private val isHomeScreen: Boolean,
    private val screenWidthPixel: Int?,
    var wasGotData:Boolean = true,
    var onCompleted: () -> Unit
) : RecyclerView.Adapter<AddedSboxAdapter.AddedSboxViewHolder>(){

    internal var rotation = 2
    /**
     * This callback must be set before rows are bound. Rows bound while it is null get no click
     * listener until they are bound again.
     */
    internal var openSboxFullCallback: ((Sbox, Int) -> Unit)? = null

    fun setOpenSboxFullCallback(callback: (Sbox, Int) -> Unit) {
        openSboxFullCallback = callback
    }

    /**
     * Stores the value and rebinds every row.
     */
    fun setRotation(mRotation: Int) {
        rotation = mRotation
        notifyDataSetChanged()
    }

    inner class AddedSboxViewHolder(private val itemBinding: ItemAddedSboxBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun onBind(position: Int, onCompleted: () -> Unit) {
            val item = listSbox[position]
            val isLfd = item.isLCDType

            if (isHomeScreen) {
                with(itemBinding) {
                    tvModelType.gone()
                    tvNumOfCabinets.gone()
                    tvLayout.gone()
                    tvIp.setTextColor(itemView.resources, R.color.color_text_blue)
                    root.apply {
                        // Example: with a width of 1080, margin is 162 and the card is 756 wide.
                        // The first card gets margins of 162 on the left and 40 on the right
                        // (162/4), so the outer edges keep the full margin and neighbouring cards
                        // sit close together.
                        val width = screenWidthPixel!!
                        val margin = (width * 0.15).toInt()
                        Log.d(TAG, "onBind: margin = $margin")
                        Log.d(TAG, "onBind: width = ${width - 2 * margin}")
                        val layoutParams = ConstraintLayout.LayoutParams(width - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT)
                        when {
                            itemCount == 1 -> layoutParams.setMargins(margin, 0, margin, 0)
                            position == 0 -> layoutParams.setMargins(margin, 0, margin / 4, 0)
                            position == itemCount - 1 -> layoutParams.setMargins(margin / 4, 0, margin, 0)
                            else -> layoutParams.setMargins(margin / 4, 0, margin / 4, 0)
                        }
                        // The parameters are copied into LinearLayout params through the
                        // MarginLayoutParams constructor, which keeps the width, height and
                        // margins set above.
                        val ll = LinearLayout.LayoutParams(layoutParams as ViewGroup.MarginLayoutParams)
                        this.layoutParams = ll
                        invalidate()
                    }
                }
            }

            // Signage and LCD_VW items hide the cabinet count. No branch here makes it visible
            // again for other model types.
            if (listSbox[position].modelType == ModelType.SIGNAGE || listSbox[position].modelType == ModelType.LCD_VW) {
                itemBinding.tvNumOfCabinets.gone()
            }
            with(itemView as ConstrainLayoutCustomView) {
                openSboxFullCallback?.let { callback ->
                    setCancelInterceptEvent(true)
                    setOnClickListener {
                        callback.invoke(item, position)
                    }
                }
            }
            itemBinding.item = item
            // Replace the placeholder name with the localized default
            if (item.name == "Device name") {
                item.name = if (isLfd) {
                    context.getString(R.string.LFD_SID_PCSW_LCD_NAME)
                } else {
                    context.getString(R.string.LFD_SID_PCSW_SBOX_NAME)
                }
            }
            itemBinding.tvSboxName.text =
                if (isLfd) {
                    context.getString(R.string.lcd_name_binding, item.name)
                } else {
                    context.getString(R.string.sbox_name_binding, item.name)
                }
            itemBinding.imvSbox.setImageResource(item.activeIcon)

            // Only cabinet groups whose isValidIPAddress returns true are passed to the layout
            // view.
            val listCabinetNameIPPair = item.listCabinetGroupConnected.filter {
                it.isValidIPAddress()
            }.toMutableList()

            val listener:LayoutViewCallback = object : LayoutViewCallback {
                override fun onAssignLayoutCompleted() {
                    onCompleted()
                }
            }

            // When this is false, no setData runs, so onCompleted never fires for the row. The
            // landscape and portrait containers also keep whatever visibility they already had.
            if (wasGotData) {
                // The row's orientation comes from the Sbox's own rotation, not from the adapter's
                // rotation field. A value of 2 selects the landscape view and any other value
                // selects portrait. The same 2 or 1 is passed as the last setData argument.
                if (listSbox[position].rotation == 2) {
                    // Only IP_4K items with the exact resolution string "1920x2160" switch on the
                    // high-resolution ratio and the 0.9 constraint percent.
                    if (listSbox[position].modelType == ModelType.IP_4K && listSbox[position].igResolution == "1920x2160") {
                        with(ViewBinding) { itemBinding.addedLayoutCabinetGroupLandscape.changeRatioForHighResIgMode(true) }
                        with(ViewBinding) { itemBinding.addedLayoutCabinetGroupLandscape.changeLayoutConstraintPercent(0.9f) }
                    } else {
                        with(ViewBinding) { itemBinding.addedLayoutCabinetGroupLandscape.changeRatioForHighResIgMode(false) }
                    }
                    itemBinding.addedLayoutCabinetGroupLandscape.setData(
                        item,
                        listener,
                        listCabinetNameIPPair,
                        item.modelType,
                        2
                    )

                    itemBinding.addedLayoutLandscape.visible()
                    itemBinding.addedLayoutPortrait.gone()
                } else {
                    itemBinding.addedLayoutCabinetGroupPortrait.setData(
                        item,
                        listener,
                        listCabinetNameIPPair,
                        item.modelType,
                        1
                    )
                    itemBinding.addedLayoutLandscape.gone()
                    itemBinding.addedLayoutPortrait.visible()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddedSboxViewHolder {
        val itemBinding =
            ItemAddedSboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AddedSboxViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return listSbox.size
    }

    override fun onBindViewHolder(holder: AddedSboxViewHolder, position: Int) {
       // Every holder receives the same onCompleted lambda, so it fires once per row whose layout
       // completes.
       holder.onBind(position,onCompleted)
    }

    companion object {
        private val TAG = AddedSboxAdapter::class.simpleName
    }
}
