package com.samsung.android.mobilelsm.ui.main

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.MdcDeviceStandIn

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private lateinit var device: MdcDeviceStandIn

    @Before
    fun start() {
        AppRun.freshDatabase()
        device = AppRun.startDevice()
    }

    @After
    fun stop() {
        device.stop()
        AppRun.freshDatabase()
    }

    @Test
    fun appStartsOnTheDeviceList() {
        val activity = AppRun.launchMain()
        val texts = AppRun.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.app_name) in texts)
    }
}
