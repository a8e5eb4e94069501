/*
 * Runs a help search screen. While the query is blank it shows recent searches as removable chips.
 * Once text is typed, it filters the view model's section list through the adapter and shows
 * either the matches or an empty message. Picking a result saves its title as a recent search,
 * passes the section to the shared help view model and opens the detail page. Both view models are
 * activity-scoped, so their state outlives this fragment's view.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.recentsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentRecentSearchBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.HelpViewModel
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter.SearchAdapter
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.visible

class RecentSearchFragment : Fragment() {
    private lateinit var binding: FragmentRecentSearchBinding
    private val viewModel: RecentSearchViewModel by activityViewModels()
    private val helpViewModel: HelpViewModel by activityViewModels()
    /**
     * Null until initAdapter runs; a null adapter makes the filter check below fail, which shows
     * the empty message.
     */
    private var sectionListAdapter: SearchAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recent_search, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Loads the section list that the query listener later filters against.
        viewModel.getSectionList()
        initSearchFunction()
        initAdapter()
        // The recent list is loaded from storage first, because updateRecentSearch builds its
        // chips from listRecentSearch.
        initRecentSearchView()
        updateRecentSearch()
    }

    private fun initToolbar() {
        binding.helpToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initAdapter() {
        val adapter = SearchAdapter(::gotoDetailScreen)
        sectionListAdapter = adapter
        binding.sectionRecyclerView.adapter = adapter
    }

    // Remembers the picked section as a recent search and opens its detail page
    private fun gotoDetailScreen(section: Section) {
        // Stores the resolved title string, not the resource id, then rebuilds the chips so the
        // new entry appears at once.
        viewModel.addRecentData(getString(section.sectionTitleId))
        updateRecentSearch()
        helpViewModel.resetSubSection()
        helpViewModel.setSection(section)
        findNavController().navigate(R.id.action_recentSearchFragment_to_detailHelpFragment)
    }

    private fun initSearchFunction() {
        // The starting layout matches a blank query: recent chips shown, results and empty text
        // hidden.
        binding.sectionRecyclerView.gone()
        binding.ctRecentSearch.visible()
        binding.tvEmpty.gone()
        val context = binding.searchView.context
        val searchView = binding.searchView
        // Clears the text without submitting it and opens the field expanded but unfocused.
        searchView.setQuery("", false)
        searchView.isFocusable = false
        searchView.isIconified = false
        searchView.clearFocus()
        searchView.onActionViewExpanded()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                // The adapter gets the raw query even when blank, with null turned into an empty
                // string.
                sectionListAdapter?.setQueryText(query ?: "")
                if (!query.isNullOrBlank()) {
                    // For example, typing "wifi" shows the list if the adapter reports matches, or
                    // the empty text if not. Either way the chips hide, and a blank query like "
                    // " brings them back.
                    if (sectionListAdapter?.filter(query, viewModel.listSection, context) == true) {
                        binding.sectionRecyclerView.visible()
                        binding.tvEmpty.gone()
                    } else {
                        binding.sectionRecyclerView.gone()
                        binding.tvEmpty.visible()
                    }
                    binding.ctRecentSearch.gone()
                } else {
                    binding.sectionRecyclerView.gone()
                    binding.ctRecentSearch.visible()
                    binding.tvEmpty.gone()
                }
                // Returning false leaves SearchView's own handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

        })
    }

    private fun initRecentSearchView() {
        viewModel.getRecentSearchListFromLocal()
    }

    private fun updateRecentSearch() {
        val chipGroup = binding.chipGroup
        // Clears old chips first so a rebuild never duplicates entries.
        chipGroup.removeAllViews()
        for (item in viewModel.listRecentSearch) {
            val chip = Chip(chipGroup.context)
            chip.text = item
            chip.isCloseIconVisible = true
            chip.setCloseIconResource(R.drawable.ic_baseline_close_24)
            chip.setChipBackgroundColorResource(R.color.white_background_border)
            chip.setTextColor(chip.resources.getColor(R.color.black, null))
            chip.setOnCloseIconClickListener {
                chipGroup.removeAllViews()
                // After removing the item, the method calls itself to redraw from the updated
                // list.
                viewModel.removeRecentData(item)
                updateRecentSearch()
            }
            chip.setOnClickListener {
                // Fills the field without submitting; this fires onQueryTextChange, which runs the
                // filter.
                binding.searchView.setQuery(chip.text, false)
            }
            chipGroup.addView(chip)
        }
    }
}
