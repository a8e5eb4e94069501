/*
 * Returns the held fragment unchanged each time it is invoked.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.fragment.app.Fragment

private class AllSettingsFragmentProvider6(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
