/*
 * Filters help sections by their localized titles and shows the matches in a RecyclerView. filter
 * resolves each Section's title from its string resource and keeps those containing the trimmed,
 * lowercased query. It submits the result and reports whether anything matched. setQueryText
 * stores the separate text each row highlights when bound. The diff callback knows both Section
 * and SubSection, but filter adds only Sections and onBindViewHolder casts every item to Section.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.samsung.android.mobilelsm.databinding.ItemSearchBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection

import java.util.Locale

class SearchAdapter(private val onSectionClickListener: (Section) -> Unit) :
    ListAdapter<Any, SearchViewHolder>(DIFF_CALLBACK) {

    /**
     * Read at bind time only; filter does not set it, so the caller updates it for the highlight
     * to follow the query.
     */
    private var queryText: String = ""

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            // Items of different classes are never the same item; same-class items match by id.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is Section && newItem is Section -> {
                        oldItem.sectionId == newItem.sectionId
                    }

                    oldItem is SubSection && newItem is SubSection -> {
                        oldItem.subId == newItem.subId
                    }

                    else -> false
                }
            }

            // Relies on the classes' equals to decide whether a matched row must be rebound.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is Section && newItem is Section -> {
                        oldItem == newItem
                    }

                    oldItem is SubSection && newItem is SubSection -> {
                        oldItem == newItem
                    }

                    else -> false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(view, onSectionClickListener)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(getItem(position) as Section, queryText)
    }

    fun filter(
        query: String?,
        listData: ArrayList<Section>,
        context: Context
    ): Boolean {
        // Clearing first makes the next submission show the new results from empty instead of
        // diffing them against the previous ones.
        submitList(null)
        val queries = query?.lowercase(Locale.getDefault())?.trim() as CharSequence
        val list = arrayListOf<Any>()

        // A query that is empty after trimming leaves the list empty, so nothing shows and filter
        // returns false.
        if (queries.isNotEmpty()) {
            listData.forEach { data ->
                val sectionTitle = context.getString(data.sectionTitleId)
                val lowerCaseName = sectionTitle.lowercase().trim()
                // Example: query " Wi " becomes "wi" and matches the title "Wireless setup",
                // lowercased to "wireless setup".
                if (lowerCaseName.contains(queries)) {
                    list.add(data)
                }
            }
        }
        submitList(list)
        return list.isNotEmpty()
    }

    fun setQueryText(text: String) {
        queryText = text
    }
}
