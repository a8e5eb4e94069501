/*
 * Supplies ViewPager2 pages for a help detail screen, one page per content entry of a Section or,
 * when the section is null, of a SubSection. Every helper checks section before subSection, so a
 * non-null section wins even if its content list is null. For each position, the entry's type code
 * picks one of three fragment kinds. A matching getter then casts the entry's subContent to the
 * expected content class and reshapes its fields into the tuple that fragment's newInstance takes.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.samsung.android.mobilelsm.ui.navigationdrawer.help.DetailHelpScreenType
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.firsttype.FirstTypeFragment
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.secondtype.SecondTypeFragment
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.thirdtype.ThirdTypeFragment
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.FirstContent
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SecondContent
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.TableContent
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.ThirdContent

class ImagePagerAdapter(
    fragment: Fragment,
    val section: Section?,
    val subSection: SubSection?
) :
    FragmentStateAdapter(fragment) {
    /**
     * A non-null section with null content yields 0 pages and does not fall back to subSection.
     */
    private fun getContentCount(): Int {
        if (section != null) {
            return section.content?.size ?: 0
        }
        if (subSection != null) {
            return subSection.content.size
        }
        return 0
    }

    /**
     * Returns the entry's type code, or 0 when there is no source or the section's content list is
     * null.
     */
    private fun getFragmentType(position: Int): Int {
        if (section != null) {
            return section.content?.get(position)?.type ?: 0
        }
        if (subSection != null) {
            return subSection.content[position].type
        }
        return 0
    }

    override fun getItemCount(): Int {
        return getContentCount()
    }

    override fun createFragment(position: Int): Fragment {
        val itemType = getFragmentType(position)
        val fragment: Fragment
        // Any code that matches none of FIRST, SECOND or THIRD gets a plain empty Fragment, so
        // that page shows blank instead of failing.
        if (itemType == DetailHelpScreenType.FIRST.type) {
            fragment = FirstTypeFragment.newInstance(getFirstContent(position))
        } else if (itemType == DetailHelpScreenType.SECOND.type) {
            fragment = SecondTypeFragment.newInstance(getSecondContent(position))
        } else if (itemType == DetailHelpScreenType.THIRD.type) {
            fragment = ThirdTypeFragment.newInstance(getThirdContent(position))
        } else {
            fragment = Fragment()
        }
        return fragment
    }

    /**
     * Precondition: the entry's subContent must be a FirstContent, matching the type code that
     * routed here, or the cast throws. The four destructured components arrive in declaration
     * order and are regrouped as Triple(next screen, Pair(top image, arrow flag), bottom message).
     */
    private fun getFirstContent(position: Int): Triple<Int?, Pair<Int?, Boolean?>, Int?> {
        val content = if (section != null) {
            section.content?.get(position)?.subContent as FirstContent
        } else if (subSection != null) {
            subSection.content[position].subContent as FirstContent
        } else {
            // Only reachable with both sources null, and then getItemCount is 0, so no page asks
            // for it.
            FirstContent(0, 0)
        }
        val (nextHelpScreen, topImageResId, bottomMsgResId, isArrowShow) = content
        return Triple(
            nextHelpScreen,
            Pair(topImageResId, isArrowShow),
            bottomMsgResId
        )
    }

    /**
     * Passes the image resource id and the table row list on as a Pair without changing them;
     * subContent must be a SecondContent for the cast to succeed.
     */
    private fun getSecondContent(position: Int): Pair<Int, List<TableContent>> {
        val content = if (section != null) {
            section.content?.get(position)?.subContent as SecondContent
        } else if (subSection != null) {
            subSection.content[position].subContent as SecondContent
        } else {
            SecondContent(0, mutableListOf())
        }
        val (imageResId, listData) = content
        return Pair(
            imageResId,
            listData
        )
    }

    /**
     * Same pattern for a single table entry; subContent must be a ThirdContent.
     */
    private fun getThirdContent(position: Int): Pair<Int, TableContent> {
        val content = if (section != null) {
            section.content?.get(position)?.subContent as ThirdContent
        } else if (subSection != null) {
            subSection.content[position].subContent as ThirdContent
        } else {
            ThirdContent(
                0,
                TableContent(0, 0, 0, 0, 0)
            )
        }
        val (imageResId, tableContent) = content
        return Pair(
            imageResId,
            tableContent
        )
    }
}
