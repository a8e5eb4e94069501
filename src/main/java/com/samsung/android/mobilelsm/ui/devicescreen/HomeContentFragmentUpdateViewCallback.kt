package com.samsung.android.mobilelsm.ui.devicescreen

// Named lambda for updateView call (uses HomeContentFragment.updateView method)
internal class HomeContentFragmentUpdateViewCallback(private val receiver: HomeContentFragment) : () -> Unit {
    /**
     * Holds the fragment strongly until the view model releases this callback.
     */
    override fun invoke() {
        receiver.updateView()
    }
}
