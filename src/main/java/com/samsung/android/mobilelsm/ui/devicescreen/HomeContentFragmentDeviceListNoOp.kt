package com.samsung.android.mobilelsm.ui.devicescreen

// Named no-op lambda for the device list adapter
internal object HomeContentFragmentDeviceListNoOp : () -> Unit {
    /**
     * Intentionally does nothing; a single shared instance serves every caller.
     */
    override fun invoke() {
    }
}
