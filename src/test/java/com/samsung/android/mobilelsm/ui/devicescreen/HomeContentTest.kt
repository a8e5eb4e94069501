/*
 * Robolectric tests of the S-Box home screen opened by HomeRun.openHome: its texts, its cabinet
 * layout, tapping a cabinet, and the menu actions. Each action is checked through the frames or
 * settings the simulated group received. The hit lists of LayoutCabinetView are private fields, so
 * the tests draw the view into an off-screen bitmap and then read them by reflection.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetDetailView
import com.samsung.android.mobilelsm.data.model.device.CabinetGroupDetailView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeContentTest : DeviceTest() {
    @Test
    fun homeShowsTheSboxLayoutAndSelectsACabinet() {
        val (activity, home) = HomeRun.openHome(device)
        val texts = AppRun.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Lobby", AppRun.ip(1), "Monitoring", "Cabinet Info", "S-Box Info")))
        // the cabinets of the group, placed where the stand-in says they are
        val group = home.sboxSelected.cabinetGroups.single()
        // Both the order and the coordinates must match exactly what the simulated group reports.
        assertEquals(listOf("2@0,0", "3@960,0", "4@0,540", "5@960,540"), group.listCabinet.map { "${it.id}@${it.horPosition},${it.verPosition}" })

        // tap cabinet 3 on the drawn layout
        val layout = home.binding.layoutSboxFull.layoutGroupDetailLandscape
        assertTrue("layout measured ${layout.width}x${layout.height}", layout.width > 0 && layout.height > 0)
        // Draws once so the view has computed each cabinet's rectangle before the list is read.
        layout.draw(Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)))
        @Suppress("UNCHECKED_CAST")
        val hits = LayoutCabinetView::class.java.getDeclaredField("listCabinetDetail").apply { isAccessible = true }.get(layout) as List<CabinetDetailView>
        val rect = hits.first { it.cabinetID == 3 }.rect
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN then UP at the centre of cabinet 3's rectangle make one tap on it.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rect.exactCenterX(), rect.exactCenterY(), 0))
        }
        // Only the second cabinet, id 3, is selected.
        assertEquals(listOf(false, true, false, false), group.listCabinet.map { it.isSelected })
        assertEquals(listOf(3), MdcDataStore.listCabinetId)
        assertEquals("1", home.binding.layoutSboxFull.chbAllSbox.text.toString())
    }

    @Test
    fun showCabinetIdsAndPivot() {
        val (_, home) = HomeRun.openHome(device)
        // Clears the received frames, so the check below sees only what the menu action sent.
        device.groups().forEach { it.clearReceived() }
        HomeRun.menu(home, R.id.tvOn)
        assertTrue(AppRun.runUntil { device.group(AppRun.ip(2)).received().any { it.startsWith("id=254 B9") } })
        assertEquals("Sbox: ${AppRun.ip(1)} ON", ShadowToast.getTextOfLatestToast())

        val landscape = home.binding.layoutSboxFull.homeLayoutLandscape
        val portrait = home.binding.layoutSboxFull.homeLayoutPortrait
        assertTrue(landscape.isShown && !portrait.isShown)
        HomeRun.menu(home, R.id.tvPivot)
        // Pivot sets the S-Box's rotation to 1 and swaps which layout is shown.
        assertEquals(1, home.sboxSelected.rotation)
        assertTrue(portrait.isShown && !landscape.isShown)
    }

    @Test
    fun eightKWallInPortraitDrawsItsGroup() {
        val (_, home) = HomeRun.openHome(device, Sbox(name = "Lobby", ip = device.sbox().ip, modelType = 4))
        HomeRun.menu(home, R.id.tvPivot)
        val layout = home.binding.layoutSboxFull.layoutCabinetGroupPortrait
        // Polled, because the portrait layout is shown and measured after the menu action returns.
        assertTrue("portrait layout measured", AppRun.runUntil { layout.isShown && layout.width > 0 && layout.height > 0 })
        layout.draw(Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)))
        @Suppress("UNCHECKED_CAST")
        val groups = LayoutCabinetView::class.java.getDeclaredField("listCabinetGroupDetail").apply { isAccessible = true }.get(layout) as List<CabinetGroupDetailView>
        assertEquals(listOf(AppRun.ip(2)), groups.map { it.groupIp })
    }

    @Test
    fun dehumidifyAllCabinetsAfterConfirm() {
        val (_, home) = HomeRun.openHome(device)
        HomeRun.menu(home, R.id.tvDehumidify)
        val dialog = ShadowDialog.getLatestDialog()
        // The right button confirms the dialog; without it nothing is sent.
        dialog.window!!.decorView.findViewById<View>(R.id.btn_right).performClick()
        assertTrue(AppRun.runUntil { device.group(AppRun.ip(2)).isDehumidifying() })
    }

    @Test
    fun applySelectedCabinetSettingsToAllCabinets() {
        // Only cabinet 2 is given this value, so every cabinet holding it shows it was copied.
        device.group(AppRun.ip(2)).cabinet(2).putSetting(0xD0, 0x94, 0x40)
        val (_, home) = HomeRun.openHome(device)
        HomeRun.menu(home, R.id.tvApplyToAll)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.findViewById<View>(R.id.btn_right).performClick()
        assertTrue(AppRun.runUntil {
            // firstOrNull makes a missing or empty setting count as not applied.
            device.group(AppRun.ip(2)).cabinets().all { it.setting(0xD0, 0x94)?.firstOrNull() == 0x40.toByte() }
        })
    }
}
