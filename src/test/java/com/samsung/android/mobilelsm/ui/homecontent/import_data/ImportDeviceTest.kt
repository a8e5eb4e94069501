/*
 * Imports settings files through the home menu's Import entry and checks what reaches the device.
 * importFile hands an XML string to the app as if it had been chosen in a file picker. It writes
 * the file under TestFileProvider.dir, lets the content resolver read it by Uri, and answers the
 * picker request with that Uri. It then waits for the import screen and taps Import.
 * TestFileProvider is registered before each test because the Uri comes from it. One test sends an
 * export straight back in; the other feeds a hand-written resolution and checks the command the
 * wall receives.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data

import android.app.Activity
import android.content.Intent
import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.calibration.TestFileProvider
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.device.MdcDeviceStandIn
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class ImportDeviceTest : DeviceTest() {
    // a model whose cabinets take the LED brightness (0..50) the export writes as Backlight
    override fun startStandIn(): MdcDeviceStandIn = AppRun.startDevice(AppRun.deviceConfig().sboxModelName("SBB-SNOWAAE"))

    @Before
    fun start() {
        Robolectric.setupContentProvider(TestFileProvider::class.java, TestFileProvider.AUTHORITY)
    }

    @Test
    fun importPutsTheExportedBrightnessBack() {
        val cabinets = device.group(AppRun.ip(2)).cabinets()
        // Every cabinet starts at 0x30 for this setting, so the export records 0x30.
        cabinets.forEach { it.putSetting(0xD0, 0x94, 0x30) }
        val (activity, home) = HomeRun.openHome(device)
        val (name, xml) = CalibrationRun.exportSettings(activity, home)
        // After the export, cabinets and controller are all moved to 0x10, so only a working
        // import can bring 0x30 back.
        cabinets.forEach { it.putSetting(0xD0, 0x94, 0x10) }
        device.sbox().controller().putSetting(0xD0, 0x94, 0x10)

        // the sections the file holds come up checked
        importFile(activity, home, name, xml, R.id.chbCabinet)
        // this S-Box reports that it sets the LED brightness itself, so the app writes the value there
        val sbox = device.sbox().controller()
        // Only the first byte on the controller is checked, within 30 s; the failure message shows
        // the controller's whole value.
        assertTrue("sbox ${sbox.setting(0xD0, 0x94)?.toList()}", AppRun.runUntil(30_000) { sbox.setting(0xD0, 0x94)?.firstOrNull() == 0x30.toByte() })
    }

    @Test
    fun importSendsTheWallsResolutionWidthAndHeight() {
        val wall = device.group(AppRun.ip(2))
        // Home opens on a hand-built 2x2 wall at the group's address with IDs starting at 2, so
        // the expected command is addressed to id=2.
        val (activity, home) = HomeRun.openHome(device, Sbox(name = "Wall", ip = wall.ip, modelType = 7, cableType = 0,
            matrixRows = 2, matrixCols = 2, isAutoId = true, startingId = 2))
        // The file holds only the picture size. Worked split: 1920 = 7 x 256 + 128 gives 07 80,
        // and 1080 = 4 x 256 + 56 gives 04 38.
        importFile(activity, home, "wall.xml", "<LCD><Picture><LEDPictureSize><ResolutionWidth>1920</ResolutionWidth>" +
            "<ResolutionHeight>1080</ResolutionHeight></LEDPictureSize></Picture></LCD>", R.id.chbAllItem)
        // 1920 x 1080 as high/low pairs in one Picture Size command
        assertTrue("${wall.received()}", AppRun.runUntil(30_000) { wall.received().any { it == "id=2 21/02 07 80 04 38" } })
    }

    /** The picker hands [xml] back as the file [name]; once [section] is shown, Import is tapped. */
    private fun importFile(activity: MainActivity, home: HomeContentFragment, name: String, xml: String, section: Int) {
        // The file has to exist before its Uri is made and registered.
        val file = File(TestFileProvider.dir, name).apply { writeText(xml) }
        val uri = TestFileProvider.uriOf(file)
        // Robolectric's content resolver then opens a new stream on the file each time this Uri is
        // read.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        HomeRun.menu(home, R.id.tvImport)
        // The Import tap starts a picker for result; the test takes that request and answers it
        // with RESULT_OK and the file's Uri, as if the user had chosen it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(AppRun.runUntil { HomeRun.find<ImportDeviceFragment>(activity) != null })
        val screen = HomeRun.find<ImportDeviceFragment>(activity)!!.requireView()
        // The section's checkbox being shown means the file has been read and the screen is
        // filled, so Import is not tapped on an empty screen.
        assertTrue(AppRun.runUntil { screen.findViewById<View>(section).isShown })
        AppRun.runFor(300)
        screen.findViewById<View>(R.id.tvImport).performClick()
    }
}
