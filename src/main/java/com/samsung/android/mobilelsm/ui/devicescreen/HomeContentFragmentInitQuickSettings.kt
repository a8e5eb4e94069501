/*
 * Starts the view model's quick-settings setup in the given scope, and its callback then fills the
 * fragment.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import kotlinx.coroutines.CoroutineScope

internal fun HomeContentFragment.initQuickSettings(scope: CoroutineScope) {
    val fragment = this
    mViewModel.initQuickSettingsFunction(scope, HomeContentFragmentQuickSettingsCallback(fragment))
}
