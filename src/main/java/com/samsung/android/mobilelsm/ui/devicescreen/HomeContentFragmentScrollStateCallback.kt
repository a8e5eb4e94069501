package com.samsung.android.mobilelsm.ui.devicescreen

// Named lambda for scroll state change (uses HomeContentFragment.onScrollStateChange method)
internal class HomeContentFragmentScrollStateCallback(private val receiver: HomeContentFragment) : (Int) -> Unit {
    /**
     * Forwards the raw scroll state integer to the fragment without interpreting it.
     */
    override fun invoke(state: Int) {
        receiver.onScrollStateChange(state)
    }
}
