package com.samsung.android.mobilelsm.ui.calibration

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.calibration.export.ExportCalibrationViewModel
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceFragment
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/** Steps of the calibration and export job tests on top of AppRun. */
internal object CalibrationRun {

    /**
     * What the device list and home leave for the calibration screens: the S-Box chosen, it and its cabinet
     * groups connected and their cabinets and module types read over MDC. The tests open their screen with
     * SingleScreens.show from here rather than through the home (HomeRun.openHome, SettingsRun.fromHome).
     */
    fun openDevice(): Sbox {
        // first() throws on an empty list, so AppRun.seedSbox must have run first; the tests call
        // it in @Before.
        val sbox = MdcDataStore.listSbox.dataSboxes.first()
        // Blocks until the S-Box and every group are connected and their cabinets and module types
        // read, so the screens opened next find them set.
        runBlocking(Dispatchers.IO) {
            sbox.connect()
            sbox.cabinetGroups.forEach {
                it.connect()
                it.getNumberOfCabinetAndModuleType()
            }
        }
        // Selected only after the reads finish, so the selection is a connected S-Box.
        MdcDataStore.setSboxSelected(sbox)
        return sbox
    }

    /** The files the app wrote into the Downloads collection (Utils.createFile on API 30 and up): name to text. */
    fun downloads(): Map<String, String> {
        val resolver = org.robolectric.RuntimeEnvironment.getApplication().contentResolver
        val files = android.provider.MediaStore.Files.getContentUri("external")
        // Keeps the query's row order, so exportSettings takes the first new name in that order.
        val out = linkedMapOf<String, String>()
        // No selection is given, so every row of the external files collection comes back, not
        // only this test's.
        resolver.query(files, arrayOf("_id", android.provider.MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val uri = android.content.ContentUris.withAppendedId(files, c.getLong(0))
                // A later row with the same name overwrites an earlier one. A row whose stream
                // can't be opened fails the !!.
                out[c.getString(1)] = resolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
            }
        }
        return out
    }

    /** Function 21 (export calibration) as all settings and the device home run it; it has no screen of its own. */
    fun exportCalibration(activity: MainActivity) {
        // Fails if no fragment is current. The export runs in that fragment's scope and stops if
        // the fragment is destroyed.
        val host = AppRun.currentFragment(activity)!!
        // Returns at once, so callers poll downloads() for the file.
        host.lifecycleScope.launch { ExportCalibrationViewModel().exportCalibration(host, Utils.getLSMFile(activity).toString()) }
    }

    private fun exportedSettings() = downloads().filterKeys { it.startsWith("SSA_Setting_") && it.endsWith(".xml") }

    /** Exports every category (all come up checked) through the home menu's export screen; returns the file's name and text once the home is back. */
    fun exportSettings(activity: MainActivity, home: HomeContentFragment): Pair<String, String> {
        // These are the names that exist before the click, so a file left by an earlier export is
        // never the one returned.
        val before = exportedSettings().keys
        HomeRun.menu(home, R.id.tvExport)
        assertTrue(AppRun.runUntil { HomeRun.find<ExportDeviceFragment>(activity) != null })
        val screen = HomeRun.find<ExportDeviceFragment>(activity)!!.requireView()
        assertTrue(AppRun.runUntil { screen.findViewById<View>(R.id.chbAllItem).isShown })
        screen.findViewById<View>(R.id.tvExport).performClick()
        // The write gets up to 30 s of looper time.
        assertTrue("file written", AppRun.runUntil(30_000) { (exportedSettings().keys - before).isNotEmpty() })
        assertTrue("home back", AppRun.runUntil { AppRun.currentFragment(activity) is HomeContentFragment && home.binding.btnMenu.isShown })
        // If more than one new file appears, the first in query order is returned.
        return exportedSettings().entries.first { it.key !in before }.toPair()
    }
}

/** Calibration values put on a cabinet over MDC before a test, with the app's own send. */
internal object CalibrationPreset {
    /**
     * Splits v into a big-endian high and low byte pair: word(1111) = [4, 87]. Two bytes hold only
     * 0..65535.
     */
    private fun word(v: Int) = listOf(v shr 8, v and 0xFF)
    /**
     * Builds a 3x3 matrix as nine words in row order, with r, g and b on the diagonal (words 0, 4
     * and 8) and zeros elsewhere: 18 bytes.
     */
    private fun diagonal(r: Int, g: Int, b: Int) =
        word(r) + List(6) { 0 } + word(g) + List(6) { 0 } + word(b)

    /** Cabinet matrix R/G/B, module 3's matrix, module 5's edges, module 1's gradation (block n: 100n+1..3). */
    fun apply(group: com.samsung.android.mobilelsm.data.model.device.CabinetGroup, cabinetId: Int) {
        group.sendCommand(ArrayList(listOf(0x33) + diagonal(1111, 1222, 1333)), "D0", "9C", cabinetId)
        group.sendCommand(ArrayList(listOf(3, 0x33) + diagonal(2001, 2002, 2003)), "D0", "92", cabinetId)
        group.sendCommand(ArrayList(listOf(5, 0x04) + word(11) + word(12) + word(13) + word(14)), "D0", "97", cabinetId)
        // Twelve blocks of seven bytes: block n is n followed by the words 100n+1..100n+3. For
        // example, block 2 is [2, 0, 201, 0, 202, 0, 203].
        group.sendCommand(ArrayList(listOf(1) + (1..12).flatMap { listOf(it) + word(100 * it + 1) + word(100 * it + 2) + word(100 * it + 3) }), "D0", "A2", cabinetId)
    }

    /** Checks the values [apply] put on [cabinet] of the stand-in. */
    fun assertOn(cabinet: stubs.device.MdcState.Unit) {
        org.junit.Assert.assertEquals(listOf(1111, 0, 0, 0, 1222, 0, 0, 0, 1333), cabinet.cabinetMatrix().toList())
        // Only the diagonal of module 3's matrix is checked.
        org.junit.Assert.assertEquals(listOf(2001, 2002, 2003), cabinet.moduleMatrix(3).let { listOf(it[0], it[4], it[8]) })
        org.junit.Assert.assertEquals(listOf(11, 12, 13, 14), cabinet.edge(5).toList())
        // These are the same 36 values apply sends, in block order.
        org.junit.Assert.assertEquals((1..12).flatMap { listOf(100 * it + 1, 100 * it + 2, 100 * it + 3) }, cabinet.gradation(1).toList())
    }
}
