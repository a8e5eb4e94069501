/*
 * Opens the cabinet calibration screen on a seeded S-Box and checks that its cabinet and module
 * pages read colours from the device and write dragged seek bar values back. Each test opens the
 * screen with open, takes a child page with page, and polls cabinet 2's matrices with runUntil,
 * since reads and writes happen after delays on the looper. In every matrix index 0 is red, 4 is
 * green and 8 is blue, as the assertions pair them with the bars.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.calibration.CalibrationPreset
import com.samsung.android.mobilelsm.ui.calibration.CalibrationRun
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.cabinet.CabinetRgbCcFragment
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module.ModuleRgbCcFragment
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.MdcState

@RunWith(RobolectricTestRunner::class)
class CabinetCalibrationTest : DeviceTest() {
    /**
     * The value the device holds by default on each colour. The module tests wait for a bar to
     * show it as proof that the first read has landed.
     */
    private val gain = MdcState.DEFAULT_GAIN

    @Before
    fun start() {
        AppRun.seedSbox(device)
    }

    /**
     * Cabinet 2 of the group at ip(2) is the first chosen cabinet on the screen, so the writes are
     * checked there.
     */
    private fun cabinet(id: Int = 2) = device.group(AppRun.ip(2)).cabinet(id)

    /**
     * Each colour control is a layout holding its own SeekBar with id sbColor, so the control id
     * selects which bar.
     */
    private fun bar(page: Fragment, control: Int): SeekBar = page.requireView().findViewById<View>(control).findViewById(R.id.sbColor)

    /**
     * deviceType is set on every cabinet group after the device is opened and before the screen is
     * shown, so the screen already sees it when it builds its pages.
     */
    private fun open(deviceType: Int = 0): Fragment {
        val activity = AppRun.launchMain()
        // the device type is what the new-display wizard stored for the group
        CalibrationRun.openDevice().cabinetGroups.forEach { it.deviceType = deviceType }
        val screen = SingleScreens.show(activity, R.string.LFD_SID_CABINET_CALIBRATION)
        assertTrue(screen is CabinetCalibrationFragment)
        return screen
    }

    /**
     * The pages live in the screen's child fragment manager; the first one of the requested type
     * is returned.
     */
    private inline fun <reified T : Fragment> page(screen: Fragment): T =
        screen.childFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun cabinetColourIsReadAndADragWritesIt() {
        val screen = open()
        // a colour on the first chosen cabinet (2) other than the default, put there with the app's own send
        CalibrationPreset.apply(MdcDataStore.selectedSbox.cabinetGroups.first(), 2)
        // The preset writes the diagonal 1111, 1222, 1333, so after the delayed read the red and
        // blue bars must show 1111 and 1333.
        val cabinetPage = page<CabinetRgbCcFragment>(screen)
        // the read starts 500 ms after opening: move the looper clock
        assertTrue("cabinet colour read", AppRun.runUntil { bar(cabinetPage, R.id.layoutRedControl).progress == 1111 })
        assertEquals(1333, bar(cabinetPage, R.id.layoutBlueControl).progress)

        // Dragging green to 900 must change only index 4 of the cabinet matrix; red at index 0 and
        // blue at index 8 keep the preset's values.
        SingleScreens.drag(bar(cabinetPage, R.id.layoutGreenControl), 900)
        assertTrue(AppRun.runUntil { cabinet().cabinetMatrix()[4] == 900 })
        assertEquals(listOf(1111, 1333), cabinet().cabinetMatrix().let { listOf(it[0], it[8]) })
    }

    @Test
    fun moduleColourOfTheChosenModuleIsWritten() {
        val screen = open()
        // Page 1 of the ViewPager holds the module page.
        screen.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val modulePage = page<ModuleRgbCcFragment>(screen)
        assertTrue("module colour read", AppRun.runUntil { bar(modulePage, R.id.layoutGreenControl).progress == gain })

        // the cabinet's own colour read (500 ms after opening) reloads the module list; choose after it
        AppRun.runFor(2000)
        val modules = modulePage.requireView().findViewById<RecyclerView>(R.id.rcvModules)
        assertEquals("4x3 modules", 12, modules.adapter!!.itemCount)
        // Adapter position 1 is the second module, so the write is checked on moduleMatrix(2),
        // while module 1 keeps the default gain.
        modules.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Gives the selection time to switch the bars to that module before the drag.
        AppRun.runFor(500)
        SingleScreens.drag(bar(modulePage, R.id.layoutBlueControl), 5000)

        assertTrue(AppRun.runUntil { cabinet().moduleMatrix(2)[8] == 5000 })
        assertEquals(gain, cabinet().moduleMatrix(2)[0])
        assertEquals("module 1 untouched", gain, cabinet().moduleMatrix(1)[8])
    }

    @Test
    fun combinedBarsMoveTogetherAndResetRestoresTheModule() {
        val screen = open()
        screen.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val modulePage = page<ModuleRgbCcFragment>(screen)
        assertTrue(AppRun.runUntil { bar(modulePage, R.id.layoutRedControl).progress == gain })
        // as above: drag after the cabinet's own colour read has reloaded the module list
        AppRun.runFor(2000)

        // With the bars combined, one drag on red moves all three, so indices 0, 4 and 8 of module
        // 1 all become gain + 100.
        modulePage.requireView().findViewById<View>(R.id.imvCombine).performClick()
        SingleScreens.drag(bar(modulePage, R.id.layoutRedControl), gain + 100)
        assertTrue(AppRun.runUntil { cabinet().moduleMatrix(1)[8] == gain + 100 })
        assertEquals(gain + 100, cabinet().moduleMatrix(1)[0])
        assertEquals(gain + 100, cabinet().moduleMatrix(1)[4])

        // Reset must bring module 1 back to the default gain on the device and on the red bar
        // alike.
        modulePage.requireView().findViewById<View>(R.id.tvReset).performClick()
        assertTrue(AppRun.runUntil { cabinet().moduleMatrix(1)[0] == gain && bar(modulePage, R.id.layoutRedControl).progress == gain })
    }

    @Test
    fun controlCardCabinetsTakeTheOneByteModuleForm() {
        // deviceType 2 with 2x3 modules (code 1): module and row packed in one byte
        device.group(AppRun.ip(2)).cabinets().forEach { it.setProductInfo(5, 0x31, 0, 0, 1) }
        // The product info above is set on every cabinet before open sets deviceType 2 on the
        // groups.
        val screen = open(deviceType = 2)
        screen.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val modulePage = page<ModuleRgbCcFragment>(screen)
        assertTrue(AppRun.runUntil { bar(modulePage, R.id.layoutRedControl).progress == gain })
        // Six rows for the 2x3 layout, against twelve for the default 4x3.
        assertEquals("2x3 modules", 6, modulePage.requireView().findViewById<RecyclerView>(R.id.rcvModules).adapter!!.itemCount)

        // With no module chosen, the drag goes to module 1, and green lands at its index 4.
        SingleScreens.drag(bar(modulePage, R.id.layoutGreenControl), 700)
        assertTrue(AppRun.runUntil { cabinet().moduleMatrix(1)[4] == 700 })
    }
}
