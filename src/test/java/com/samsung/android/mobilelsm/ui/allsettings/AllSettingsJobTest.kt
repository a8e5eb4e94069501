/*
 * Robolectric tests that drive the all-settings screen against the simulated device from
 * DeviceTest. Each test opens the screen through SettingsRun, acts on a row, and then polls with
 * AppRun.runUntil until the UI or the stored quick-control list changes. pinnedParamIds reads the
 * selected S-Box's pins straight from the database, so the assertions check what was stored rather
 * than what is drawn. The wizard test starts SSDP, and the @After hook clears it for the next
 * test.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AllSettingsJobTest : DeviceTest() {
    /**
     * Runs after every test, including those that never started SSDP.
     */
    @After
    fun stopSsdp() {
        WizardSteps.clearSsdp()
    }

    /**
     * Runs the query on the IO dispatcher and blocks until it returns, so callers get the list
     * synchronously. Callers only test membership and size, never order.
     */
    private fun pinnedParamIds(): List<Int> =
        runBlocking(Dispatchers.IO) {
            LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!.getQuickControlDao()
                .getQuickControlBySboxId(MdcDataStore.selectedSbox.id).map { it.paramId } }

    /**
     * Re-reads MdcDataStore on each call, so it reflects the current list. It throws if no loaded
     * setting is named "Contrast".
     */
    private fun contrast() = MdcDataStore.listParam.listSboxSetting.first { it.name == "Contrast" }

    @Test
    fun rowsShowTheSboxValuesAndTheStarPinsASetting() {
        // The value is put on the device before the screen opens, so the row must show what the
        // device reports.
        device.sbox().controller().putSetting(0x25, -1, 42) // Brightness
        val activity = SettingsRun.openAllSettings(device)
        val root = SingleScreens.screen(activity)!!.requireView()
        assertTrue(AppRun.runUntil(5_000) { "42" in AppRun.visibleTexts(SettingsRun.row(root, "Brightness")) })

        // Contrast must start unpinned; otherwise the later check would pass without the click
        // doing anything.
        assertFalse(contrast().paramId in pinnedParamIds())
        SettingsRun.row(root, "Contrast").findViewById<View>(R.id.imgSelect).performClick()
        // The pin is stored asynchronously, so the database is polled rather than read once.
        assertTrue(AppRun.runUntil { contrast().paramId in pinnedParamIds() })
    }

    @Test
    fun aFullQuickListTakesNoMorePins() {
        val activity = SettingsRun.openAllSettings(device) {
            // the quick list of the S-Box already holds the maximum
            val sboxId = MdcDataStore.selectedSbox.id
            runBlocking(Dispatchers.IO) {
                MdcDataStore.initQuickControlData()
                val pinned = pinnedParamIds()
                // Contrast is left out so it stays the one unpinned row to click. Already pinned
                // ids are left out so none is added twice.
                val free = MdcDataStore.listParam.listSboxSetting.filter { it.name != "Contrast" && it.paramId !in pinned }
                // Adds exactly enough pins to reach the maximum. For example, with a maximum of 10
                // and 3 pinned it adds free[0] to free[6]. This needs at least that many free
                // settings.
                repeat(MdcDataStore.MAX_CONTROL_IN_DB - pinned.size) { MdcDataStore.addQuickControl(free[it], sboxId) }
                // Reloads the in-memory quick-control data after the writes, so the screen sees
                // the full list.
                MdcDataStore.initQuickControlData()
                MdcDataStore.initListSelectedParam()
            }
        }
        assertEquals(MdcDataStore.MAX_CONTROL_IN_DB, pinnedParamIds().size)
        SettingsRun.row(SingleScreens.screen(activity)!!.requireView(), "Contrast").findViewById<View>(R.id.imgSelect).performClick()
        val message = activity.getString(R.string.LFD_SID_B2BMO_CBAUG__ADDED_THE_MAXIMUM_NUMBER_OF_LIST_ITEMS_UNPIN, 1)
        assertTrue(AppRun.runUntil(5_000) { ShadowToast.getTextOfLatestToast() == message })
        // Together with the next check, this proves the click neither added Contrast nor replaced
        // another pin.
        assertFalse(contrast().paramId in pinnedParamIds())
        assertEquals(MdcDataStore.MAX_CONTROL_IN_DB, pinnedParamIds().size)
    }

    @Test
    fun aReboundGroupKeepsOneDivider() {
        val root = SingleScreens.screen(SettingsRun.openAllSettings(device))!!.requireView()
        // Forces every shown row to rebind, the case in which a divider could be added again.
        root.findViewById<RecyclerView>(R.id.listSboxSetting).adapter!!.notifyDataSetChanged()
        AppRun.runFor(500)
        assertEquals(1, (SettingsRun.row(root, "Brightness").parent as RecyclerView).itemDecorationCount)
    }

    @Test
    // the window as tall as SingleScreens.layOut lays the screen out, so frames do not rebind the rows it shows
    @Config(qualifiers = "w1080dp-h2600dp-mdpi")
    fun anRs232WallAddedByTheWizardShowsItsDisplaysValues() {
        // an LCD video wall on RS-232 at the address UPnP finds: its displays answer there with MDC ids 2..5, gamma 3
        device.stop()
        // The first device is stopped first, so only the one announced over SSDP answers the
        // wizard.
        device = WizardSteps.startDeviceWithSsdp(AppRun.deviceConfig().directGroup(2, 2))
        device.directGroup().cabinets().forEach { it.setModelName("VM55B-E").putSetting(0x21, 0x0E, 3) }
        val activity = AppRun.launchMain()
        WizardSteps.addFoundSbox(activity)
        WizardSteps.setUpAsRs232Wall(activity, startingId = 2)
        // an all-LCD wizard goes from its displays' connection to the finish
        assertTrue("finish", AppRun.runUntil(30_000) { WizardSteps.viewModelOf(WizardSteps.wizard(activity)).step == 4 })
        // Next on the last step finishes the wizard and lands on the dashboard.
        WizardSteps.next(activity)
        AppRun.shown(activity, R.id.dashboardFragment)
        // the app started again: the wall as the wizard stored it
        activity.finish()
        val again = AppRun.launchMain()
        val home = HomeRun.homeFromRow(again)
        SettingsRun.tap(home.requireView().findViewById(R.id.btnAllSettings))
        assertTrue("master shown", AppRun.runUntil { SingleScreens.screen(again)?.view != null })
        val root = SingleScreens.screen(again)!!.requireView()
        // Clicks the arrow only when the section is collapsed, so an open section is never
        // clicked.
        root.findViewById<ExpandCollapseView>(R.id.expandableSboxSetting).let { if (!it.isExpanded()) it.imgExpand.performClick() }
        assertTrue(AppRun.runUntil { "3" in AppRun.visibleTexts(SettingsRun.row(root, "Gamma")) })
        // Exactly one "Gamma" text shows that the row is not listed twice.
        assertEquals(1, AppRun.visibleTexts(root).count { it == "Gamma" })
        AppRun.runFor(1000)
    }
}
