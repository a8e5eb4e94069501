package com.samsung.android.mobilelsm.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * Empty defaults let a watcher override only the text events it uses.
 */
interface TextWatcherListener : TextWatcher {
    /**
     * The parameters are nullable here, so an override must allow for null text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Left empty so a watcher that only needs afterTextChanged can still override it alone.
     */
    override fun afterTextChanged(s: Editable?) {

    }
}
