/*
 * Shows the help images for a selected section or subsection in a ViewPager2, with next/previous
 * buttons and a step indicator. The activity-scoped HelpViewModel's combinedData supplies the
 * section pair, which sets the toolbar title, the image count in DetailHelpViewModel and a fresh
 * ImagePagerAdapter. Each page selection reports a 1-based step back to DetailHelpViewModel, and
 * its stepImageState drives the button observer. onClickEvent moves the pager when a button is
 * tapped, and onDestroyView unregisters the callbacks and resets the step.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentDetailHelpBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.HelpViewModel
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter.ImagePagerAdapter
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.view.stepindicator.PageStepIndicator

import vd.samsung.mce.Log

class DetailHelpFragment :
    Fragment() {
    companion object {
        private val TAG: String = DetailHelpFragment::class.java.simpleName
        /**
         * Steps are 1-based: pager position 0 is reported as step 1.
         */
        const val STEP_INIT_IMAGE = 1
    }

    private lateinit var detailHelpBinding: FragmentDetailHelpBinding
    private lateinit var imagePagerAdapter: ImagePagerAdapter
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback
    private lateinit var pageStepIndicator: PageStepIndicator

    /**
     * Both view models are scoped to the activity, so their state outlives this fragment's view.
     */
    private val helpViewModel: HelpViewModel by activityViewModels()
    private val detailHelpViewModel: DetailHelpViewModel by activityViewModels()

    // Switches the next/previous buttons depending on the current image step
    private val stepImageObserver = Observer<Pair<Int?, Int?>> { imageStep ->
        val (currentImg, imgCount) = imageStep
        // No step has been reported yet, so the buttons stay as they are.
        if (currentImg == null) return@Observer
        when {
            // On the first image only Next is shown, anchored where the hidden Previous sits. With
            // a single image this branch wins over the last-image branch.
            currentImg == STEP_INIT_IMAGE -> {
                detailHelpBinding.apply {
                    txtNext.visible()
                    txtNext.setText(R.string.COM_TV_SID_NEXT)
                    txtNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToEnd = txtPrevious.id
                    }
                    txtPrevious.gone()
                }
            }

            // On the last image txtNext is relabelled as Previous, and onClickEvent reads that
            // label to move backward instead of forward.
            currentImg == imgCount -> {
                detailHelpBinding.apply {
                    txtNext.setText(R.string.COM_SID_PREVIOUS)
                    txtNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToEnd = txtPrevious.id
                    }
                    txtPrevious.gone()
                }
            }

            // Any middle step, such as 2 or 3 of 4, shows both buttons with Next unanchored.
            currentImg < imgCount!! -> {
                detailHelpBinding.apply {
                    txtNext.setText(R.string.COM_TV_SID_NEXT)
                    txtNext.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    txtPrevious.visible()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        detailHelpBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_detail_help, container, false
        )
        return detailHelpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
    }

    private fun initView() {
        // Exposes this fragment to the layout's binding expressions.
        detailHelpBinding.fragment = this@DetailHelpFragment
        detailHelpBinding.lifecycleOwner = this@DetailHelpFragment

        // Bound to viewLifecycleOwner, so back presses only navigate up while the view exists.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            findNavController().navigateUp()
        }

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 becomes step 1, matching STEP_INIT_IMAGE.
                detailHelpViewModel.setCurrentStep(position + 1)
                Log.d(
                    TAG, "Page: $position"
                )
            }
        }
        detailHelpBinding.imageViewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    private fun initObserver() {
        helpViewModel.combinedData.observe(viewLifecycleOwner) { combinedData ->
            val (section, subSection) = combinedData
            updateToolbarTitle(section, subSection)
            detailHelpViewModel.setImageCount(section, subSection)
            // A new adapter is built on every emission and replaces the previous one.
            imagePagerAdapter = ImagePagerAdapter(
                this@DetailHelpFragment, section, subSection
            )
            detailHelpBinding.imageViewPager.adapter = imagePagerAdapter
            // With zero or one image, the indicator and bottom bar are hidden and the indicator is
            // never attached, which leaves pageStepIndicator uninitialised.
            if (imagePagerAdapter.itemCount <= 1) {
                detailHelpBinding.stepIndicator.gone()
                detailHelpBinding.clBottom.gone()
                return@observe
            }
            pageStepIndicator = detailHelpBinding.stepIndicator
            pageStepIndicator.setupWithViewPager2(detailHelpBinding.imageViewPager)
        }

        detailHelpViewModel.stepImageState.observe(
            viewLifecycleOwner, stepImageObserver
        )
    }

    private fun initListener() {
        detailHelpBinding.detailHelpToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * With 3 images on item 1, the Next label moves to item 2. On item 2 the label reads Previous,
     * so a tap returns to item 1.
     */
    fun onClickEvent(view: View) {
        val currentStep = detailHelpBinding.imageViewPager.currentItem
        if (view == detailHelpBinding.txtNext) {
            // The direction comes from the button's displayed text, which the step observer sets.
            if (detailHelpBinding.txtNext.text == getString(R.string.COM_TV_SID_NEXT)) {
                // Bounds checks keep the pager within 0 to itemCount - 1.
                if (currentStep < imagePagerAdapter.itemCount - 1) {
                    detailHelpBinding.imageViewPager.currentItem += 1
                }
            } else if (currentStep > 0) {
                detailHelpBinding.imageViewPager.currentItem -= 1
            }
        } else if (view == detailHelpBinding.txtPrevious && currentStep > 0) {
            detailHelpBinding.imageViewPager.currentItem -= 1
        }
    }

    private fun updateToolbarTitle(section: Section?, subSection: SubSection?) {
        // A section takes precedence over a subsection. With both null the title is empty.
        val title = when {
            section != null -> getString(section.sectionTitleId)
            subSection != null -> getString(subSection.subTitleId)
            else -> ""
        }
        detailHelpBinding.detailHelpToolbar.title = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detailHelpBinding.imageViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        // This mirrors the check in initObserver: the indicator is only unregistered when it was
        // attached, which requires more than one item.
        if (imagePagerAdapter.itemCount > 1) {
            detailHelpBinding.stepIndicator.unregisterOnPageChangeCallbacks(
                detailHelpBinding.imageViewPager
            )
        }
        onBackPressedCallback.remove()
        // resetStep is called here because the activity-scoped DetailHelpViewModel keeps its state
        // after this view is gone.
        detailHelpViewModel.resetStep()
    }
}
