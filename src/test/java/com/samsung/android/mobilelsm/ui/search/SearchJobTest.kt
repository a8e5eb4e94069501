/*
 * Opens all settings, taps the search icon, types "Bright" and checks that Brightness shows while
 * Contrast does not.
 */
package com.samsung.android.mobilelsm.ui.search

import android.view.View
import androidx.appcompat.widget.SearchView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchJobTest : DeviceTest() {
    @Test
    fun searchFindsTheMatchingSettings() {
        val activity = SettingsRun.openAllSettings(device)
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.icSearch).performClick()
        // Waits for the search fragment and its view; runFor(2000) then lets it settle before the
        // query is set.
        assertTrue("search shown", AppRun.runUntil { SingleScreens.screen(activity) is SearchFragment && SingleScreens.screen(activity)?.view != null })
        AppRun.runFor(2000)
        val root = SingleScreens.screen(activity)!!.requireView()
        // With submit false only the query text changes, so the results come from filtering as
        // typed, not from a submit.
        root.findViewById<SearchView>(R.id.search_view).setQuery("Bright", false)
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.runUntil(5_000) { SettingsRun.reveal(root, "Brightness") != null })
        // Checked only after Brightness has appeared, so the filter has already run.
        assertNull(AppRun.findText(root, "Contrast"))
    }
}
