package com.samsung.android.mobilelsm.ui.calibration.export

import android.Manifest
import androidx.lifecycle.lifecycleScope
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.calibration.CalibrationPreset
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.launch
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
class ExportCalibrationTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun start() {
        AppRun.freshDatabase()
        device = AppRun.startDevice()
        AppRun.seedSbox(device)
    }

    @After
    fun stop() {
        device.stop()
        AppRun.freshDatabase()
    }

    private fun exported(): List<String> = CalibrationRun.downloads().filterKeys { it.startsWith("SSA_Calibration_") && it.endsWith(".txt") }.values.toList()

    /** Function 21 as all settings and the device home run it; it has no screen of its own. */
    private fun export(activity: MainActivity) {
        val host = AppRun.currentFragment(activity)!!
        host.lifecycleScope.launch {
            ExportCalibrationViewModel().exportCalibration(host, Utils.getLSMFile(activity).toString())
        }
    }

    @Test
    fun calibrationOfTheSelectedCabinetIsWrittenToATxtFile() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        CalibrationPreset.apply(MdcDataStore.selectedCabinetGroup, 2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        export(activity)

        assertTrue("file written", AppRun.runUntil { exported().isNotEmpty() })
        val lines = exported().single().lines()
        val section = { tag: String -> lines.subList(lines.indexOf("<$tag>") + 1, lines.indexOf("</$tag>")) }
        assertEquals("CabinetId=2, ModuleId=1, CC=0", section("GradationRGB-PEAK")[0])
        assertEquals("101, 102, 103, 201, 202, 203, 301, 302, 303", section("GradationRGB-PEAK")[1])
        assertEquals(12 * 5, section("GradationRGB-PEAK").size)
        assertEquals("2001, 0, 0, 0, 2002, 0, 0, 0, 2003", section("ModuleRGB-PEAK")[3])
        assertEquals("11, 12, 13, 14", section("ModuleEdge")[5])
        assertEquals(listOf("CabinetId=2, CC=0", "1111, 0, 0, 0, 1222, 0, 0, 0, 1333"), section("CabinetRGB-PEAK"))
    }

    @Test
    fun withoutTheNotificationPermissionItAsksInsteadOfWriting() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        export(activity)
        AppRun.runFor(2000)
        assertTrue(exported().isEmpty())
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }
}
