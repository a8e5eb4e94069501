/*
 * Stores a typed starting ID in the S-Box at the holder's position, then rebuilds that row's IP
 * list for the current matrix size, redraws the RS-232 cable list and reports the whole S-Box list
 * to the adapter's listener.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.text.Editable
import com.samsung.android.mobilelsm.listener.TextWatcherListener

class StartingIdTextWatcher(
    private val adapter: SboxModelAdapter,
    private val holder: SboxModelAdapter.SboxModelViewHolder
) : TextWatcherListener {

    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)

        // Empty input is ignored; text that is not a valid int is ignored as well.
        if (s.toString().isEmpty()) return
            // adapterPosition is read at edit time, so the value lands on the row currently bound
            // to this holder.
            adapter.sboxList[holder.adapterPosition].startingId = s.toString().toIntOrNull() ?: return
        holder.initIpListByMatrixSize(adapter.sboxList[holder.adapterPosition].ip, holder.matrixSize)

        holder.rs232CableAdapter.notifyDataSetChanged()

        adapter.listener.onDataChange(adapter.sboxList)
    }

}
