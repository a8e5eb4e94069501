/*
 * Gives every SeekBar callback an empty default, so implementers override only the events they
 * handle.
 */
package com.samsung.android.mobilelsm.core.camera2.callback

import android.widget.SeekBar

interface SeekBarListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Do Nothing
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Do Nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Do Nothing
    }
}
