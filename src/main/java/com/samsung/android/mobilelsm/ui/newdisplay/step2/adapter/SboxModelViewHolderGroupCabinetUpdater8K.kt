package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

/**
 * Forwards all five arguments to the holder's updateDataForGroupCabinet, the same target as the
 * other cabinet updaters; the 8K adapter types the value as nullable and a null value is dropped.
 */
internal class SboxModelViewHolderGroupCabinetUpdater8K(private val holder: SboxModelAdapter.SboxModelViewHolder) :
    (Int, Int, Any?, Int, String) -> Unit {
    override fun invoke(positionGroup: Int, positionSbox: Int, value: Any?, type: Int, tag: String) {
        value ?: return
        holder.updateDataForGroupCabinet(positionGroup, positionSbox, value, type, tag)
    }
}
