package com.samsung.android.mobilelsm.ui.createreport

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.createreport.fragment.CreateReportFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateReportTest : DeviceTest() {
    @Test
    fun reportOfTheChosenSboxHoldsItsFiles() {
        val (activity, home) = HomeRun.openHome(device)
        val before = CalibrationRun.downloads().keys
        HomeRun.menu(home, R.id.tvCreateReport)
        assertTrue(AppRun.runUntil { HomeRun.find<CreateReportFragment>(activity) != null })
        val screen = HomeRun.find<CreateReportFragment>(activity)!!.requireView()
        val sboxes = screen.findViewById<RecyclerView>(R.id.rcvSboxs)
        assertTrue(AppRun.runUntil { sboxes.findViewHolderForAdapterPosition(0) != null })
        // the S-Box whose home is open may come chosen already: the row's tick shows it
        val row = sboxes.findViewHolderForAdapterPosition(0)!!.itemView
        if (!row.findViewById<CompoundButton>(R.id.chbItem).isChecked) row.performClick()
        assertTrue(row.findViewById<CompoundButton>(R.id.chbItem).isChecked)
        AppRun.runFor(200)
        screen.findViewById<View>(R.id.tvNext).performClick()
        AppRun.runFor(300)
        screen.findViewById<View>(R.id.tvCreateReport).performClick()
        assertTrue("report screen closed", AppRun.runUntil(60_000) { HomeRun.find<CreateReportFragment>(activity) == null })
        val files = CalibrationRun.downloads().keys - before
        for (kind in listOf("SSA_Setting_", "SSA_Version_", "SSA_Calibration_")) {
            assertTrue("$kind in $files", files.any { it.startsWith(kind) })
        }
    }
}
