/*
 * Tests the monitoring log panel on the device home: filtering its rows by device address, and
 * exporting the log to an .xls workbook. shownLogs reads the rows from the list's ListAdapter, and
 * more opens an item of the panel's overflow menu. Both helpers look up MonitoringFragment afresh
 * on every call. Each test starts from HomeRun.openHome on the shared device.
 */
package com.samsung.android.mobilelsm.ui.homecontent.monitoring

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.log.model.LogMonitoring
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.ipfilter.IPFilterFragment
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.utils.Utils
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MonitoringTest : DeviceTest() {
    /**
     * Returns the adapter's currentList, the data last submitted, so the check does not depend on
     * which rows are laid out on screen.
     */
    private fun shownLogs(activity: MainActivity): List<LogMonitoring> {
        val list = HomeRun.find<MonitoringFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvLog)
        // The cast assumes the adapter is a ListAdapter of LogMonitoring; any other adapter fails
        // with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return (list.adapter as androidx.recyclerview.widget.ListAdapter<LogMonitoring, *>).currentList
    }

    private fun more(activity: MainActivity, id: Int) =
        HomeRun.menu(HomeRun.find<MonitoringFragment>(activity)!!.requireView().findViewById<View>(R.id.button_more), id)

    @Test
    fun ipFilterKeepsTheLogOfTheChosenDevices() {
        val (activity, _) = HomeRun.openHome(device)
        // Waits for a log row from ip(1) first, so the filter below has something to remove.
        assertTrue(AppRun.runUntil { shownLogs(activity).any { it.deviceAddress == AppRun.ip(1) } })
        more(activity, R.id.ip_filter)
        assertTrue(AppRun.runUntil { HomeRun.find<IPFilterFragment>(activity) != null })
        val ips = HomeRun.find<IPFilterFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.list_ip)
        assertTrue(AppRun.runUntil { ips.findViewHolderForAdapterPosition(0) != null })
        // leave out the S-Box (first row)
        ips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkbox_ip).performClick()
        AppRun.runFor(300)
        HomeRun.find<IPFilterFragment>(activity)!!.requireView().findViewById<View>(R.id.button_ok).performClick()
        // Waits until the IP filter has closed and the home, with its monitoring panel, is current
        // again.
        assertTrue(AppRun.runUntil { AppRun.currentFragment(activity) is HomeContentFragment && HomeRun.find<MonitoringFragment>(activity) != null })
        AppRun.runFor(500)
        val logs = shownLogs(activity)
        // none() also passes on an empty list; the earlier wait for an ip(1) row is what makes the
        // result mean that the filter removed it.
        assertTrue(logs.toString(), logs.none { it.deviceAddress == AppRun.ip(1) })
    }

    @Test
    fun exportWritesTheDaysLogToXls() {
        val folder = File(Utils.getLSMLogFolderPath(RuntimeEnvironment.getApplication()))
        // Rescans the log folder on each call for .xls files whose name contains SSA_Log_;
        // listFiles returns null when the folder is missing, and that becomes an empty list.
        fun files() = folder.listFiles { f -> f.name.endsWith(".xls") && f.name.contains("SSA_Log_") }?.toList() ?: emptyList()
        // Deletes earlier exports so that single() below sees only this test's file.
        files().forEach { it.delete() }
        val (activity, _) = HomeRun.openHome(device)
        more(activity, R.id.export)
        assertTrue(AppRun.runUntil { files().isNotEmpty() })
        // HSSFWorkbook reads the binary .xls format; the sheet must be named Log.
        val sheet = HSSFWorkbook(files().single().inputStream()).getSheet("Log")
        // Reads rows from index 1 on and columns 0..4 as strings, with a missing cell as empty
        // text; a row such as [x, "Communications", y, ip(1), z] meets the check below.
        val rows = (1..sheet.lastRowNum).map { r -> (0..4).map { sheet.getRow(r).getCell(it)?.toString() ?: "" } }
        assertTrue(rows.toString(), rows.any { it[1] == "Communications" && it[3] == AppRun.ip(1) })
    }
}
