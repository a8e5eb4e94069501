/*
 * Keeps a recent help-search list, capped at LIMIT_ITEM_RECENT_SEARCH and free of duplicates, and
 * stores it as JSON in DataStore.listHistorySearch. It also flattens TableOfContents into
 * listSection. Callers load the stored list with getRecentSearchListFromLocal before editing it;
 * addRecentData and removeRecentData change the list in memory and then write the whole list back.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.recentsearch

import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.TableOfContents
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter.toStringByGson
import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore

class RecentSearchViewModel : ViewModel() {
    var listSection = arrayListOf<Section>()
    val listRecentSearch: ArrayList<String> = arrayListOf()

    fun getRecentSearchListFromLocal() {
        // Clearing first means a repeated load replaces the list instead of appending a second
        // copy.
        listRecentSearch.clear()
        val data = DataStore.listHistorySearch
        val type = TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
        // An empty stored value gives an empty list, so Gson never parses it.
        val listRecentSize: ArrayList<String> = if (data.isEmpty()) arrayListOf()
        else GsonConverter.gson.fromJson(data, type)
        listRecentSearch.addAll(listRecentSize)
    }

    private fun setRecentSearchListToLocal() {
        DataStore.listHistorySearch = listRecentSearch.toStringByGson()
    }

    fun addRecentData(query: String) {
        // A repeated query keeps its current position, and nothing is written to storage.
        if (listRecentSearch.contains(query)) return
        // The oldest entry sits at index 0. With 10 items, adding an 11th removes the first, so
        // the size stays 10.
        if (listRecentSearch.size >= LIMIT_ITEM_RECENT_SEARCH) {
            listRecentSearch.removeAt(0)
        }
        listRecentSearch.add(query)
        setRecentSearchListToLocal()
    }

    fun removeRecentData(query: String) {
        if (listRecentSearch.contains(query)) {
            listRecentSearch.remove(query)
        }
        // Storage is rewritten even when the query was not in the list.
        setRecentSearchListToLocal()
    }


    fun getSectionList() {
        val listSecT = arrayListOf<Section>()
        listSection.clear()
        for (section in TableOfContents.sections) {
            val subSections = section?.subSections
            // A null section also lands here, because its subSections is null, and the inner null
            // check then skips it. Sections without subsections are added with flag true;
            // subsections are added with flag false.
            if (subSections.isNullOrEmpty()) run {
                if (section != null) {
                    listSecT.add(
                        Section(
                            section.sectionId, section.sectionTitleId, true, section.content, null
                        )
                    )
                }
            }
            else for (s in subSections) {
                val itemNew =
                    Section(s.subId, s.subTitleId, false, s.content, null)
                listSecT.add(itemNew)
            }
        }
        // The list is built locally and then copied in, so listSection is cleared and refilled as
        // one step.
        listSection.addAll(
            listSecT
        )
    }

    companion object {
        private const val LIMIT_ITEM_RECENT_SEARCH = 10
    }
}
