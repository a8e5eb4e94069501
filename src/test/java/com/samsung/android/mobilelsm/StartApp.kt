package com.samsung.android.mobilelsm

import android.graphics.Bitmap
import android.graphics.Canvas
import com.samsung.android.mobilelsm.ui.common.LoadDataState
import com.samsung.android.mobilelsm.ui.dashboard.DashboardFragment
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app in Robolectric with the device stand-in holding one S-Box and its
 * cabinets on loopback; prints the first screen's texts and draws it to target/start/first-screen.png.
 */
// native graphics draws the screen; the start runs alone in its JVM, so its sandbox is the only one
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // This class has no DeviceTest base, so it does the same setup and teardown itself.
        AppRun.freshDatabase()
        val device = AppRun.startDevice()
        try {
            val sbox = HomeRun.seedSbox(device)
            val activity = AppRun.launchMain()
            // the device list refreshes each device's status over MDC before it settles
            val dashboard = AppRun.currentFragment(activity) as DashboardFragment
            // DONE marks the end of the per-device MDC status refresh. Texts read earlier could
            // still change.
            assertTrue("status refreshed", AppRun.runUntil { dashboard.viewModel.dataState.value?.peekContent() == LoadDataState.DONE })
            AppRun.runFor(300)
            val root = activity.window.decorView
            val texts = AppRun.visibleTexts(root)
            println("First screen: " + texts.joinToString(" | "))
            val png = File("target/start/first-screen.png").apply { parentFile!!.mkdirs() }
            // createBitmap throws on a zero width or height, so the decor view must already be
            // laid out by the waits above.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so Android ignores the quality argument of 100.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Drawn to ${png.absolutePath}")
            // Asserted after drawing, so the picture exists even when this check fails.
            assertTrue(texts.toString(), texts.any { it.startsWith(sbox.name) })
        } finally {
            device.stop()
            AppRun.freshDatabase()
        }
    }
}
