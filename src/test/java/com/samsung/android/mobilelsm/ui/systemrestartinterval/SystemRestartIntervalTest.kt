package com.samsung.android.mobilelsm.ui.systemrestartinterval

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.fulllist.FullListFragment
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import com.samsung.android.mobilelsm.ui.search.SearchFragment
import com.samsung.android.mobilelsm.utils.view.customview.LsmNumberPicker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemRestartIntervalTest : DeviceTest() {
    private val sbox get() = device.sbox().controller()

    /** Opens all settings from the device home, searches "Restart" and taps the setting, as a user does. */
    private fun openFromSearch(): Pair<MainActivity, Fragment> {
        val activity = SettingsRun.fromHome(device, R.id.btnAllSettings)
        assertTrue("all settings shown", AppRun.runUntil { SingleScreens.screen(activity)?.view != null })
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.icSearch).performClick()
        assertTrue("search shown", AppRun.runUntil { (SingleScreens.screen(activity) as? SearchFragment)?.view != null })
        AppRun.runFor(2000)
        val search = SingleScreens.screen(activity)!!.requireView()
        // Passing false only puts the query into the field without submitting it. The next line
        // waits up to 5 seconds for the named setting to be revealed, and if it is not, the
        // failure message lists the texts visible on the search screen.
        search.findViewById<SearchView>(R.id.search_view).setQuery("Restart", false)
        val name = activity.getString(R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P)
        assertTrue(AppRun.visibleTexts(search).toString(), AppRun.runUntil(5_000) { SettingsRun.reveal(search, name) != null })
        SettingsRun.tap(SettingsRun.reveal(search, name))
        assertTrue("screen opened", AppRun.runUntil { (SingleScreens.screen(activity) as? SystemRestartIntervalFragment)?.view != null })
        return activity to SingleScreens.screen(activity)!!
    }

    /** Taps the Repeat Time row, turns the three wheels of the sheet to [hour]:[minute] [pm] and presses OK. */
    private fun pickTime(screen: Fragment, hour: Int, minute: Int, pm: Int) {
        SettingsRun.row(screen.requireView(), "Repeat Time").performClick()
        assertTrue("time sheet shown", AppRun.runUntil {
            (screen.childFragmentManager.findFragmentByTag(RepeatTimeFragment.TAG) as? RepeatTimeFragment)?.view != null
        })
        // The sheet is a child fragment of the screen, found by its tag; its three wheels are then
        // set directly by value.
        val sheet = screen.childFragmentManager.findFragmentByTag(RepeatTimeFragment.TAG) as RepeatTimeFragment
        val v = sheet.requireView()
        v.findViewById<LsmNumberPicker>(R.id.pickerHour).value = hour
        v.findViewById<LsmNumberPicker>(R.id.pickerMinute).value = minute
        // The third wheel is AM/PM, 0 for AM and 1 for PM, as the tests use it: 3:30 with 1 is
        // saved as hour 15, and 12:10 with 0 as hour 0.
        v.findViewById<LsmNumberPicker>(R.id.pickerAmPm).value = pm
        v.findViewById<View>(R.id.btnOK).performClick()
        AppRun.runFor(1000)
    }

    /** Taps the Repeat Day row, ticks [day] in the day list and presses Done; returns the screen shown again. */
    private fun pickDay(activity: MainActivity, screen: Fragment, day: String): Fragment {
        SettingsRun.row(screen.requireView(), "Repeat Day").performClick()
        // The day list opens as a screen of its own rather than as a sheet, so it is looked up
        // through SingleScreens.
        assertTrue("day list shown", AppRun.runUntil { (SingleScreens.screen(activity) as? FullListFragment)?.view != null })
        val list = SingleScreens.screen(activity)!!.requireView()
        SettingsRun.row(list, day).performClick()
        AppRun.runFor(500)
        list.findViewById<View>(R.id.buttonDone).performClick()
        assertTrue("back on the screen", AppRun.runUntil { (SingleScreens.screen(activity) as? SystemRestartIntervalFragment)?.view != null })
        return SingleScreens.screen(activity)!!
    }

    private fun save(screen: Fragment) {
        val ok = screen.requireView().findViewById<View>(R.id.layoutControl)
        // Save stays disabled until something on the screen has changed, so this wait also shows
        // that the change registered.
        assertTrue("save enabled after a change", AppRun.runUntil { ok.isEnabled })
        ok.performClick()
    }

    /** The S-Box's weekly restart (1B/A2) becomes day mask, 24h hour, minute. */
    private fun assertSaved(expected: ByteArray) {
        // contentEquals compares the bytes; == on a ByteArray compares references and would never
        // match a freshly built array.
        val saved = AppRun.runUntil { sbox.setting(0x1B, 0xA2)?.contentEquals(expected) == true }
        assertTrue("1B/A2 holds ${sbox.setting(0x1B, 0xA2)?.toList()}", saved)
    }

    @Test
    fun pickedDaysAndTimeReachTheSbox() {
        sbox.putSetting(0x1B, 0xA2, 0x01, 4, 0) // Sunday 04:00
        val (activity, opened) = openFromSearch()
        // The stored hour 4 and minute 0 must read back as a row showing 04:00 AM.
        SettingsRun.row(opened.requireView(), "04:00 AM")
        val screen = pickDay(activity, opened, "Monday")
        SettingsRun.row(screen.requireView(), activity.getString(R.string.COM_SID_SUN) + ", " + activity.getString(R.string.COM_SID_MON))
        pickTime(screen, 3, 30, 1)
        save(screen)
        // Adding Monday to the Sunday-only mask 0x01 gives 0x41, and 3:30 PM is written as hour
        // 15, minute 30.
        assertSaved(byteArrayOf(0x41, 15, 30))
        // After saving, the screen closes back to the search it was opened from.
        assertTrue("back on search", AppRun.runUntil { SingleScreens.screen(activity) is SearchFragment })
    }

    @Test
    fun midnightReadsAsTwelveAmAndGoesBackAsZero() {
        sbox.putSetting(0x1B, 0xA2, 0x44, 0, 5) // Monday and Friday 00:05
        val (activity, screen) = SingleScreens.open(device, R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P)
        val root = screen.requireView()
        // Hour 0 must read as 12 in the 12-hour row.
        SettingsRun.row(root, "12:05 AM")
        SettingsRun.row(root, activity.getString(R.string.COM_SID_MON) + ", " + activity.getString(R.string.COM_SID_FRI))
        pickTime(screen, 12, 10, 0)
        save(screen)
        // 12:10 AM goes back as hour 0, minute 10, and the day mask 0x44 stays as it was.
        assertSaved(byteArrayOf(0x44, 0, 10))
    }

    @Test
    fun theTimeSheetClosesWhenTheScreenIsRotated() {
        val (activity, screen) = SingleScreens.open(device, R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P)
        SettingsRun.row(screen.requireView(), "Repeat Time").performClick()
        assertTrue("time sheet shown", AppRun.runUntil { screen.childFragmentManager.findFragmentByTag(RepeatTimeFragment.TAG)?.view != null })
        // rotate returns the re-created activity, so the check below looks at the screen inside
        // the new activity.
        val turned = AppRun.rotate(activity)
        // re-created without the screen's listener, OK would do nothing, so the sheet is not left open
        assertTrue("time sheet closed", AppRun.runUntil {
            SingleScreens.screen(turned)?.childFragmentManager?.let { it.findFragmentByTag(RepeatTimeFragment.TAG) == null } == true
        })
    }
}
