/*
 * Exports the device settings from the home menu and checks the XML produced: its header, the
 * S-Box address, the cabinets section and the screen-off value. The first two tests take the XML
 * that CalibrationRun.exportSettings returns. The third registers NoMediaStore under the media
 * store authority, so every insert gives null. It then checks that a new SSA_Setting_ file holding
 * the S-Box address still appears in the app's export folder.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.utils.Utils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExportDeviceTest : DeviceTest() {
    @Test
    fun exportWritesTheDeviceSettingsToXml() {
        val (activity, home) = HomeRun.openHome(device)
        val xml = CalibrationRun.exportSettings(activity, home).second
        assertTrue(xml, xml.startsWith("<?xml") && xml.contains(AppRun.ip(1)))
        // DOT_MATCHES_ALL lets the greedy match span lines, from the first <Cabinets> to the last
        // </Cabinets>. When there is no such section, the empty string makes the next check fail,
        // with the whole XML as the message.
        val cabinets = Regex("<Cabinets>.*</Cabinets>", RegexOption.DOT_MATCHES_ALL).find(xml)?.value ?: ""
        assertTrue(xml, cabinets.contains("<IPAddress>${AppRun.ip(2)}</IPAddress>") && cabinets.contains("<Backlight>"))
    }

    @Test
    fun screenOffExportsTheDevicesState() {
        // the stand-in's pattern starts at 0xFF, which the Screen Off spec names Off
        val (activity, home) = HomeRun.openHome(device)
        val xml = CalibrationRun.exportSettings(activity, home).second
        assertTrue(xml, xml.contains("<ScreenOff>Off</ScreenOff>"))
    }

    @Test
    fun exportWritesTheFileItselfWhenTheMediaStoreTakesNone() {
        // Registered before home is opened, so the export finds this provider under
        // MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(NoMediaStore::class.java, MediaStore.AUTHORITY)
        val (activity, home) = HomeRun.openHome(device)
        val folder = Utils.getLSMFile(activity)
        // Snapshot of the files already in the folder, which may be left from earlier runs; a null
        // listing counts as empty.
        val before = folder.list()?.toSet() ?: emptySet()
        HomeRun.menu(home, R.id.tvExport)
        // Waits until the export screen shows its all-items box before its Export button is
        // tapped.
        assertTrue(AppRun.runUntil { HomeRun.find<ExportDeviceFragment>(activity)?.view?.findViewById<View>(R.id.chbAllItem)?.isShown == true })
        HomeRun.find<ExportDeviceFragment>(activity)!!.requireView().findViewById<View>(R.id.tvExport).performClick()
        // Within 30 s a file must appear that was not there before, is named SSA_Setting_ and
        // contains the S-Box address.
        assertTrue("file written", AppRun.runUntil(30_000) {
            folder.listFiles()?.any { it.name !in before && it.name.startsWith("SSA_Setting_") && it.readText().contains(AppRun.ip(1)) } == true
        })
    }
}

/** A media store that takes no file: every insert gives null. */
class NoMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * No query returns a cursor, and no delete or update touches any row.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) = null
    override fun getType(uri: Uri): String? = null
    /**
     * Null from insert is what this provider exists for: the export gets no media-store Uri to
     * write to.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
