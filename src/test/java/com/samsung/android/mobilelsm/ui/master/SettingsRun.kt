package com.samsung.android.mobilelsm.ui.master

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView
import org.junit.Assert.assertTrue
import stubs.device.MdcDeviceStandIn

/** Steps of the settings tests: from the device list to the device home and into the master screen. */
object SettingsRun {
    /** Clicks [view] or the nearest clickable parent, as a tap on it would. */
    fun tap(view: View?) {
        var v = view
        // Climbs to the nearest clickable ancestor; past the view tree the parent is not a View, v
        // becomes null and the assert fails.
        while (v != null && !v.isClickable) v = v.parent as? View
        assertTrue("nothing to tap", v != null)
        v!!.performClick()
    }

    /** The shown text [label] under [root], scrolling the lists under it until its row is laid out. */
    fun reveal(root: View, label: String): TextView? {
        // Lays the screen out at phone size first; in the default window, rows below the first few
        // are never created.
        SingleScreens.layOut(root)
        AppRun.findText(root, label)?.let { return it }
        for (list in lists(root)) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                // Scrolls one position at a time and checks after each, so a row far down is laid
                // out before it is searched for.
                list.scrollToPosition(i)
                // Gives the list 60 ms to bind the row it scrolled to.
                AppRun.runFor(60)
                SingleScreens.layOut(root)
                AppRun.findText(root, label)?.let { return it }
            }
        }
        return null
    }

    /**
     * Only shown lists are collected, depth first, so hidden lists are never scrolled.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> if (v.isShown) listOf(v) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list row (the item view of its RecyclerView) whose label is [label], once it is shown. */
    fun row(root: View, label: String): View {
        // The wait is not asserted; the assert below fails with the texts on screen instead.
        AppRun.runUntil { reveal(root, label) != null }
        var v: View? = reveal(root, label)
        assertTrue("row $label shown in ${AppRun.visibleTexts(root)}", v != null)
        // Stops at the child of the RecyclerView, so callers can find the row's other views, such
        // as its switch, under it.
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        return v!!
    }

    /**
     * Opens the device home of the stand-in's S-Box (HomeRun.openHome), runs [prepare] and taps [button] there.
     */
    fun fromHome(device: MdcDeviceStandIn, button: Int, prepare: () -> Unit = {}): MainActivity {
        val (activity, home) = HomeRun.openHome(device)
        // Gives the home screen 1000 ms to finish its reads before [prepare] and the tap.
        AppRun.runFor(1000)
        prepare()
        tap(home.requireView().findViewById(button))
        return activity
    }

    /** Opens all settings of the stand-in's S-Box and waits until its groups are read. */
    fun openAllSettings(device: MdcDeviceStandIn, prepare: () -> Unit = {}): MainActivity {
        val activity = fromHome(device, R.id.btnAllSettings, prepare)
        assertTrue("master shown", AppRun.runUntil { SingleScreens.screen(activity)?.view != null })
        // open the S-Box and cabinet sections as the user does; the store keeps a section open that an earlier visit opened
        AppRun.runFor(2000)
        val root = SingleScreens.screen(activity)!!.requireView()
        for (section in listOf(R.id.expandableSboxSetting, R.id.expandableCabinetSetting)) {
            val header = root.findViewById<ExpandCollapseView>(section)
            if (!header.isExpanded()) header.imgExpand.performClick()
        }
        // The Brightness row only appears once the groups are read, so the wait keys on it.
        val read = AppRun.runUntil { reveal(root, "Brightness") != null }
        assertTrue("settings read: ${AppRun.visibleTexts(root)}", read)
        AppRun.runFor(1000)
        return activity
    }
}
