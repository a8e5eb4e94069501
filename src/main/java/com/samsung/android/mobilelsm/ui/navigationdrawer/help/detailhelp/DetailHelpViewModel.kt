/*
 * Tracks which help step is shown and how many images the current help entry has, and merges both
 * into one observable pair that changes when either value changes.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailhelp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection

class DetailHelpViewModel : ViewModel() {
    private val _currentStep = MutableLiveData(1)
    private val _imageCount = MutableLiveData<Int>()
    private val _stepImageState = MediatorLiveData<Pair<Int?, Int?>>()

    val currentStep: LiveData<Int> get() = _currentStep
    val imageCount: LiveData<Int> get() = _imageCount
    val stepImageState: LiveData<Pair<Int?, Int?>> get() = _stepImageState

    /**
     * Each source re-emits with the latest value of the other, so before setImageCount runs the
     * pair is (1, null).
     */
    init {
        // Update state when either property changes
        _stepImageState.addSource(_currentStep) { step ->
            _stepImageState.value = Pair(step, _imageCount.value)
        }

        _stepImageState.addSource(_imageCount) { count ->
            _stepImageState.value = Pair(_currentStep.value, count)
        }
    }

    fun setCurrentStep(step: Int) {
        _currentStep.value = step
    }

    fun setImageCount(section: Section?, subSection: SubSection?) {
        _imageCount.value = getTotalImageCount(section, subSection)
    }

    private fun getTotalImageCount(section: Section?, subSection: SubSection?): Int {
        return when {
            // A non-null section wins even when its content is null, giving 0 instead of falling
            // through to subSection; a section with 4 content items gives 4.
            section != null -> section.content?.size ?: 0
            subSection != null -> subSection.content.size
            else -> 0
        }
    }

    fun resetStep() {
        // postValue applies later on the main thread, so a setCurrentStep made on the main thread
        // right after this is overwritten by 1.
        _currentStep.postValue(1)
    }
}
