package com.samsung.android.mobilelsm.ui.calibration

import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.master.MasterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/** Steps of the calibration job tests on top of AppRun. */
internal object CalibrationRun {

    /**
     * The device home's part: the S-Box chosen, it and its cabinet groups connected and their cabinets
     * and module types read over MDC, as HomeContentViewModel.selectDeviceAndConnect leaves them.
     * (The device home itself does not come up in Robolectric yet: HomeContentFragment's
     * getScreenWidthHeightPixel asks the activity for its display.)
     */
    fun openDevice(): Sbox {
        val sbox = MdcDataStore.listSbox.dataSboxes.first()
        runBlocking(Dispatchers.IO) {
            sbox.connect()
            sbox.cabinetGroups.forEach {
                it.connect()
                it.getNumberOfCabinetAndModuleType()
            }
        }
        MdcDataStore.setSboxSelected(sbox)
        return sbox
    }

    /**
     * Opens a setting screen as the device home's function list does (action_homeFragment_to_masterFragment
     * with the screen's name), navigating to the master destination directly while the home does not come up.
     */
    fun openSetting(activity: MainActivity, name: Int): Fragment {
        AppRun.nav(activity).navigate(R.id.masterFragment, bundleOf(MasterFragment.FRAGMENT_NAME_KEY to activity.getString(name)))
        var screen: Fragment? = null
        assertTrue("setting screen shown", AppRun.runUntil {
            screen = inner(activity)
            screen?.view != null
        })
        return screen!!
    }

    /** The screen shown inside the master fragment's own navigation host. */
    fun inner(activity: MainActivity): Fragment? {
        val master = AppRun.currentFragment(activity) as? MasterFragment ?: return null
        val host = master.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return null
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** The files the app wrote into the Downloads collection (Utils.createFile on API 30 and up): name to text. */
    fun downloads(): Map<String, String> {
        val resolver = org.robolectric.RuntimeEnvironment.getApplication().contentResolver
        val files = android.provider.MediaStore.Files.getContentUri("external")
        val out = linkedMapOf<String, String>()
        resolver.query(files, arrayOf("_id", android.provider.MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val uri = android.content.ContentUris.withAppendedId(files, c.getLong(0))
                out[c.getString(1)] = resolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
            }
        }
        return out
    }

    /** A drag of [bar] to [value] by the user: start, moves with fromUser, release. */
    fun drag(bar: SeekBar, value: Int) {
        val listener = SeekBar::class.java.getDeclaredField("mOnSeekBarChangeListener")
            .apply { isAccessible = true }.get(bar) as SeekBar.OnSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        ProgressBar::class.java.getDeclaredMethod("setProgressInternal", Int::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(bar, value, true, false)
        listener.onStopTrackingTouch(bar)
    }
}

/** Calibration values put on a cabinet over MDC before a test, with the app's own send. */
internal object CalibrationPreset {
    private fun word(v: Int) = listOf(v shr 8, v and 0xFF)
    private fun diagonal(r: Int, g: Int, b: Int) =
        word(r) + List(6) { 0 } + word(g) + List(6) { 0 } + word(b)

    /** Cabinet matrix R/G/B, module 3's matrix, module 5's edges, module 1's gradation (block n: 100n+1..3). */
    fun apply(group: com.samsung.android.mobilelsm.data.model.device.CabinetGroup, cabinetId: Int) {
        group.sendCommand(ArrayList(listOf(0x33) + diagonal(1111, 1222, 1333)), "D0", "9C", cabinetId)
        group.sendCommand(ArrayList(listOf(3, 0x33) + diagonal(2001, 2002, 2003)), "D0", "92", cabinetId)
        group.sendCommand(ArrayList(listOf(5, 0x04) + word(11) + word(12) + word(13) + word(14)), "D0", "97", cabinetId)
        group.sendCommand(ArrayList(listOf(1) + (1..12).flatMap { listOf(it) + word(100 * it + 1) + word(100 * it + 2) + word(100 * it + 3) }), "D0", "A2", cabinetId)
    }

    /** Checks the values [apply] put on [cabinet] of the stand-in. */
    fun assertOn(cabinet: stubs.device.MdcState.Unit) {
        org.junit.Assert.assertEquals(listOf(1111, 0, 0, 0, 1222, 0, 0, 0, 1333), cabinet.cabinetMatrix().toList())
        org.junit.Assert.assertEquals(listOf(2001, 2002, 2003), cabinet.moduleMatrix(3).let { listOf(it[0], it[4], it[8]) })
        org.junit.Assert.assertEquals(listOf(11, 12, 13, 14), cabinet.edge(5).toList())
        org.junit.Assert.assertEquals((1..12).flatMap { listOf(100 * it + 1, 100 * it + 2, 100 * it + 3) }, cabinet.gradation(1).toList())
    }
}
