/*
 * Applies an auto-set-ID toggle to one row, then reports the whole sbox list to the adapter's
 * listener.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter


internal class SboxModelViewHolderAutoSetIdListener(
    private val holder: SboxModelAdapter.SboxModelViewHolder,
    private val adapter: SboxModelAdapter
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        holder.cbAutoSetID.isChecked = value

        // Reads the Sbox at the holder's current adapterPosition, so the holder must still be
        // bound.
        holder.initIpListByMatrixSize(adapter.sboxList[holder.adapterPosition].ip, holder.matrixSize)

        holder.rs232CableAdapter.notifyDataSetChanged()
        holder.handleDimRs232(value)
        adapter.listener.onDataChange(adapter.sboxList)
    }
}
