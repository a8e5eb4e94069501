/*
 * Detects the on-screen keyboard showing or hiding after every global layout pass. It compares the
 * root view's height with the window's visible frame and reports only changes to the listener.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import vd.samsung.mobilecalibration.util.OnKeyboardVisibilityListener

class KeyboardVisibilityLayoutListener(
    private val parentView: View,
    private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var alreadyOpen = false
    private val defaultKeyboardHeightDP = 100
    private val EstimatedKeyboardDP = defaultKeyboardHeightDP + 48
    private val rect = Rect()

    override fun onGlobalLayout() {
        val estimatedKeyboardHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            EstimatedKeyboardDP.toFloat(),
            parentView.resources.displayMetrics
        ).toInt()

        // Rect will be populated with the coordinates of your view that area still visible.
        parentView.getWindowVisibleDisplayFrame(rect)

        val heightDiff: Int = parentView.rootView.height - (rect.bottom - rect.top)
        // The keyboard counts as shown when the hidden height reaches 148 dp. For example, a 2000
        // px root with a 1200 px visible frame gives a diff of 800, and at density 3 the threshold
        // is 444 px, so the keyboard counts as shown.
        val isShown = heightDiff >= estimatedKeyboardHeight

        // Only transitions are reported; repeated layouts in the same state are ignored.
        if (isShown == alreadyOpen) {
            return
        }

        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }
}
