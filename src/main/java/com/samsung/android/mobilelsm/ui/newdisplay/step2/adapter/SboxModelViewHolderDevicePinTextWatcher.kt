/*
 * Writes every edit of the watched text, empty text included, into devicePin of the holder's
 * current Sbox; unlike the cols watcher, it sends no onDataChange.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.text.Editable

import com.samsung.android.mobilelsm.listener.TextWatcherListener

internal class SboxModelViewHolderDevicePinTextWatcher(
    private val adapter: SboxModelAdapter,
    private val holder: SboxModelAdapter.SboxModelViewHolder
) : TextWatcherListener {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        adapter.sboxList[holder.adapterPosition].devicePin = s.toString()
    }
}
