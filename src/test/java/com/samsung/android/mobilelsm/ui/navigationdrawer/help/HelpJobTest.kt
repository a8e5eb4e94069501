/*
 * Walks the Help screens from the drawer, finding rows by their visible text. It opens a section's
 * detail page and searches by a sub section's title. It turns a detail page, checks the
 * recent-search chips and checks that an unmatched query shows the empty message. Two further
 * tests check that a detail page's text is back after rotation, and that sub section 10 of section
 * 12 is labelled 12.10. Row texts come from section_title_format with the number and title
 * strings, so they follow the app's resources. Every step waits for the screen it needs, because
 * each tap moves to a new fragment.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpJobTest : DeviceTest() {
    @Test
    fun helpContentsSearchAndRecentSearches() {
        val activity = AppRun.launchMain()
        DrawerSteps.openDrawerItem(activity, R.id.help_item)
        AppRun.shown(activity, R.id.helpFragment)

        // contents: a section without sub sections opens its detail page
        val title = activity.getString(R.string.sec_0_title)
        // A row's text is section_title_format filled with the section number and its title, as
        // the list shows it.
        val row = activity.getString(R.string.section_title_format, "0", title)
        assertTrue(AppRun.runUntil { DrawerSteps.clickableWithText(screen(activity), row) != null })
        // The row is looked up again because the wait only checked that it exists.
        DrawerSteps.clickableWithText(screen(activity), row)!!.performClick()
        AppRun.shown(activity, R.id.detailHelpFragment)
        assertTrue(AppRun.runUntil { screen(activity).findViewById<Toolbar>(R.id.detailHelpToolbar).title == title })
        // Back from the detail page returns to the help list, where search is opened next.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.shown(activity, R.id.helpFragment)

        // search: a sub section's title finds it, opening it stores the recent search
        screen(activity).findViewById<View>(R.id.btnSearch).performClick()
        AppRun.shown(activity, R.id.recentSearchFragment)
        val found = activity.getString(R.string.sub_12_9_title)
        // With submit set to false only the query text changes, so the results must come from
        // filtering as the text changes.
        screen(activity).findViewById<SearchView>(R.id.search_view).setQuery("log back", false)
        assertTrue(AppRun.runUntil { DrawerSteps.clickableWithText(screen(activity), found) != null })
        // With results listed, the empty message must be gone.
        assertEquals(View.GONE, screen(activity).findViewById<View>(R.id.tvEmpty).visibility)
        DrawerSteps.clickableWithText(screen(activity), found)!!.performClick()
        AppRun.shown(activity, R.id.detailHelpFragment)
        assertTrue(AppRun.runUntil { screen(activity).findViewById<Toolbar>(R.id.detailHelpToolbar).title == found })
        // its pages: step 1 first, "Next" turns to step 2
        assertTrue(AppRun.runUntil { AppRun.findText(screen(activity), activity.getString(R.string.sub_12_9_content_1)) != null })
        screen(activity).findViewById<View>(R.id.txtNext).performClick()
        // Next turns the image pager from page 0 to page 1, after which Previous must be visible.
        assertTrue(AppRun.runUntil { screen(activity).findViewById<ViewPager2>(R.id.imageViewPager).currentItem == 1 })
        assertEquals(View.VISIBLE, screen(activity).findViewById<View>(R.id.txtPrevious).visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.shown(activity, R.id.recentSearchFragment)
        val chips = screen(activity).findViewById<ChipGroup>(R.id.chipGroup)
        // Exactly one chip, holding found, must be there after the result was opened.
        assertEquals(listOf(found), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })

        // a query that matches nothing shows the empty message
        screen(activity).findViewById<SearchView>(R.id.search_view).setQuery("zzzz", false)
        // 200 ms are given for the filter to run before the empty message is checked.
        AppRun.runFor(200)
        assertEquals(View.VISIBLE, screen(activity).findViewById<View>(R.id.tvEmpty).visibility)
    }

    @Test
    fun aTablePageComesBackWhenTheScreenIsRotated() {
        val activity = AppRun.launchMain()
        DrawerSteps.openDrawerItem(activity, R.id.help_item)
        AppRun.shown(activity, R.id.helpFragment)
        val row = activity.getString(R.string.section_title_format, "2", activity.getString(R.string.sec_2_title))
        assertTrue(AppRun.runUntil { DrawerSteps.clickableWithText(screen(activity), row) != null })
        DrawerSteps.clickableWithText(screen(activity), row)!!.performClick()
        AppRun.shown(activity, R.id.detailHelpFragment)
        val text = activity.getString(R.string.sub_2_content_1)
        assertTrue(AppRun.runUntil { AppRun.findText(screen(activity), text) != null })
        val turned = AppRun.rotate(activity)
        // The text is looked for on the rotated activity's screen, since the old activity's views
        // are no longer shown.
        assertTrue(AppRun.runUntil { AppRun.findText(screen(turned), text) != null })
    }

    @Test
    fun theTenthSubSectionIsNumberedTenNotOne() {
        val activity = AppRun.launchMain()
        DrawerSteps.openDrawerItem(activity, R.id.help_item)
        AppRun.shown(activity, R.id.helpFragment)
        val list = screen(activity).findViewById<RecyclerView>(R.id.sectionRecyclerView)
        val row = activity.getString(R.string.section_title_format, "12", activity.getString(R.string.sec_12_title))
        // The list is scrolled to its end on every poll, because a RecyclerView only lays out rows
        // near its scroll position and section 12 sits near the end.
        assertTrue(AppRun.runUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); DrawerSteps.clickableWithText(screen(activity), row) != null })
        DrawerSteps.clickableWithText(screen(activity), row)!!.performClick()
        // The expected label is "12.10", which a number formatted as a decimal would show as
        // "12.1".
        val sub = activity.getString(R.string.section_title_format, "12.10", activity.getString(R.string.sub_12_10_title))
        // The sub section is looked for in the same list after the click, scrolled to its end
        // again on each poll.
        assertTrue(AppRun.runUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); AppRun.findText(screen(activity), sub) != null })
    }
}
