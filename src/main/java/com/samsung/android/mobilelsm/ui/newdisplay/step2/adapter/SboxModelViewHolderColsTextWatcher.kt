/*
 * After each non-empty edit, rechecks the holder's matrix size, refreshes its VW view, then
 * reports the sbox list.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.text.Editable

import com.samsung.android.mobilelsm.listener.TextWatcherListener

internal class SboxModelViewHolderColsTextWatcher(
    private val holder: SboxModelAdapter.SboxModelViewHolder,
    private val adapter: SboxModelAdapter
) : TextWatcherListener {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        // An emptied field skips all three steps and sends nothing.
        if (s.toString().isNotEmpty()) {
            holder.checkMatrixSize()
            holder.updateVWView()
            adapter.listener.onDataChange(adapter.sboxList)
        }
    }
}
