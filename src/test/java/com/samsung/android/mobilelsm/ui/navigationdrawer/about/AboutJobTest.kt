package com.samsung.android.mobilelsm.ui.navigationdrawer.about

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class AboutJobTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun start() {
        AppRun.freshDatabase()
        device = AppRun.startDevice()
    }

    @After
    fun stop() {
        device.stop()
        AppRun.freshDatabase()
    }

    @Test
    fun aboutShowsVersionWithoutStoreAndOpensPolicyAndLicence() {
        val activity = AppRun.launchMain()
        DrawerSteps.openDrawerItem(activity, R.id.about_item)
        assertEquals(R.id.aboutFragment, AppRun.nav(activity).currentDestination?.id)

        // no store answers here: the check ends without an update, the "latest version" line stays
        val check = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()).appUpdateInfo
        assertTrue("the store lookup fails here", AppRun.runUntil(5000) { check.isComplete } && !check.isSuccessful)
        val about = AppRun.currentFragment(activity)!!.requireView()
        assertEquals("1.2", about.findViewById<TextView>(R.id.version).text.toString())
        assertEquals(View.GONE, about.findViewById<View>(R.id.btnUpdate).visibility)
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.tv_latest_version).visibility)

        about.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
        assertTrue(AppRun.runUntil { AppRun.nav(activity).currentDestination?.id == R.id.policyFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.runUntil { AppRun.nav(activity).currentDestination?.id == R.id.aboutFragment && AppRun.currentFragment(activity)?.view != null })

        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.btnOpenSourceLicense).performClick()
        assertTrue(AppRun.runUntil { AppRun.nav(activity).currentDestination?.id == R.id.licenseFragment && AppRun.currentFragment(activity)?.view != null })
        val web = AppRun.currentFragment(activity)!!.requireView().findViewById<WebView>(R.id.licenseWebview)
        assertEquals("file:///android_asset/license.html", shadowOf(web).lastLoadedUrl)
    }
}
