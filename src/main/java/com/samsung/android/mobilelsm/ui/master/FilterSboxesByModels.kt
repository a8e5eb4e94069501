/*
 * Narrows the fragment's flat and grouped device lists in place to devices whose model name
 * matches a selected model, either directly or in its toStringRegexHideNumber("*") form. It also
 * flags the device whose IP equals the store's selected device as target. Groups left with no
 * matching device are dropped.
 */
package com.samsung.android.mobilelsm.ui.master

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.utils.ext.toStringRegexHideNumber

// filterSboxesByModels 함수: 선택된 모델 이름으로 기기 리스트 필터링
internal fun MasterFragment.filterSboxesByModels(models: List<String>) {
    // 선택된 모델 이름으로 기기 리스트 필터링
    val filteredSboxList = ArrayList<Sbox>()
    mSBoxList.forEach {
        // An empty models list matches nothing, so every device is removed.
        if (models.any { modelName ->
                it.info.modelName == modelName || it.info.modelName.toStringRegexHideNumber(
                    "*"
                ) == modelName
            }) {
            filteredSboxList.add(it)
        }
    }

    filteredSboxList.forEach {
        // Flags only a device whose IP matches MdcDataStore.selectedSbox.ip and resets the flag to
        // false on every other kept device.
        it.isTarget = it.ip == MdcDataStore.selectedSbox.ip
    }

    val filteredSBoxL = ArrayList<Pair<Int, MutableList<Sbox>>>()
    val filteredGroupId = ArrayList<SboxGroup>()
    mGroupSBoxList.forEach {
        val filteredList = ArrayList<Sbox>()
        it.listSbox.forEach { sbox ->
            if (models.any { modelName ->
                    sbox.info.modelName == modelName || sbox.info.modelName.toStringRegexHideNumber(
                        "*"
                    ) == modelName
                }) {
                filteredList.add(sbox)
            }
        }

        filteredList.forEach {
            it.isTarget = it.ip == MdcDataStore.selectedSbox.ip
        }

        // Every group gets a pair keyed by its id, even when empty, but only groups with matches
        // are kept.
        filteredSBoxL.add(Pair(it.id, filteredList))

        if (filteredList.isNotEmpty()) {
            filteredGroupId.add(it)
        }
    }

    filteredGroupId.forEach { groupSbox ->
        filteredSBoxL.forEach { filteredSBox ->
            if (groupSbox.id == filteredSBox.first) {
                // Mutates the kept group objects themselves. Example: group 3 holds A (model X)
                // and B (model Y), and models is [X], so its listSbox becomes [A].
                groupSbox.listSbox.clear()
                groupSbox.listSbox.addAll(filteredSBox.second)
            }
        }
    }

    // Both lists are emptied and refilled, so after this call the fragment sees only the filtered
    // devices and groups.
    mGroupSBoxList.clear()
    mSBoxList.clear()

    mGroupSBoxList.addAll(filteredGroupId)
    mSBoxList.addAll(filteredSboxList)
}
