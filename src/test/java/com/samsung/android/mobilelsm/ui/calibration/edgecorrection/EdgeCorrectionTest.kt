/*
 * Drives the edge correction screen on a seeded S-Box. It covers an edge offset applied by touch
 * in the drawn cabinet layout, a database backup and restore of module edges through the popup
 * menu, the offset plus button, and the preview cleared on leaving. Device values come from
 * cabinets 2 to 5 of the group at ip(2), and every change is polled with runUntil because sends
 * and reads finish later.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.calibration.CalibrationPreset
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EdgeCorrectionTest : DeviceTest() {
    @Before
    fun start() {
        AppRun.seedSbox(device)
    }

    private fun cabinet(id: Int = 2) = device.group(AppRun.ip(2)).cabinet(id)

    /**
     * Opens the popup menu and lets the looper show it for 200 ms, then clicks the item in the
     * most recently shown popup window.
     */
    private fun menu(screen: EdgeCorrectionFragment, item: Int) {
        screen.requireView().findViewById<View>(R.id.btnMenu).performClick()
        AppRun.runFor(200)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item).performClick()
    }

    /**
     * Reads the stored module items once and keeps only cabinet 2, module 5, each as a top, left,
     * bottom, right list. An empty result means no backup row exists yet.
     */
    private fun storedEdges() = runBlocking {
        LSMDatabase.getInstance(null)!!.getModuleItemDao().observeModuleItem().first()
            .filter { it.cabinetId == 2 && it.moduleId == 5 }
            .map { listOf(it.edgeCorrectionTop, it.edgeCorrectionLeft, it.edgeCorrectionBottom, it.edgeCorrectionRight) }
    }

    @Test
    fun appliedEdgesBackedUpToTheDatabaseAreRestoredToTheCabinets() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        CalibrationPreset.apply(MdcDataStore.selectedCabinetGroup, 2)
        val screen = SingleScreens.show(activity, R.string.edge_correction) as EdgeCorrectionFragment
        // Lets the screen's first reads of the cabinets finish before its layout is used.
        AppRun.runFor(1000)

        // the user taps module 5's right edge on cabinet 2 in the drawn layout and applies 21 to it
        val root = screen.requireView()
        // A layout pass and one draw into an off-screen bitmap run before the item rects are read,
        // so the touch is aimed where the drawn layout placed them.
        SingleScreens.layOut(root)
        val layout = root.findViewById<View>(R.id.layoutDetail)
        layout.draw(Canvas(Bitmap.createBitmap(layout.width, layout.width, Bitmap.Config.ARGB_8888)))
        val items = MdcDataStore.selectedCabinetGroup.listCabinet.first { it.id == 2 }.listItem
        // The items of type 0 are taken as the modules. The fifth of them is module 5, and the
        // item right after it in the list is the edge that is tapped.
        val edge = items[items.filter { it.type == 0 }[4].position + 1].rect
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, edge.exactCenterX(), edge.exactCenterY(), 0))
        }
        root.findViewById<EditText>(R.id.edtOffset).setText("21")
        AppRun.runFor(200)
        root.findViewById<View>(R.id.layoutBottom).findViewById<View>(R.id.btn_right).performClick()
        // The preset left module 5's edges at 11, 12, 13, 14, and only the last of them becomes
        // 21.
        assertTrue("applied: ${cabinet().edge(5).toList()}", AppRun.runUntil { cabinet().edge(5).toList() == listOf(11, 12, 13, 21) })

        menu(screen, R.id.btnBackupEdgeData)
        assertTrue("backup stored", AppRun.runUntil { storedEdges() == listOf(listOf(11, 12, 13, 21)) })
        // Four cabinets with twelve modules each give 48 stored rows, so the backup covers the
        // whole group and not just the edited module.
        assertEquals("every module of every cabinet", 4 * 12, runBlocking { LSMDatabase.getInstance(null)!!.getModuleItemDao().observeModuleItem().first() }.size)

        // the cabinet's edges lost: reset bit on module 5
        MdcDataStore.selectedCabinetGroup.sendCommand(arrayListOf(0x85, 0x04), "D0", "97", 2)
        assertEquals(listOf(0, 0, 0, 0), cabinet().edge(5).toList())
        // Lets the reset settle before the restore, so that the restore is what brings the values
        // back.
        AppRun.runFor(500)
        menu(screen, R.id.btnRestoreBackupData)

        assertTrue("restored", AppRun.runUntil { cabinet().edge(5).toList() == listOf(11, 12, 13, 21) })
        // Module 4 never had edges set, so the restore leaves it at zeros.
        assertEquals(listOf(0, 0, 0, 0), cabinet().edge(4).toList())
    }

    @Test
    fun theFirstTapOnPlusRaisesTheOffset() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        val root = SingleScreens.show(activity, R.string.edge_correction).requireView()
        AppRun.runFor(1000)
        val offset = root.findViewById<EditText>(R.id.edtOffset)
        // After the field is set to 21 and has settled, a single plus tap must give 22.
        offset.setText("21")
        AppRun.runFor(200)
        root.findViewById<View>(R.id.buttonPlus).performClick()
        assertTrue("offset ${offset.text}", AppRun.runUntil { offset.text.toString() == "22" })
    }

    @Test
    fun leavingTheScreenClearsThePreviewOnEveryCabinet() {
        val activity = AppRun.launchMain()
        CalibrationRun.openDevice()
        val screen = SingleScreens.show(activity, R.string.edge_correction)
        AppRun.runFor(1000)
        activity.onBackPressedDispatcher.onBackPressed()
        // Leaving must send the same one-byte value 2 for setting D0/9F to all four cabinets, 2
        // through 5. After that the fragment must be removed or its view gone.
        assertTrue(AppRun.runUntil { (2..5).all { cabinet(it).setting(0xD0, 0x9F)?.toList() == listOf<Byte>(2) } })
        assertTrue(AppRun.runUntil { !screen.isAdded || screen.view == null })
    }
}
