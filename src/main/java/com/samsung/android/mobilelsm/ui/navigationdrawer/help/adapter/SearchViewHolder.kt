/*
 * Binds one search result row: it shows the section title with the query match coloured and
 * reports clicks on the row. highlightTextSearch finds the match in lowercased copies of the title
 * and query, then places the colour span on the original title so the displayed casing is kept.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.ItemSearchBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener

class SearchViewHolder(
    private val binding: ItemSearchBinding,
    private val onSectionClickListener: (Section) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: Section, query: String) {
        val context = binding.root.context
        binding.textViewSectionTitle.text =
            highlightTextSearch(context.getString(section.sectionTitleId), context, query)
        // The lambda captures this bind's section, so a recycled holder reports the section it
        // currently shows.
        binding.root.setOnSingleClickListener {
            onSectionClickListener(section)
        }
    }

    private fun highlightTextSearch(
        nameParam: String,
        context: Context,
        stringSearch: String,
    ): Spannable {
        val name = nameParam.lowercase()
        val querySearch = stringSearch.lowercase()
        val contains = name.contains(querySearch)
        if (contains) {
            // Example: title "Wireless Setup" and query "set" give firstIndex 9 and lastIndex 12,
            // colouring "Set". Only the first occurrence is coloured. An empty query matches at 0
            // and gives a zero-length span.
            val firstIndex = name.indexOf(querySearch)
            val lastIndex: Int = firstIndex + querySearch.length
            val sp: Spannable = Spannable.Factory.getInstance().newSpannable(nameParam)
            sp.setSpan(
                ForegroundColorSpan(
                    context.resources.getColor(R.color.color_blue, null)
                ),
                firstIndex,
                lastIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return sp
        } else {
            // A zero-length span at 0..0 colours no characters, so the title keeps the view's own
            // text colour.
            val sp: Spannable = Spannable.Factory.getInstance().newSpannable(nameParam)
            sp.setSpan(
                ForegroundColorSpan(
                    context.resources.getColor(R.color.black, null)
                ),
                0,
                0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return sp
        }
    }
}
