/*
 * Shows the help table of contents as a list of sections and uses an activity-scoped
 * HelpViewModel, so that the detail screen it navigates to can read the same chosen section or
 * subsection. onViewCreated binds the view model and builds the list adapter with two click
 * callbacks. It then wires the toolbar back arrow and the search button, which opens the recent
 * search screen. Every section click toggles that section's expansion. A section without
 * subsections, or any subsection, clears the other selection, stores the chosen item and opens the
 * detail screen.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentHelpBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter.SectionListAdapter

class HelpFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var helpBinding: FragmentHelpBinding

    /**
     * Scoped to the hosting activity, so other fragments in that activity get this same instance
     * and its selection.
     */
    private val helpViewModel: HelpViewModel by activityViewModels()

    private lateinit var sectionListAdapter: SectionListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        helpBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false)
        return helpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initSearchViewOnClick()
    }

    private fun initSearchViewOnClick() {
        helpBinding.btnSearch.setOnClickListener {
            findNavController().navigate(R.id.action_helpFragment_to_recentSearchFragment)
        }
    }

    private fun initView() {
        helpBinding.apply {
            helpVM = helpViewModel
            // Needed so LiveData expressions in the layout observe this fragment's lifecycle and
            // refresh; executePendingBindings applies them at once.
            lifecycleOwner = this@HelpFragment
            executePendingBindings()

            sectionRecyclerView.adapter =
                SectionListAdapter(
                    { section ->
                        Log.d(TAG, "Section ${section.sectionId} clicked: $section")
                        helpViewModel.expand(section.sectionId)
                        // Sections without sub sections open the detail screen directly
                        if (section.subSections == null) {
                            helpViewModel.apply {
                                // The reset assigns synchronously, while setSection posts, so the
                                // combined pair shows a null subsection before the new section
                                // arrives; the posted value is delivered after navigate has been
                                // called.
                                resetSubSection()
                                setSection(section)
                                findNavController().navigate(R.id.action_helpFragment_to_detailHelpFragment)
                            }
                        }
                    },
                    { subSection ->
                        Log.d(TAG, "Sub Section ${subSection.subId} clicked: $subSection")
                        helpViewModel.apply {
                            // Mirrors the section path: the stale section is cleared first so the
                            // pair ends as (null, subSection).
                            resetSection()
                            setSubSection(subSection)
                            findNavController().navigate(R.id.action_helpFragment_to_detailHelpFragment)
                        }
                    }
                ).also {
                    sectionListAdapter = it
                }
        }
    }

    private fun initListener() {
        helpBinding.apply {
            helpToolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        /**
         * Class simple name, used as the log tag for click traces.
         */
        private val TAG = HelpFragment::class.simpleName
    }

}
