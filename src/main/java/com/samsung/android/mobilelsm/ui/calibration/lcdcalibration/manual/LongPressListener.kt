/*
 * Lowers calibration values step by step while a minus button is held after a long press.
 * onLongClick posts a runnable on a Handler. While the button stays pressed, each run shortens the
 * fragment's delay, reposts itself, lowers the relevant text fields by one, copies the new values
 * into the selected item of the fragment's temp item list, and refreshes the buttons. Releasing
 * the button ends the loop because nothing is reposted.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import vd.samsung.mobilecalibration.control.Item

/**
 * The button and fragment are only captured by the runnable, and the button's pressed state is
 * what keeps the loop going.
 */
class LongPressListener(
    button: RelativeLayout,
    fragment: ManualCalibrationFragment
) : View.OnLongClickListener {
    /**
     * Built without a Looper argument, so it posts to the Looper of the constructing thread; the
     * runnable edits views, so that has to be the main thread.
     */
    val mHandler = Handler()

    /**
     * Repeatedly decrements the gain values while the button stays pressed
     */
    private val incrementRunnable: Runnable = object : Runnable {
        override fun run() {
            // Drops any other queued copy of this runnable, so a repeated long click cannot start
            // a second parallel loop.
            mHandler.removeCallbacks(this)
            if (button.isPressed) {
                // Each tick shortens the wait by 1 ms down to a floor of 30, so holding speeds up:
                // from 33 the waits are 32, 31, 30, 30 and so on. The value is kept on the
                // fragment, not on this listener.
                if (fragment.longPressDelayMillis > 30) {
                    fragment.longPressDelayMillis--
                }
                // Reposted before the edits, so a NumberFormatException below skips one step
                // without stopping the loop.
                mHandler.postDelayed(this, fragment.longPressDelayMillis.toLong())
                try {
                // Nothing changes unless at least one gain field is enabled.
                if (fragment.etRGain!!.isEnabled || fragment.etGGain!!.isEnabled || fragment.etBGain!!.isEnabled) {
                    // In linked mode the backlight button lowers only the backlight, and any other
                    // button lowers R, G and B together, each stopping at 0 on its own; for
                    // example R=5, G=0, B=2 becomes 4, 0, 1.
                    if (fragment.cbRGBLinked!!.isChecked) {
                        if (button === fragment. buttonMinusBL) {
                            // Values never go below 0; a field that is empty or not an integer
                            // makes toInt() throw, which skips this step.
                            if (fragment.etBackLight!!.text.toString().toInt() > 0) {
                                fragment. etBackLight!!.clearFocus()
                                fragment.etBackLight!!.setText(
                                    String.format(
                                        "%d",
                                        fragment.etBackLight!!.text.toString().toInt() - 1
                                    )
                                )
                            }
                        } else {
                            if (fragment.etRGain!!.text.toString().toInt() > 0) {
                                fragment.etRGain!!.clearFocus()
                                fragment.etRGain!!.setText(
                                    String.format(
                                        "%d",
                                        fragment.etRGain!!.text.toString().toInt() - 1
                                    )
                                )
                            }
                            if (fragment.etGGain!!.text.toString().toInt() > 0) {
                                fragment.etGGain!!.clearFocus()
                                fragment.etGGain!!.setText(
                                    String.format(
                                        "%d",
                                        fragment.etGGain!!.text.toString().toInt() - 1
                                    )
                                )
                            }
                            if (fragment.etBGain!!.text.toString().toInt() > 0) {
                                fragment.etBGain!!.clearFocus()
                                fragment.etBGain!!.setText(
                                    String.format(
                                        "%d",
                                        fragment.etBGain!!.text.toString().toInt() - 1
                                    )
                                )
                            }
                        }
                    } else {
                        // In unlinked mode only the field of the minus button currently pressed is
                        // lowered, tested in the order R, G, B, backlight.
                        if (fragment.buttonMinusR!!.isPressed) {
                            if ( fragment.etRGain!!.text.toString().toInt() > 0) {
                                fragment.etRGain!!.setText(
                                    String.format(
                                        "%d",
                                        fragment.etRGain!!.text.toString().toInt() - 1
                                    )
                                )
                            }
                        } else if (fragment.buttonMinusG!!.isPressed) {
                            if (fragment.etGGain!!.text.toString().toInt() > 0) {
                                fragment.etGGain!!.setText(
                                    String.format(
                                        "%d",
                                        fragment.etGGain!!.text.toString().toInt() - 1
                                    )
                                )
                            }
                        } else if (fragment.buttonMinusB!!.isPressed) {
                            if (fragment.etBGain!!.text.toString().toInt() > 0) {
                                fragment.etBGain!!.setText(
                                    String.format(
                                        "%d",
                                        fragment.etBGain!!.text.toString().toInt() - 1
                                    )
                                )
                            }
                        } else if (fragment.buttonMinusBL!!.isPressed) {
                            if (fragment.etBackLight!!.text.toString().toInt() > 0) {
                                fragment.etBackLight!!.setText(
                                    String.format(
                                        "%d",
                                        fragment.etBackLight!!.text.toString().toInt() - 1
                                    )
                                )
                            }
                        }
                    }
                    // Writes the new field values into the item whose id equals selectedItemId,
                    // choosing the fields by the same button tests as above, so only the values
                    // just changed are stored.
                    for (i in 0 until fragment.dManager!!.getItemTempArr().size) {
                        val item = fragment.dManager!!.getItemTempArr()[i] as Item
                        if (item.getItemId() == fragment.selectedItemId) {
                            if (fragment.cbRGBLinked!!.isChecked) {
                                if (fragment.buttonMinusBL!!.isPressed) {
                                    item.setBackLight(fragment.etBackLight!!.text.toString().toInt())
                                } else {
                                    item.setRGain(fragment.etRGain!!.text.toString().toInt())
                                    item.setGGain (fragment.etGGain!!.text.toString().toInt())
                                    item.setBGain (fragment.etBGain!!.text.toString().toInt())
                                }
                            } else {
                                if (fragment.buttonMinusR!!.isPressed) {
                                    item.setRGain(fragment.etRGain!!.text.toString().toInt())
                                } else if (fragment.buttonMinusG!!.isPressed) {
                                    item.setGGain(fragment.etGGain!!.text.toString().toInt())
                                } else if (fragment.buttonMinusB!!.isPressed) {
                                    item.setBGain (fragment.etBGain!!.text.toString().toInt())
                                } else if (fragment.buttonMinusBL!!.isPressed) {
                                    item.setBackLight(fragment.etBackLight!!.text.toString().toInt())
                                }
                            }
                        }
                    }
                    // Refreshes the buttons' state after the values change.
                    fragment.setButtonStatus()
                }
                } catch (e: NumberFormatException) {
                    // A field that is empty or not an integer skips this step; the loop keeps
                    // polling until release.
                }
            }
        }
    }

    /**
     * Starts the loop with no delay; returning false leaves the long click unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        mHandler.postDelayed(incrementRunnable, 0)
        return false
    }
}
