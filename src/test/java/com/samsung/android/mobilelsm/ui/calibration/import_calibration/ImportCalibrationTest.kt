/*
 * Imports calibration files into the selected S-Box through the import screen, with the files
 * served by TestFileProvider as a picker's result would be. A file exported from one device,
 * imported into a fresh device at the same addresses, must give its cabinet 2 the preset's values.
 * A file without the SSA_Calibration_ name is refused, and one naming cabinet 9, absent from the
 * display, is reported and writes nothing.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import android.Manifest
import android.view.View
import android.widget.TextView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.calibration.CalibrationPreset
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.calibration.TestFileProvider
import com.samsung.android.mobilelsm.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.device.MdcState
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class ImportCalibrationTest : DeviceTest() {
    @Before
    fun start() {
        AppRun.seedSbox(device)
        // Registering under AUTHORITY lets the content URIs built by uriOf resolve to this
        // provider.
        Robolectric.setupContentProvider(TestFileProvider::class.java, TestFileProvider.AUTHORITY)
        // The directory is shared by all tests, so files left by an earlier test are removed.
        TestFileProvider.dir.listFiles()?.forEach { it.delete() }
        // Export writes its file only with this permission granted, and exportFromCabinet needs
        // that file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The file the picker hands back, as the device home's picker result passes it on. */
    private fun openImport(activity: MainActivity, file: File): ImportCalibrationFragment {
        val uri = TestFileProvider.uriOf(file)
        // the provider answers the name; the content is streamed here (closing a provider's descriptor fails on this JDK)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        // The URI goes in as a string navigation argument, the way the picker result passes it on.
        AppRun.nav(activity).navigate(R.id.importCalibrationFragment, ImportCalibrationFragmentArgs.Builder(uri.toString()).build().toBundle())
        var screen: ImportCalibrationFragment? = null
        // Waits until this fragment is current and its view exists; the following 500 ms let it
        // read the file.
        assertTrue(AppRun.runUntil { screen = AppRun.currentFragment(activity) as? ImportCalibrationFragment; screen?.view != null })
        AppRun.runFor(500)
        return screen!!
    }

    private fun latestDialogText(id: Int): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    private fun exportFromCabinet(activity: MainActivity): File {
        CalibrationRun.exportCalibration(activity)
        assertTrue(AppRun.runUntil { CalibrationRun.downloads().keys.any { it.startsWith("SSA_Calibration_") } })
        val (name, text) = CalibrationRun.downloads().entries.first { it.key.startsWith("SSA_Calibration_") }
        // The exported text is copied under its own name into the provider's directory, so the
        // import sees a file named like an export.
        return File(TestFileProvider.dir, name).apply { writeText(text) }
    }

    @Test
    fun exportedCalibrationImportedOnAnotherCabinetGivesTheSameValues() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        CalibrationPreset.apply(MdcDataStore.selectedCabinetGroup, 2)
        val file = exportFromCabinet(activity)
        // another display at the same addresses, its calibration as it left the factory
        device.stop()
        device = AppRun.startDevice()
        // openDevice connects the S-Box again, now to the fresh device.
        CalibrationRun.openDevice()

        val screen = openImport(activity, file)
        // the file's CC flags are off: choosing all asks first
        screen.requireView().findViewById<View>(R.id.chbAllItem).performClick()
        // btn_right of the latest dialog confirms the question that checking all raised.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        AppRun.runFor(300)
        screen.requireView().findViewById<View>(R.id.tvImport).performClick()

        assertTrue(AppRun.runUntil { latestDialogText(R.id.bodyText) == activity.getString(R.string.COM_SID_SIGNAGE_LED_DATA_SUCCESFULLY_IMPORTED) })
        // assertOn checks cabinet 2 of the fresh device against the exact values the preset wrote
        // on the first device.
        CalibrationPreset.assertOn(device.group(AppRun.ip(2)).cabinet(2))
    }

    @Test
    fun aFileNotNamedAsACalibrationExportIsRefused() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        val file = File(TestFileProvider.dir, "notes.txt").apply { writeText("<CabinetRGB-PEAK>\nCabinetId=2, CC=1\n1, 0, 0, 0, 2, 0, 0, 0, 3\n</CabinetRGB-PEAK>\n") }
        openImport(activity, file)
        // The refusal shows on opening, before Import is pressed, even though the content is a
        // well-formed section.
        assertEquals(activity.getString(R.string.COM_SID_SIGNAGE_FILE_FORMAT_INVALID_CHECK_TRY), latestDialogText(R.id.bodyText))
    }

    @Test
    fun cabinetsMissingFromTheDisplayAreReportedAndNothingIsSent() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        val file = File(TestFileProvider.dir, "SSA_Calibration_other.txt")
            .apply { writeText("<CabinetRGB-PEAK>\nCabinetId=9, CC=1\n1, 0, 0, 0, 2, 0, 0, 0, 3\n</CabinetRGB-PEAK>\n") }
        val screen = openImport(activity, file)
        // CC on: the option comes checked, no question asked
        screen.requireView().findViewById<View>(R.id.tvImport).performClick()
        assertTrue(AppRun.runUntil { latestDialogText(R.id.bodyText) == activity.getString(R.string.LFD_SID_B2B_MMOBILE_CBDEC_CABINET_IMPORTING_DATA_NOT_FOUND) })
        // Cabinet 2's red still at DEFAULT_GAIN shows that no cabinet matrix was written.
        assertEquals(MdcState.DEFAULT_GAIN, device.group(AppRun.ip(2)).cabinet(2).cabinetMatrix()[0])
    }
}
