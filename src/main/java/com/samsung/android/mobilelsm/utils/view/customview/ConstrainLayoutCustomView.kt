package com.samsung.android.mobilelsm.utils.view.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout that can keep touches away from its children ([cancelInterceptEvent]), and can
 * drop the focus and the keyboard of an edited field when a touch lands elsewhere inside it
 * ([handleTouchInside]).
 */
class ConstrainLayoutCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * When true, every touch is intercepted here, so children get none; the layout itself then
     * handles them (its own click listener, if any).
     */
    var cancelInterceptEvent: Boolean = false
        @JvmName("changeCancelInterceptEvent") set

    fun setCancelInterceptEvent(cancel: Boolean) {
        cancelInterceptEvent = cancel
    }

    private var handleTouchInside: Boolean = false

    fun setHandleTouchInside(handle: Boolean) {
        handleTouchInside = handle
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (handleTouchInside && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            clearFocusOutside(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return cancelInterceptEvent || super.onInterceptTouchEvent(ev)
    }

    private fun clearFocusOutside(ev: MotionEvent) {
        val focused = findFocus() as? EditText ?: return
        val bounds = Rect()
        focused.getGlobalVisibleRect(bounds)
        if (bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())) return
        focused.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
