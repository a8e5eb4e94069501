package com.samsung.android.mobilelsm.ui.master

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.device.MdcDeviceStandIn
import java.io.File

/** Steps of the single-setting screen tests: the seeded S-Box selected and connected, a screen opened in MasterFragment. */
object SingleScreens {
    /** The shared stand-in with an S-Box model the single-setting params name (SignageDB.sql models). */
    fun config(): MdcDeviceStandIn.Config = AppRun.deviceConfig().sboxModelName("SBB-SNOWAAE")

    /**
     * Starts the app on the seeded S-Box, readies it as the device list and the device home leave it (connected, its
     * info and cabinets read, selected), runs [prepare] and opens the setting [fragmentNameRes] with [show]. The tests of
     * the way there from the home go through SettingsRun.fromHome; these start at the setting screen itself.
     */
    fun open(device: MdcDeviceStandIn, fragmentNameRes: Int, prepare: () -> Unit = {}): Pair<MainActivity, Fragment> {
        AppRun.seedSbox(device)
        val activity = AppRun.launchMain()
        val sbox: Sbox = MdcDataStore.listSbox.dataSboxes.first { it.ip == device.sbox().ip }
        // Blocks the test thread until the S-Box is connected and read. Each step is skipped when
        // the app has already done it.
        runBlocking(Dispatchers.IO) {
            if (!sbox.isConnected) sbox.connect()
            if (sbox.info.modelName.isEmpty()) sbox.loadInfo()
            // The cabinet list is read again for every group, even for groups that were already
            // connected.
            sbox.cabinetGroups.forEach { if (!it.isConnected) it.connect(); it.initListCabinet(it.ip) }
        }
        MdcDataStore.setSelectedSbox(sbox)
        MdcDataStore.setSboxSelected(sbox)
        prepare()
        // Cleared after [prepare], so the screen's assertions see only what the screen itself
        // sends.
        device.sbox().clearReceived()
        device.groups().forEach { it.clearReceived() }
        val screen = show(activity, fragmentNameRes)
        // Gives the screen 1500 ms for its first reads before the test acts on it.
        AppRun.runFor(1500)
        return activity to screen
    }

    /**
     * Opens MasterFragment on the setting [fragmentNameRes] with the bundle the device home's function list passes
     * (action_homeFragment_to_masterFragment, "fragmentName") and returns the screen once it has a view.
     */
    fun show(activity: MainActivity, fragmentNameRes: Int): Fragment {
        AppRun.nav(activity).navigate(R.id.masterFragment, bundleOf(MasterFragment.FRAGMENT_NAME_KEY to activity.getString(fragmentNameRes)))
        assertTrue("screen opened", AppRun.runUntil { screen(activity)?.view != null })
        return screen(activity)!!
    }

    /** The screen shown in MasterFragment's nested host. */
    fun screen(activity: MainActivity): Fragment? {
        val master = AppRun.currentFragment(activity) as? MasterFragment ?: return null
        val host = master.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return null
        // Null until MasterFragment and its nested host both exist; the nested host's primary
        // fragment is the screen on show.
        return host.childFragmentManager.primaryNavigationFragment
    }

    /**
     * Robolectric's default window (320x470) leaves the nested screen room for its first rows only; this lays the
     * screen out at phone size so its rows are made.
     */
    fun layOut(root: View) {
        // Already at phone height: reveal calls this after every scroll, so it is not measured
        // again.
        if (root.height >= 2000) return
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2000)
    }

    /** Browse, then the folder picker hands back [folder] as the user's choice. */
    fun pickFolder(activity: MainActivity, root: View, folder: File) {
        root.findViewById<View>(R.id.btnBrowse).performClick()
        AppRun.runFor(100)
        // The started intent wraps the document-tree request in EXTRA_INTENT.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, (picker.intent.getParcelableExtra(Intent.EXTRA_INTENT) as Intent).action)
        // Answers that request with a file: URI of [folder] as the picked tree.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(folder)))
        AppRun.runFor(300)
    }

    /** A drag of [bar] to [value] by the user: start, moves with fromUser, release. */
    fun drag(bar: SeekBar, value: Int) {
        val listener = shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        // The public setProgress reports fromUser false. The hidden method is called with fromUser
        // true, so the listener sees a user change, with no animation.
        ProgressBar::class.java.getDeclaredMethod("setProgressInternal", Int::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(bar, value, true, false)
        listener.onStopTrackingTouch(bar)
    }
}
