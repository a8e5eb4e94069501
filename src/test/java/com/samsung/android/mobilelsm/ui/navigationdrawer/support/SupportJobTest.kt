/*
 * Runs the Support screens from the drawer: log backup export to .xls, log deletion, and rotation
 * while an export or a bottom sheet is open. todaysLogs reads stored logs straight from
 * MdcDataStore, from this time yesterday to this time tomorrow, so the test can see what the app
 * logged. openLogBackup first waits for the start-up log entry, opens Log backup and grants the
 * notification permission. It also empties the export folder of .xls files, so each export can be
 * counted as exactly one file.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.support

import android.Manifest
import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps.screen
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.view.bottomSheet.calendar.CalendarBottomSheet
import com.samsung.android.mobilelsm.utils.view.bottomSheet.logday.LogDayDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SupportJobTest : DeviceTest() {
    /**
     * The window runs from this time yesterday to this time tomorrow, so every entry made today
     * falls inside it whatever the clock reads; the data-store read runs blocking on the IO
     * dispatcher.
     */
    private fun todaysLogs(): List<String> = runBlocking(Dispatchers.IO) {
        val from = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val to = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Only the data text of each entry in the three categories is kept; callers match on its
        // "Phone " prefix.
        MdcDataStore.getListLogFromDateToDate(from, to, listOf("Communications", "Crash", "MDC Commands")).map { it.data }
    }

    /** Opens Log backup from the drawer once the start-up log is stored; returns its export folder, emptied of .xls files. */
    private fun openLogBackup(activity: MainActivity): File {
        // Log backup is opened only once the app has stored its start-up entry, so the export has
        // something to write.
        assertTrue("start-up log stored", AppRun.runUntil { todaysLogs().any { it.startsWith("Phone ") } })
        DrawerSteps.openDrawerItem(activity, R.id.support_item)
        AppRun.shown(activity, R.id.supportFragment)

        // log backup: the user allows notifications when asked
        screen(activity).findViewById<View>(R.id.txtLogBackup).performClick()
        AppRun.shown(activity, R.id.logBackupFragment)
        // The permission is granted before Export is tapped.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val folder = File(Utils.getLSMLogFolderPath(activity))
        // the folder outlives a test: drop what an earlier one exported there
        folder.listFiles { f -> f.name.endsWith(".xls") }?.forEach { it.delete() }
        return folder
    }

    @Test
    fun logBackupWritesTheDaysLogsToXlsAndDeleteLogClearsThem() {
        val activity = AppRun.launchMain()
        val folder = openLogBackup(activity)
        screen(activity).findViewById<View>(R.id.btnExport).performClick()
        // Success is read from the latest toast; 30 s is not set here, so AppRun.runUntil's
        // default bound applies.
        assertTrue("exported", AppRun.runUntil { ShadowToast.getTextOfLatestToast() == "Exported successfully!" })
        // Exactly one .xls must be present, since openLogBackup removed all earlier ones.
        val xls = folder.listFiles { f -> f.name.endsWith(".xls") }!!.single()
        // HSSFWorkbook reads the .xls format; use closes the workbook, and each row becomes the
        // toString of its cells.
        val rows = HSSFWorkbook(xls.inputStream()).use { wb ->
            val sheet = wb.getSheet("Log")
            (0..sheet.lastRowNum).map { r -> sheet.getRow(r).map { it.toString() } }
        }
        assertEquals(listOf("S.No.", "Category", "Time Stamp", "Device Address", "Data"), rows[0])
        // Column 1 holds the category and column 4 the data, per the header checked above.
        assertTrue(rows.toString(), rows.drop(1).any { it[1] == "Communications" && it[4].startsWith("Phone ") })

        // delete log: today's range is the default
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.shown(activity, R.id.supportFragment)
        screen(activity).findViewById<View>(R.id.txtDeleteLog).performClick()
        AppRun.shown(activity, R.id.deleteLogFragment)
        // Delete is tapped without choosing dates, so today's default range is what gets deleted.
        screen(activity).findViewById<View>(R.id.btnDelete).performClick()
        assertTrue("deleted", AppRun.runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.deleted) })
        // No start-up entry may remain in the store once the delete toast has shown.
        assertTrue(todaysLogs().toString(), todaysLogs().none { it.startsWith("Phone ") })
    }

    @Test
    fun logBackupExportFinishesWhenTheScreenIsRotatedMeanwhile() {
        val activity = AppRun.launchMain()
        val folder = openLogBackup(activity)
        screen(activity).findViewById<View>(R.id.btnExport).performClick()
        // the phone is turned while the export runs
        activity.recreate()
        assertTrue("exported", AppRun.runUntil { ShadowToast.getTextOfLatestToast() == "Exported successfully!" })
        // Exactly one file must result: the export neither lost nor repeated by the activity being
        // recreated.
        assertEquals(1, folder.listFiles { f -> f.name.endsWith(".xls") }!!.size)
    }

    @Test
    fun logBackupStaysOpenWhenTheScreenIsRotatedWithTheCalendarShown() {
        val activity = AppRun.launchMain()
        openLogBackup(activity)
        screen(activity).findViewById<View>(R.id.layoutFrom).performClick()
        // The calendar sheet is found by its tag in the current fragment's child fragments, and
        // only once its view exists.
        assertTrue(AppRun.runUntil { AppRun.currentFragment(activity)!!.childFragmentManager.findFragmentByTag(CalendarBottomSheet.TAG)?.view != null })
        val turned = AppRun.rotate(activity)
        // The rotated activity must still show Log backup with the sheet having been open.
        AppRun.shown(turned, R.id.logBackupFragment)
    }

    @Test
    fun supportStaysOpenWhenTheScreenIsRotatedWithTheLogDaysSheetShown() {
        val activity = AppRun.launchMain()
        DrawerSteps.openDrawerItem(activity, R.id.support_item)
        AppRun.shown(activity, R.id.supportFragment)
        screen(activity).findViewById<View>(R.id.layoutKeepLog).performClick()
        // The log-days sheet counts as shown only once its view exists, before the screen is
        // turned.
        assertTrue(AppRun.runUntil { AppRun.currentFragment(activity)!!.childFragmentManager.fragments.any { it is LogDayDialog && it.view != null } })
        val turned = AppRun.rotate(activity)
        AppRun.shown(turned, R.id.supportFragment)
    }
}
