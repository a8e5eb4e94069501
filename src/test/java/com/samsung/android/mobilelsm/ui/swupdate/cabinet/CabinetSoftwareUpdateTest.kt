package com.samsung.android.mobilelsm.ui.swupdate.cabinet

import android.view.View
import android.widget.TextView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CabinetSoftwareUpdateTest : SingleScreenTest() {
    /**
     * TemporaryFolder gives each test fresh folders and deletes them afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /** The shown text under [root] that starts with [prefix]. */
    private fun textStarting(root: View, prefix: String): TextView? {
        // A depth-first search in child order returns the first shown TextView whose text starts
        // with prefix, or null. It matches a prefix, so "Group 1" would also match a longer name
        // that starts with it.
        if (root is TextView && root.isShown && root.text.startsWith(prefix)) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) textStarting(root.getChildAt(i), prefix)?.let { return it }
        return null
    }

    /** The group's row in the cabinet list. */
    private fun groupRow(root: View, name: String): View {
        // Lays out root on every poll, since list rows appear only after layout.
        assertTrue("$name listed", AppRun.runUntil { SingleScreens.layOut(root); textStarting(root, name) != null })
        var v: View? = textStarting(root, name)
        // Climbs from the name's TextView to the first ancestor that contains R.id.layoutAction,
        // which is taken as the row; !! throws if none does.
        while (v != null && v.findViewById<View>(R.id.layoutAction) == null) v = v.parent as? View
        return v!!
    }

    @Test
    fun firmwareForAGroupChosenOnTheDetailScreenReachesItsCabinets() {
        // The seeded Random gives the same 300,000 bytes on every run, so the byte comparison
        // below is repeatable.
        val bytes = Random(3).nextBytes(300_000)
        val (activity, screen) = SingleScreens.open(device, R.string.COM_SID_SIGNAGE_CABINET_SW_UPDATE)
        var root = screen.requireView()
        groupRow(root, "Group 1")
        SingleScreens.pickFolder(activity, root, tmp.newFolder().also { File(it, "CAB-MAIN-1.100.img").writeBytes(bytes) })

        // the group's detail screen: select all its cabinets, back to the list
        groupRow(root, "Group 1").findViewById<View>(R.id.layoutAction).performClick()
        assertTrue("detail shown", AppRun.runUntil { (SingleScreens.screen(activity) as? SWUpdateCabinetDetailFragment)?.view != null })
        val detail = SingleScreens.screen(activity)!!.requireView()
        detail.findViewById<View>(R.id.chbAllSbox).performClick()
        // ivBack returns to the list, which gets a new view, so root is fetched again once the
        // list fragment shows.
        detail.findViewById<View>(R.id.ivBack).performClick()
        assertTrue("list shown", AppRun.runUntil { (SingleScreens.screen(activity) as? SWUpdateCabinetFragment)?.view != null })
        root = SingleScreens.screen(activity)!!.requireView()
        // A short wait lets the returned list bind before Update is pressed.
        AppRun.runFor(300)
        root.findViewById<View>(R.id.btnUpdate).performClick()

        assertTrue("firmware taken", AppRun.runUntil(30_000) { device.sbox().update().received().isNotEmpty() })
        val fw = device.sbox().update().received().single()
        // The version is the file name without its .img extension.
        assertEquals("CAB-MAIN-1.100.img" to "CAB-MAIN-1.100", fw.name to fw.version)
        // All cabinets were selected, and the update then carries no cabinet list.
        assertNull("every cabinet chosen", fw.cabinets)
        assertArrayEquals(bytes, fw.bytes())
        // the group reads its cabinets' new version back and shows the update complete
        assertTrue("complete shown", AppRun.runUntil(20_000) {
            // Lays out root each poll so the completed row's texts can be found.
            SingleScreens.layOut(root)
            AppRun.findText(root, activity.getString(R.string.COM_SID_COMPLETE_COMPLETE)) != null &&
                AppRun.findText(root, "CAB-MAIN-1.100") != null
        })
    }

    @Test
    fun withOneGroupCheckedOnlyItsCabinetsAreUpdated() {
        device.stop()
        device = AppRun.startDevice(SingleScreens.config().group(AppRun.ip(3), 1, 2))
        val (activity, screen) = SingleScreens.open(device, R.string.COM_SID_SIGNAGE_CABINET_SW_UPDATE)
        val root = screen.requireView()
        groupRow(root, "Group 2")
        SingleScreens.pickFolder(activity, root, tmp.newFolder().also { File(it, "CAB-MAIN-1.100.img").writeBytes(ByteArray(100_000)) })
        // Checks only Group 1, the ip(2) group, before Update.
        groupRow(root, "Group 1").findViewById<View>(R.id.checkbox).performClick()
        AppRun.runFor(300)
        root.findViewById<View>(R.id.btnUpdate).performClick()

        assertTrue("firmware taken", AppRun.runUntil(30_000) { device.sbox().update().received().isNotEmpty() })
        // Cabinet 5 of ip(2) reports the new version while cabinet 2 of ip(3) keeps
        // CAB-MAIN-1.000.
        assertEquals("CAB-MAIN-1.100", device.group(AppRun.ip(2)).cabinet(5).version(0))
        assertEquals("CAB-MAIN-1.000", device.group(AppRun.ip(3)).cabinet(2).version(0))
    }
}
