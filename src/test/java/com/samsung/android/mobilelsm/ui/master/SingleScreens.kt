package com.samsung.android.mobilelsm.ui.master

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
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
     * Starts the app on the seeded S-Box and opens MasterFragment with [fragmentNameRes] as the device home does
     * (onFunctionClick: action_homeFragment_to_masterFragment with "fragmentName"). The device home does not come up
     * in Robolectric yet (HomeContentFragment.setUpDeviceListAdapter: Activity.display), so the S-Box is selected and
     * readied as the dashboard and home do, and masterFragment is opened from the device list with the same bundle.
     */
    fun open(device: MdcDeviceStandIn, fragmentNameRes: Int, prepare: () -> Unit = {}): Pair<MainActivity, Fragment> {
        AppRun.seedSbox(device)
        val activity = AppRun.launchMain()
        val sbox: Sbox = MdcDataStore.listSbox.dataSboxes.first { it.ip == device.sbox().ip }
        runBlocking(Dispatchers.IO) {
            if (!sbox.isConnected) sbox.connect()
            if (sbox.info.modelName.isEmpty()) sbox.loadInfo()
            sbox.cabinetGroups.forEach { if (!it.isConnected) it.connect(); it.initListCabinet(it.ip) }
        }
        // the device list selects it, the device home makes it the target of the setting screens
        MdcDataStore.setSelectedSbox(sbox)
        MdcDataStore.setSboxSelected(sbox)
        prepare()
        device.sbox().clearReceived()
        device.groups().forEach { it.clearReceived() }
        AppRun.nav(activity).navigate(R.id.masterFragment, bundleOf("fragmentName" to activity.getString(fragmentNameRes)))
        assertTrue("screen opened", AppRun.runUntil { screen(activity)?.view != null })
        AppRun.runFor(1500)
        println("SingleScreens heights: " + heights(activity))
        return activity to screen(activity)!!
    }

    /** The screen shown in MasterFragment's nested host. */
    fun screen(activity: MainActivity): Fragment? {
        val master = AppRun.currentFragment(activity) as? MasterFragment ?: return null
        val host = master.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return null
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** Clicks [v] or its nearest clickable parent. */
    fun click(v: View) {
        var x: View? = v
        while (x != null && !x.isClickable) x = x.parent as? View
        (x ?: v).performClick()
    }

    fun clickText(root: View, text: String) {
        val v = AppRun.findText(root, text)
        assertTrue("'$text' shown in ${AppRun.visibleTexts(root)}", v != null)
        click(v!!)
    }

    /**
     * Robolectric's default window (320x470) leaves the nested screen room for its first rows only; this lays the
     * screen out at phone size so its rows are made.
     */
    fun layOut(root: View) {
        if (root.height >= 2000) return
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2000)
    }

    /** Heights of MasterFragment's parts, for the report when the nested screen has none. */
    fun heights(activity: MainActivity): String {
        val master = AppRun.currentFragment(activity)?.view ?: return "no master"
        return listOf(R.id.llTargetDevicesCover, R.id.nav_host_fragment).joinToString { id ->
            val v = master.findViewById<View>(id)
            "${master.resources.getResourceEntryName(id)}=${v?.height}/${v?.visibility}"
        } + " master=${master.height} window=${activity.window.decorView.height}"
    }

    /** The list row (direct child of a RecyclerView) that shows [text]. */
    fun row(root: View, text: String): View {
        AppRun.runUntil { layOut(root); AppRun.findText(root, text) != null }
        layOut(root)
        var v: View? = AppRun.findText(root, text)
        assertTrue("'$text' shown in ${AppRun.visibleTexts(root)}", v != null)
        while (v != null && (v.parent as? View) !is androidx.recyclerview.widget.RecyclerView) v = v.parent as? View
        return v!!
    }

    /** Browse, then the folder picker hands back [folder] as the user's choice. */
    fun pickFolder(activity: MainActivity, root: View, folder: File) {
        root.findViewById<View>(R.id.btnBrowse).performClick()
        AppRun.runFor(100)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, (picker.intent.getParcelableExtra(Intent.EXTRA_INTENT) as Intent).action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(folder)))
        AppRun.runFor(300)
    }

    /** Drags [bar] to [value] as a user would: start, move, release. */
    fun drag(bar: android.widget.SeekBar, value: Int) {
        val listener = org.robolectric.Shadows.shadowOf(bar).onSeekBarChangeListener
        listener.onStartTrackingTouch(bar)
        bar.progress = value
        listener.onStopTrackingTouch(bar)
    }

    /** Names of the shown views with ids under [root], for finding what to click. */
    fun ids(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.id != View.NO_ID && v.isShown) out.add(runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") + (if (v.isClickable) "*" else ""))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
