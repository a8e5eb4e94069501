package com.samsung.android.mobilelsm.ui.newdisplay

import android.view.View
import android.widget.EditText
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.AppRun.runUntil
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps.next
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps.viewModelOf
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps.wizard
import com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class NewDisplayTest : DeviceTest() {
    override fun startStandIn(): MdcDeviceStandIn = WizardSteps.startDeviceWithSsdp(AppRun.deviceConfig().sboxPin("2468"))

    @After
    fun stop() {
        WizardSteps.clearSsdp()
    }

    @Test
    fun displayAddedThroughTheWizardShowsInTheDeviceListWithItsCabinets() {
        val activity = AppRun.launchMain()
        WizardSteps.addFoundSbox(activity)
        WizardSteps.setUpAs2k(activity, pin = "2468")
        assertTrue("step 3 after connecting", runUntil { viewModelOf(wizard(activity)).step == 3 })
        // Read before Next is tapped, because whether a confirmation dialog follows depends on the
        // layout state at that moment.
        val layoutIncomplete = !viewModelOf(wizard(activity)).wasSetLayoutAllCompleted()
        next(activity)
        // with a layout not yet set, the wizard asks before going on
        if (layoutIncomplete) WizardSteps.confirmDialog()
        assertTrue("step 4", runUntil { viewModelOf(wizard(activity)).step == 4 })
        next(activity)
        AppRun.shown(activity, R.id.dashboardFragment)
        // Gives the dashboard time to list the stored S-Box before its visible texts are
        // collected.
        AppRun.runFor(700)

        val texts = AppRun.visibleTexts(AppRun.currentFragment(activity)!!.requireView())
        assertTrue(texts.toString(), texts.any { it.startsWith("SBox-1") })
        // The stored rows are checked next: single() fails unless exactly one S-Box was saved, and
        // io keeps the Room queries off the main thread.
        val db = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!
        val saved = WizardSteps.io { db.getSboxDao().getSbox() }.single()
        assertEquals(AppRun.ip(1), saved.ip)
        val groups = WizardSteps.io { db.getCabinetGroupDao().getCabinetGroups(saved.sboxID) }
        // The saved S-Box must own exactly one cabinet group, at ip(2), holding 4 cabinets.
        assertEquals(listOf(AppRun.ip(2)), groups.map { it.ip })
        assertEquals(4, groups.single().numberCabinet)
    }

    @Test
    fun wrongPinIsShownOnTheSboxRowAndTheWizardStaysOnStep2() {
        val activity = AppRun.launchMain()
        WizardSteps.addFoundSbox(activity)
        WizardSteps.setUpAs2k(activity, pin = "1111")
        val pinErrors = activity.resources.getStringArray(R.array.error_devicePin)
        // Any string in the error_devicePin array counts as the PIN error on the S-Box row.
        assertTrue("PIN error on the row", runUntil { viewModelOf(wizard(activity))._listSbox.single().textGuide in pinErrors })
        // Waits a further 2 seconds so that a late move to step 3 would be caught by the next
        // assertion.
        AppRun.runFor(2000)
        assertEquals(2, viewModelOf(wizard(activity)).step)
        assertTrue(device.sbox().failedPinAttempts() >= 1)
    }

    @Test
    fun unreachableTypedIpIsReportedAndNotAdded() {
        val activity = AppRun.launchMain()
        // Step 1 is driven by hand rather than with addFoundSbox, because Add must be pressed here
        // with an address typed into the IP field.
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.imgAdd).performClick()
        AppRun.shown(activity, R.id.newDisplayFragment)
        val step1 = WizardSteps.page(activity, Step1Fragment::class.java)
        step1.findViewById<View>(R.id.btnSearch).performClick()
        assertTrue(runUntil { WizardSteps.shown<View>(step1, R.id.chbItemSbox).isNotEmpty() })
        // the found S-Box is picked (which enables Add) and an address nobody answers is typed
        WizardSteps.shown<View>(step1, R.id.chbItemSbox).first().performClick()
        step1.findViewById<EditText>(R.id.edtIp).setText(AppRun.ip(9))
        AppRun.runFor(300)
        step1.findViewById<View>(R.id.btnAdd).performClick()
        // The expected toast is the device_unavailable string formatted with the typed ip(9).
        val unavailable = activity.getString(R.string.device_unavailable, AppRun.ip(9))
        assertTrue("unavailable toast", runUntil { ShadowToast.getTextOfLatestToast() == unavailable })
        assertTrue(AppRun.ip(9) !in viewModelOf(wizard(activity))._listSbox.map { it.ip })
    }

    @Test
    fun aTooLongStartingIdOfAnRs232WallCanBeCorrectedAndTheWallIsAdded() {
        // an LCD video wall on RS-232 at the address UPnP finds: its displays answer there with MDC ids 2..5
        device.stop()
        device = WizardSteps.startDeviceWithSsdp(AppRun.deviceConfig().directGroup(2, 2))
        val activity = AppRun.launchMain()
        WizardSteps.addFoundSbox(activity)
        val step2 = WizardSteps.pickModel(activity, R.id.tvLCDVW)
        AppRun.runFor(300)
        WizardSteps.shown<View>(step2, R.id.rbRS232).first().performClick()
        WizardSteps.shown<View>(step2, R.id.cbAutoSetID).first().performClick()
        WizardSteps.confirmDialog()
        // one digit too many, then corrected
        val startingId = WizardSteps.shown<EditText>(step2, R.id.etStartingId).first()
        // Eleven digits are typed; the field is then overwritten with 2, and the wizard must
        // accept the corrected value and finish.
        startingId.setText("12345678901")
        AppRun.runFor(300)
        startingId.setText("2")
        AppRun.runFor(300)
        next(activity)
        // Allows up to 30 seconds for step 4 to be reached after Next.
        assertTrue("finish", runUntil(30_000) { viewModelOf(wizard(activity)).step == 4 })
        assertEquals(2, viewModelOf(wizard(activity))._listSbox.single().startingId)
    }

    @Test
    fun aGroupIpTypedBeforeTickingReloadLayoutIsKept() {
        val activity = AppRun.launchMain()
        WizardSteps.addFoundSbox(activity)
        val step2 = WizardSteps.pickModel(activity, R.id.tvCabinet2k)
        assertTrue("group ip field", runUntil { WizardSteps.shown<EditText>(step2, R.id.edtIpAddress).isNotEmpty() })
        WizardSteps.shown<EditText>(step2, R.id.edtIpAddress).first().setText(AppRun.ip(2))
        AppRun.runFor(300)
        // the reload box redraws the group rows, which fills the field with the prefix alone
        WizardSteps.shown<View>(step2, R.id.cbReload).first().performClick()
        AppRun.runFor(500)
        // The view model must still hold the typed ip(2), not the bare prefix the redrawn field
        // shows.
        assertEquals(AppRun.ip(2), viewModelOf(wizard(activity))._listSbox.single().cabinetGroups.first().ip)
    }

    @Test
    fun anRs232IdRangeEndingAbove224IsKeptAsCorrectedTo224() {
        val activity = AppRun.launchMain()
        // The end of the range, 300, lies above 224, so the highest RS-232 device ID kept for the
        // first group must be 224.
        rs232Range(activity).setText("5-300")
        AppRun.runFor(300)
        assertEquals(224, viewModelOf(wizard(activity))._listSbox.single().cabinetGroups.first().listVWDeviceIds.maxOrNull())
    }

    @Test
    fun anRs232IdRangeStartingAbove224KeepsItsEnd() {
        val range = rs232Range(AppRun.launchMain())
        range.setText("300-5")
        AppRun.runFor(300)
        // When the start is above 224, only the start is clamped: 300-5 becomes 224-5, and the end
        // 5 stays as typed.
        assertEquals("224-5", range.text.toString())
    }

    // the id range field of an LCD video wall on RS-232, at step 2 of the wizard
    private fun rs232Range(activity: MainActivity): EditText {
        WizardSteps.addFoundSbox(activity)
        val step2 = WizardSteps.pickModel(activity, R.id.tvLCDVW)
        AppRun.runFor(300)
        WizardSteps.shown<View>(step2, R.id.rbRS232).first().performClick()
        AppRun.runFor(300)
        return WizardSteps.shown<EditText>(step2, R.id.editRangeId).first()
    }
}
