/*
 * Checks that tapping the red full-screen pattern in the home's Test pattern screen reaches every
 * cabinet of the ip(2) group. The row position comes from TestPatternViewModel's patternsData
 * rather than from text. The list is then scrolled and laid out until that row has a view holder
 * to click. The cabinets' own reported patterns are polled as the final check.
 */
package com.samsung.android.mobilelsm.ui.homecontent.testpattern

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.devicescreen.HomeRun
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.PatternDisplay
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestPatternTest : DeviceTest() {
    @Test
    fun chosenPatternShowsOnTheCabinets() {
        val (activity, home) = HomeRun.openHome(device)
        HomeRun.menu(home, R.id.tvTestPattern)
        assertTrue(AppRun.runUntil { HomeRun.find<TestPatternFragment>(activity) != null })
        val list = HomeRun.find<TestPatternFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewPattern)
        // ViewModelProvider with the fragment as owner returns the same TestPatternViewModel
        // instance the screen uses, so its list matches the adapter's positions.
        val patterns = ViewModelProvider(HomeRun.find<TestPatternFragment>(activity)!!)[TestPatternViewModel::class.java].patternsData
        assertTrue(AppRun.runUntil { patterns.value!!.isNotEmpty() })
        // indexOfFirst gives -1 when no pattern uses RED_FULL's drawable; the holder wait below
        // then fails.
        val red = patterns.value!!.indexOfFirst { it.drawableResId == PatternDisplay.RED_FULL.drawableRes }
        list.scrollToPosition(red)
        // the screen gets no height inside MasterFragment here: lay it out at phone size
        val root = HomeRun.find<TestPatternFragment>(activity)!!.requireView()
        // layOut runs inside each poll because the scroll alone does not create the row's holder;
        // on failure the message reports item and child counts.
        assertTrue("${list.adapter?.itemCount} items, ${list.childCount} shown",
            AppRun.runUntil { SingleScreens.layOut(root); list.findViewHolderForAdapterPosition(red) != null })
        list.findViewHolderForAdapterPosition(red)!!.itemView.performClick()
        val cabinets = device.group(AppRun.ip(2)).cabinets()
        // Passes once every cabinet reports RED_FULL's patternType; the message shows the S-Box
        // controller's pattern and each cabinet's for comparison.
        assertTrue("S-Box ${device.sbox().controller().pattern()}, cabinets ${cabinets.map { it.pattern() }}",
            AppRun.runUntil { cabinets.all { it.pattern() == PatternDisplay.RED_FULL.patternType } })
    }
}
