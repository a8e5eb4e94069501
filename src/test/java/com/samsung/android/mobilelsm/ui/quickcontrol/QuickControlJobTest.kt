/*
 * Opens the quick-control editor from home, pins two settings, swaps them with a drag and saves,
 * then checks the order stored in the app database for the selected S-Box. The drag goes straight
 * to the fragment's private ItemTouchHelper callback through reflection. The saved order is polled
 * from the database until it matches.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuickControlJobTest : DeviceTest() {
    /**
     * Reads the selected S-Box's quick-control rows on the IO dispatcher, sorts them by index and
     * keeps the paramIds, giving the list in saved order.
     */
    private fun savedOrder(): List<Int> =
        runBlocking(Dispatchers.IO) {
            LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!.getQuickControlDao()
            .getQuickControlBySboxId(MdcDataStore.selectedSbox.id).sortedBy { it.index }.map { it.paramId } }

    private fun openQuickControl(): Pair<MainActivity, QuickControlFragment> {
        val activity = SettingsRun.fromHome(device, R.id.btnEdit)
        // The screen counts as ready once the settings list has an adapter; runFor(1000) then lets
        // its rows bind before the caller uses them.
        assertTrue("quick control shown", AppRun.runUntil {
            (AppRun.currentFragment(activity) as? QuickControlFragment)?.view?.findViewById<RecyclerView>(R.id.listSboxSettingQC)?.adapter != null
        })
        AppRun.runFor(1000)
        return activity to AppRun.currentFragment(activity) as QuickControlFragment
    }

    /** Drags row [from] of the quick list onto row [to], as ItemTouchHelper reports a drag. */
    private fun drag(fragment: QuickControlFragment, from: Int, to: Int) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.movableList)
        // movableCallback is private, so it is read by reflection; a renamed field makes
        // getDeclaredField throw NoSuchFieldException.
        val callback = QuickControlFragment::class.java.getDeclaredField("movableCallback").apply { isAccessible = true }
            .get(fragment) as ItemTouchHelper.Callback
        // onMove is called with no touch events, so both rows must already be bound:
        // findViewHolderForAdapterPosition gives null for an unbound position and !! throws.
        callback.onMove(list, list.findViewHolderForAdapterPosition(from)!!, list.findViewHolderForAdapterPosition(to)!!)
    }

    @Test
    fun pinnedAndReorderedQuickListIsSaved() {
        val (_, fragment) = openQuickControl()
        val root = fragment.requireView()
        // a fresh database holds no quick list: pin two settings from the list below
        val below = root.findViewById<View>(R.id.listSboxSettingQC)
        // Each name is looked up in groupFunctions before its row's select icon is clicked, so the
        // result is the paramIds in pin order.
        val pinned = listOf("Freeze", "Screen Off").map { name ->
            val param = fragment.mViewModel.groupFunctions.flatMap { it.params }.first { it.name == name }
            SettingsRun.row(below, name).findViewById<View>(R.id.imgSelect).performClick()
            AppRun.runFor(500)
            param.paramId
        }
        assertEquals(pinned, fragment.mViewModel.listTempQuickControl.map { it.paramId })
        drag(fragment, 0, 1)
        // Dragging row 0 onto row 1 swaps the two pins, so [Freeze, Screen Off] is expected to be
        // saved as [Screen Off, Freeze].
        val expected = pinned.toMutableList().also { java.util.Collections.swap(it, 0, 1) }
        root.findViewById<View>(R.id.btnSave).performClick()
        // Saving is asynchronous, so the database is polled until its order equals the expected
        // one.
        assertTrue(AppRun.runUntil { savedOrder() == expected })
    }
}
