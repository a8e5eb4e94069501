package com.samsung.android.mobilelsm.ui.allsettings

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class AllSettingsJobTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun start() {
        AppRun.freshDatabase()
        device = SettingsRun.startDevice()
    }

    @After
    fun stop() {
        device.stop()
        AppRun.freshDatabase()
    }

    private fun pinnedParamIds(): List<Int> =
        runBlocking(Dispatchers.IO) {
            LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!.getQuickControlDao()
            .getQuickControlBySboxId(MdcDataStore.selectedSbox.id).map { it.paramId } }

    @Test
    fun starPinsASettingToTheQuickListAndTheLimitHolds() {
        val activity = SettingsRun.openAllSettings(device)
        val root = SettingsRun.sub(activity)!!.requireView()
        val param = MdcDataStore.listParam.listSboxSetting.first { it.name == "Contrast" }
        val wasPinned = param.paramId in pinnedParamIds()
        SettingsRun.row(root, "Contrast").findViewById<View>(R.id.imgSelect).performClick()
        AppRun.runUntil { (param.paramId in pinnedParamIds()) != wasPinned }
        assertEquals(!wasPinned, param.paramId in pinnedParamIds())

        // pin until the quick list is full: one more is refused with the maximum message
        val candidates = MdcDataStore.listParam.listSboxSetting.filter { !it.isSelected && AppRun.findText(root, it.name) != null }
        for (p in candidates) {
            val before = pinnedParamIds().size
            SettingsRun.row(root, p.name).findViewById<View>(R.id.imgSelect).performClick()
            AppRun.runUntil { pinnedParamIds().size != before || ShadowToast.getLatestToast() != null }
            if (before == MdcDataStore.MAX_CONTROL_IN_DB) break
        }
        assertEquals(MdcDataStore.MAX_CONTROL_IN_DB, pinnedParamIds().size)
        assertEquals(activity.getString(R.string.LFD_SID_B2BMO_CBAUG__ADDED_THE_MAXIMUM_NUMBER_OF_LIST_ITEMS_UNPIN), ShadowToast.getTextOfLatestToast())
    }
}
