package com.samsung.android.mobilelsm.ui.newdisplay

// Callback that does nothing.
internal val exportLayoutSboxDeviceCallback = { }
