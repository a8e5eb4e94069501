/*
 * Open subclass of the Material bottom-sheet callback whose slide and state hooks do nothing, so
 * subclasses override just one.
 */
package com.samsung.android.mobilelsm.listener

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
