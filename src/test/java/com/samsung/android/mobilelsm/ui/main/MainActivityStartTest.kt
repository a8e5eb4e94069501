package com.samsung.android.mobilelsm.ui.main

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.samsung.android.mobilelsm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun appStartsOnTheDeviceList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
        val texts = mutableListOf<CharSequence>()
        fun collect(view: android.view.View) {
            if (view is TextView && view.isShown) texts.add(view.text)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { it.toString() == activity.getString(R.string.app_name) })
    }
}
