package com.samsung.android.mobilelsm.ui.navigationdrawer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

/** Test steps of the drawer jobs: open the dashboard's drawer and tap an item, as the user does. */
object DrawerSteps {
    fun openDrawerItem(activity: MainActivity, itemId: Int) {
        val dashboard = AppRun.currentFragment(activity)!!.requireView()
        val toolbar = dashboard.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's navigation button is its only ImageButton child.
        val navButton = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        navButton.performClick()
        // Robolectric lays views out but never draws them; the drawer slides in from its draw
        // pass (computeScroll), so each frame is drawn here
        val decor = activity.window.decorView
        // At least 1x1, since a bitmap cannot be created with a zero width or height.
        val canvas = Canvas(Bitmap.createBitmap(maxOf(1, decor.width), maxOf(1, decor.height), Bitmap.Config.ARGB_8888))
        val drawer = dashboard.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Draws the decor on every poll, so each frame of the slide runs until the drawer reports
        // open.
        assertTrue("drawer open", AppRun.runUntil(5_000) { decor.draw(canvas); drawer.isDrawerOpen(GravityCompat.START) })
        val navView = dashboard.findViewById<NavigationView>(R.id.navView)
        // The row is found by its menu title and tapped, as the user would.
        val title = navView.menu.findItem(itemId).title.toString()
        val item = clickableWithText(navView, title)
        assertNotNull("drawer item $title", item)
        item!!.performClick()
        // Waits for navigation away from the dashboard, so callers can wait on the new screen.
        assertTrue("left the device list", AppRun.runUntil { AppRun.nav(activity).currentDestination?.id != R.id.dashboardFragment })
    }

    /** The view of the current screen. */
    fun screen(activity: MainActivity): View = AppRun.currentFragment(activity)!!.requireView()

    /** The clickable view holding a text [text] under [root] (the text view itself or a parent). */
    fun clickableWithText(root: View, text: String): View? {
        fun find(v: View): TextView? {
            // The whole text must match; the first match in depth-first order wins.
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Null when no view shows [text], or when no view from it up to the root is clickable.
        var v: View? = find(root) ?: return null
        while (v != null && !v.isClickable) v = v.parent as? View
        return v
    }
}
