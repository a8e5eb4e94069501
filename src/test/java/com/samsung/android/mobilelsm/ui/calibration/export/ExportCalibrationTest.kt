/*
 * Runs the export calibration function on a seeded S-Box and checks the text file it writes into
 * Downloads, found by its SSA_Calibration_ prefix and .txt suffix. Whether it writes depends on
 * POST_NOTIFICATIONS. With the permission granted the file appears; without it, no file is written
 * and the permission is requested.
 */
package com.samsung.android.mobilelsm.ui.calibration.export

import android.Manifest
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.calibration.CalibrationPreset
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExportCalibrationTest : DeviceTest() {
    @Before
    fun start() {
        AppRun.seedSbox(device)
    }

    private fun exported(): List<String> = CalibrationRun.downloads().filterKeys { it.startsWith("SSA_Calibration_") && it.endsWith(".txt") }.values.toList()

    @Test
    fun calibrationOfTheSelectedCabinetIsWrittenToATxtFile() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        CalibrationPreset.apply(MdcDataStore.selectedCabinetGroup, 2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        CalibrationRun.exportCalibration(activity)

        assertTrue("file written", AppRun.runUntil { exported().isNotEmpty() })
        val lines = exported().single().lines()
        // Returns the lines between a <tag> line and its </tag> line, leaving out both tag lines.
        val section = { tag: String -> lines.subList(lines.indexOf("<$tag>") + 1, lines.indexOf("</$tag>")) }
        // The preset sends each value as two bytes, high byte first: 1111 goes out as 4 and 87,
        // and the export shows it as 1111 again. Module 1's gradation blocks 1 to 3 give the first
        // value line its nine numbers.
        assertEquals("CabinetId=2, ModuleId=1, CC=0", section("GradationRGB-PEAK")[0])
        assertEquals("101, 102, 103, 201, 202, 203, 301, 302, 303", section("GradationRGB-PEAK")[1])
        // Twelve modules times five lines each. Module 1's 36 gradation values at nine per line,
        // plus its header line, give those five.
        assertEquals(12 * 5, section("GradationRGB-PEAK").size)
        assertEquals("2001, 0, 0, 0, 2002, 0, 0, 0, 2003", section("ModuleRGB-PEAK")[3])
        assertEquals("11, 12, 13, 14", section("ModuleEdge")[5])
        assertEquals(listOf("CabinetId=2, CC=0", "1111, 0, 0, 0, 1222, 0, 0, 0, 1333"), section("CabinetRGB-PEAK"))
    }

    @Test
    fun withoutTheNotificationPermissionItAsksInsteadOfWriting() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        CalibrationRun.exportCalibration(activity)
        // Two seconds give any write time to happen before the check that none did.
        AppRun.runFor(2000)
        assertTrue(exported().isEmpty())
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }
}
