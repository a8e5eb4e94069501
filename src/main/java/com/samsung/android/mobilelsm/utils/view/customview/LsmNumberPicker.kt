package com.samsung.android.mobilelsm.utils.view.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The app's NumberPicker for the spin bottom sheets. Values are chosen by scrolling the wheel
 * only: the inner text field never takes focus, so no keyboard opens and no typed value is left
 * uncommitted when a sheet reads [getValue].
 */
class LsmNumberPicker : NumberPicker {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
