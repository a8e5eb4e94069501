package com.samsung.android.mobilelsm.ui.createreport

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.createreport.fragment.CreateReportFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateReportTest : DeviceTest() {
    @Test
    fun reportOfTheChosenSboxHoldsItsFiles() {
        val activity = HomeRun.openDeviceList(device)
        val before = CalibrationRun.downloads().keys
        // from the device list's menu: the S-Box's cabinets have not been read (the device home reads them)
        WizardSteps.deviceListMenu(activity, R.id.btnCreateReport)
        assertTrue(AppRun.runUntil { HomeRun.find<CreateReportFragment>(activity) != null })
        val screen = HomeRun.find<CreateReportFragment>(activity)!!.requireView()
        val sboxes = screen.findViewById<RecyclerView>(R.id.rcvSboxs)
        assertTrue(AppRun.runUntil { sboxes.findViewHolderForAdapterPosition(0) != null })
        val row = sboxes.findViewHolderForAdapterPosition(0)!!.itemView
        if (!row.findViewById<CompoundButton>(R.id.chbItem).isChecked) row.performClick()
        assertTrue(row.findViewById<CompoundButton>(R.id.chbItem).isChecked)
        AppRun.runFor(200)
        screen.findViewById<View>(R.id.tvNext).performClick()
        AppRun.runFor(300)
        // the items page: calibration is left out, layout stays ticked
        screen.findViewById<View>(R.id.chbCalibrationItem).performClick()
        AppRun.runFor(200)
        screen.findViewById<View>(R.id.tvCreateReport).performClick()
        assertTrue("report screen closed", AppRun.runUntil(60_000) { HomeRun.find<CreateReportFragment>(activity) == null })
        assertEquals(activity.getString(R.string.LFD_SID_PCSW_CBMAR_SUCCESSFULLY_CREATED), ShadowToast.getTextOfLatestToast())
        val files = CalibrationRun.downloads() - before
        for (kind in listOf("SSA_Setting_", "SSA_Version_")) {
            assertTrue("$kind in ${files.keys}", files.keys.any { it.startsWith(kind) })
        }
        val folder = Utils.getLSMReportFile(activity, MdcDataStore.listSbox.dataSboxes.first()).list().orEmpty()
        assertTrue("layout in ${folder.toList()}", folder.any { it.startsWith("SSA_Layout_") })
        assertTrue("no calibration in ${files.keys}", files.keys.none { it.startsWith("SSA_Calibration_") })
        val version = files.entries.first { it.key.startsWith("SSA_Version_") }.value
        assertTrue(version, version.contains("<CabinetID>"))
    }
}
