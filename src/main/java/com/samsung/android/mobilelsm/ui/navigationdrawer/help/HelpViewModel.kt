/*
 * Holds help screen state: the table-of-contents section list with per-section expansion flags,
 * and the chosen section and subsection. Section and subsection each have their own LiveData, and
 * a mediator republishes them as one pair whenever either changes, taking the other side's current
 * value. Callers clear one side before setting the other, so the pair holds a single selection.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.TableOfContents

class HelpViewModel : ViewModel() {

    private var sectionList = listOf<Section?>()
    val sectionListLiveData = MutableLiveData(sectionList)

    private val _section = MutableLiveData<Section>()

    private val _subSection = MutableLiveData<SubSection>()

    /**
     * Example: resetSubSection then setSection(s) emits (previous section, null) and later (s,
     * null).
     */
    private val _combinedData = MediatorLiveData<Pair<Section?, SubSection?>>()
    val combinedData: LiveData<Pair<Section?, SubSection?>>
        get() = _combinedData

    init {
        _combinedData.addSource(_section) { section ->
            _combinedData.value = Pair(section, _subSection.value)
        }

        _combinedData.addSource(_subSection) { subSection ->
            _combinedData.value = Pair(_section.value, subSection)
        }

        sectionList = TableOfContents.getSections()
        sectionListLiveData.value = sectionList
    }

    // Toggles the clicked section and resets every other section to expandable
    fun expand(sectionId: Int) {
        // Example: flags [false, true], clicking the first gives [true, true], clicking it again
        // gives [false, true]; null entries stay null.
        val updatedSectionList = sectionList.map { section ->
            if (section != null && section.sectionId == sectionId) {
                section.copy(isExpandable = !section.isExpandable)
            } else {
                section?.copy(isExpandable = true)
            }
        }
        sectionList = updatedSectionList
        sectionListLiveData.value = updatedSectionList
    }

    fun setSection(section: Section) {
        // Setters post while resets assign directly, so a reset always lands before a set made
        // right after it.
        _section.postValue(section)
    }

    fun setSubSection(subSection: SubSection) {
        _subSection.postValue(subSection)
    }

    fun resetSection() {
        _section.value = null
    }

    fun resetSubSection() {
        _subSection.value = null
    }

}
