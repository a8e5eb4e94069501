/*
 * Opens About from the dashboard's drawer and checks what it shows when no update is found. It
 * then follows the privacy policy link, goes back, and opens the open source licence, checking
 * that the licence page loads its bundled asset.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.about

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutJobTest : DeviceTest() {
    @Test
    fun aboutShowsVersionWithoutStoreAndOpensPolicyAndLicence() {
        // Starts on the dashboard, whose drawer holds the About item.
        val activity = AppRun.launchMain()
        DrawerSteps.openDrawerItem(activity, R.id.about_item)
        AppRun.shown(activity, R.id.aboutFragment)

        // without an update found, the "latest version" line shows
        val about = screen(activity)
        assertEquals("1.2", about.findViewById<TextView>(R.id.version).text.toString())
        // With no update found, the update button is gone and the "latest version" text is shown
        // instead.
        assertEquals(View.GONE, about.findViewById<View>(R.id.btnUpdate).visibility)
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.tv_latest_version).visibility)

        about.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
        AppRun.shown(activity, R.id.policyFragment)
        // Back from the policy page must return to About, not to the dashboard.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.shown(activity, R.id.aboutFragment)

        // The About view is looked up again from the current fragment instead of reusing the
        // reference taken before navigating.
        screen(activity).findViewById<View>(R.id.btnOpenSourceLicense).performClick()
        AppRun.shown(activity, R.id.licenseFragment)
        val web = screen(activity).findViewById<WebView>(R.id.licenseWebview)
        // The WebView shadow records the last URL passed to load, so this checks the page that was
        // loaded without rendering it.
        assertEquals("file:///android_asset/license.html", shadowOf(web).lastLoadedUrl)
    }
}
