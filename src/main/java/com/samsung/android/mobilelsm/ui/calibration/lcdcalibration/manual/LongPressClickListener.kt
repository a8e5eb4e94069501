/*
 * Repeats increments of calibration values while a plus button stays held after a long press. The
 * long click posts a runnable on a Handler, and each run reposts itself while the button is
 * pressed. Each run also raises the backlight or gain text fields of the fragment, copies the new
 * values into the matching item of dManager's list and refreshes the button state. The repeat
 * delay lives in the fragment's longPressDelayMillis and shrinks by one millisecond per tick, so a
 * longer hold speeds up the steps. A run that finds the button released does not repost, which
 * ends the loop.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import vd.samsung.mobilecalibration.util.Logger

class LongPressClickListener(
    button: RelativeLayout, fragment: ManualCalibrationFragment
) :
    View.OnLongClickListener {

    /**
     * Handler() binds to the looper of the thread that builds the listener, so every run of the
     * loop executes on that thread.
     */
    internal val mHandler = Handler()

    // Reposts itself while the button stays pressed, shortening the delay down to 30 ms
    private val incrementRunnable: Runnable = object : Runnable {
        override fun run() {
            // Drops any other pending copy of this runnable, so repeated long clicks collapse into
            // a single chain at the next run.
            mHandler.removeCallbacks(this)
            if (button.isPressed) {
                // The delay is shared with the fragment and is not reset here; starting from 40
                // ms, ten ticks bring it to 30, where it stays.
                if (fragment.longPressDelayMillis > 30) {
                    fragment.longPressDelayMillis--
                }
                // Reposting before the edits keeps the loop alive even when the guard below
                // returns early or parsing fails.
                mHandler.postDelayed(this, fragment.longPressDelayMillis.toLong())
                try {
                // With all three gain fields disabled the tick changes nothing, not even the
                // backlight.
                if (!fragment.etRGain!!.isEnabled
                    && !fragment.etGGain!!.isEnabled
                    && !fragment.etBGain!!.isEnabled
                ) return
                // In linked mode a backlight press raises only the backlight; any other pressed
                // button raises R, G and B together, each capped separately at maxValue, so a gain
                // already at the cap stays while the others keep rising.
                if (fragment.cbRGBLinked!!.isChecked) {
                    if (button == fragment.buttonPlusBL) {
                        // toInt throws on empty or non-numeric text, which skips this step.
                        val value = fragment.etBackLight!!.text.toString().toInt()
                        // Backlight is capped at 100: text 99 becomes 100, and on the next tick
                        // 100 is not below 100, so the field is left alone.
                        if (value < 100) {
                            fragment.etBackLight!!.clearFocus()
                            fragment.etBackLight!!.setText(
                                java.lang.String.format(
                                    "%d", fragment.etBackLight!!.text.toString()
                                        .toInt() + 1
                                )
                            )
                        }
                    } else {
                        val valueR = fragment.etRGain!!.text.toString().toInt()
                        if (valueR < fragment.maxValue) {
                            fragment.etRGain!!.clearFocus()
                            fragment.etRGain!!.setText(
                                java.lang.String.format(
                                    "%d", fragment.etRGain!!.text.toString()
                                        .toInt() + 1
                                )
                            )
                        }
                        val valueG = fragment.etGGain!!.text.toString().toInt()
                        if (valueG < fragment.maxValue) {
                            fragment.etGGain!!.clearFocus()
                            fragment.etGGain!!.setText(
                                java.lang.String.format(
                                    "%d", fragment.etGGain!!.text.toString()
                                        .toInt() + 1
                                )
                            )
                        }
                        val valueB = fragment.etBGain!!.text.toString().toInt()
                        if (valueB < fragment.maxValue) {
                            fragment.etBGain!!.clearFocus()
                            fragment.etBGain!!.setText(
                                java.lang.String.format(
                                    "%d", fragment.etBGain!!.text.toString()
                                        .toInt() + 1
                                )
                            )
                        }
                    }
                } else {
                    // Unlinked mode checks the fragment's buttons in the order R, G, B, backlight
                    // and raises only the first one found pressed.
                    if (fragment.buttonPlusR!!.isPressed) {
                        val valueR = fragment.etRGain!!.text.toString().toInt()
                        if (valueR < fragment.maxValue) {
                            fragment.etRGain!!.setText(
                                java.lang.String.format(
                                    "%d", fragment.etRGain!!.text.toString()
                                        .toInt() + 1
                                )
                            )
                        }
                    } else if (fragment.buttonPlusG!!.isPressed) {
                        val valueG = fragment.etGGain!!.text.toString().toInt()
                        if (valueG < fragment.maxValue) {
                            fragment.etGGain!!.setText(
                                java.lang.String.format(
                                    "%d", fragment.etGGain!!.text.toString()
                                        .toInt() + 1
                                )
                            )
                        }
                    } else if (fragment.buttonPlusB!!.isPressed) {
                        val valueB = fragment.etBGain!!.text.toString().toInt()
                        if (valueB < fragment.maxValue) {
                            fragment.etBGain!!.setText(
                                java.lang.String.format(
                                    "%d", fragment.etBGain!!.text.toString()
                                        .toInt() + 1
                                )
                            )
                        }
                    } else if (fragment.buttonPlusBL!!.isPressed) {
                        val value = fragment.etBackLight!!.text.toString().toInt()
                        if (value < 100) {
                            fragment.etBackLight!!.setText(
                                java.lang.String.format(
                                    "%d", fragment.etBackLight!!.text.toString()
                                        .toInt() + 1
                                )
                            )
                        }
                    }
                }

                // Finds the item whose itemId equals selectedItemId and writes back the values
                // just shown, using the same linked or per-button choice as above; if no item
                // matches, nothing is stored.
                for (i in 0 until fragment.dManager!!.itemTempArr.size) {
                    val item = fragment.dManager!!.itemTempArr[i]
                    Logger.addDebug(fragment.TAG, "setItemGain itemId=>" + item.itemId)
                    Logger.addDebug(fragment.TAG, "selectedItemId=>" + fragment.selectedItemId)
                    if (item.itemId == fragment.selectedItemId) {
                        if (fragment.cbRGBLinked!!.isChecked) {
                            // Here the linked backlight case follows the pressed state of
                            // fragment.buttonPlusBL, not the button this listener was built for.
                            if (fragment.buttonPlusBL!!.isPressed) {
                                item.backLight = fragment.etBackLight!!.text.toString().toInt()
                            } else {
                                item.rGain = fragment.etRGain!!.text.toString().toInt()
                                item.gGain = fragment.etGGain!!.text.toString().toInt()
                                item.bGain = fragment.etBGain!!.text.toString().toInt()
                            }
                        } else {
                            if (fragment.buttonPlusR!!.isPressed) {
                                item.rGain = fragment.etRGain!!.text.toString().toInt()
                            } else if (fragment.buttonPlusG!!.isPressed) {
                                item.gGain = fragment.etGGain!!.text.toString().toInt()
                            } else if (fragment.buttonPlusB!!.isPressed) {
                                item.bGain = fragment.etBGain!!.text.toString().toInt()
                            } else if (fragment.buttonPlusBL!!.isPressed) {
                                item.backLight = fragment.etBackLight!!.text.toString().toInt()
                            }
                        }
                    }
                }
                // Runs after the fields and the item are updated, so the button states reflect the
                // new numbers.
                fragment.setButtonStatus()
                } catch (e: NumberFormatException) {
                    // A field that is empty or not an integer skips this step; the loop keeps
                    // polling until release.
                }
            }
        }
    }

    /**
     * Only starts the chain; the zero delay queues the first run on the handler's looper instead
     * of running it inline.
     */
    override fun onLongClick(v: View): Boolean {
        mHandler.postDelayed(incrementRunnable, 0)
        // Returning false leaves the long click unconsumed, so the view's own long-click handling
        // still runs.
        return false
    }


}
