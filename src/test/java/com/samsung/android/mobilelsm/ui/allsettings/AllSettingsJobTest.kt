package com.samsung.android.mobilelsm.ui.allsettings

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AllSettingsJobTest : DeviceTest() {
    private fun pinnedParamIds(): List<Int> =
        runBlocking(Dispatchers.IO) {
            LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!.getQuickControlDao()
                .getQuickControlBySboxId(MdcDataStore.selectedSbox.id).map { it.paramId } }

    private fun contrast() = MdcDataStore.listParam.listSboxSetting.first { it.name == "Contrast" }

    @Test
    fun rowsShowTheSboxValuesAndTheStarPinsASetting() {
        device.sbox().controller().putSetting(0x25, -1, 42) // Brightness
        val activity = SettingsRun.openAllSettings(device)
        val root = SingleScreens.screen(activity)!!.requireView()
        assertTrue(AppRun.runUntil(5_000) { "42" in AppRun.visibleTexts(SettingsRun.row(root, "Brightness")) })

        assertFalse(contrast().paramId in pinnedParamIds())
        SettingsRun.row(root, "Contrast").findViewById<View>(R.id.imgSelect).performClick()
        assertTrue(AppRun.runUntil { contrast().paramId in pinnedParamIds() })
    }

    @Test
    fun aFullQuickListTakesNoMorePins() {
        val activity = SettingsRun.openAllSettings(device) {
            // the quick list of the S-Box already holds the maximum
            val sboxId = MdcDataStore.selectedSbox.id
            runBlocking(Dispatchers.IO) {
                MdcDataStore.initQuickControlData()
                val pinned = pinnedParamIds()
                val free = MdcDataStore.listParam.listSboxSetting.filter { it.name != "Contrast" && it.paramId !in pinned }
                repeat(MdcDataStore.MAX_CONTROL_IN_DB - pinned.size) { MdcDataStore.addQuickControl(free[it], sboxId) }
                MdcDataStore.initQuickControlData()
                MdcDataStore.initListSelectedParam()
            }
        }
        assertEquals(MdcDataStore.MAX_CONTROL_IN_DB, pinnedParamIds().size)
        SettingsRun.row(SingleScreens.screen(activity)!!.requireView(), "Contrast").findViewById<View>(R.id.imgSelect).performClick()
        val message = activity.getString(R.string.LFD_SID_B2BMO_CBAUG__ADDED_THE_MAXIMUM_NUMBER_OF_LIST_ITEMS_UNPIN, 1)
        assertTrue(AppRun.runUntil(5_000) { ShadowToast.getTextOfLatestToast() == message })
        assertFalse(contrast().paramId in pinnedParamIds())
        assertEquals(MdcDataStore.MAX_CONTROL_IN_DB, pinnedParamIds().size)
    }
}
