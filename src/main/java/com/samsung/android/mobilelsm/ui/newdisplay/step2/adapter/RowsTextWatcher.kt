/*
 * After each non-empty edit of the rows field, it rechecks the holder's matrix size, refreshes its
 * view and reports the whole S-Box list to the adapter's listener.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.text.Editable
import com.samsung.android.mobilelsm.listener.TextWatcherListener

class RowsTextWatcher(
    private val holder: SboxModelAdapter.SboxModelViewHolder,
    private val adapter: SboxModelAdapter
) : TextWatcherListener {

    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        // A cleared field triggers no recheck and no report.
        if (s.toString().isEmpty()) return

        holder.checkMatrixSize()
        holder.updateVWView()

        adapter.listener.onDataChange(adapter.sboxList)

    }

}
