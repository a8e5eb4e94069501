package com.samsung.android.mobilelsm.utils.view.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout for the device and calibration screens: the tabs share the full width equally.
 */
class SignageTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    init {
        tabMode = MODE_FIXED
        tabGravity = GRAVITY_FILL
    }
}
