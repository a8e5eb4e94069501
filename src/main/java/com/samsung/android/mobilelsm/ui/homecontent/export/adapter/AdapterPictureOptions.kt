package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import com.samsung.android.mobilelsm.data.model.features.Param

/**
 * Handle picture options adapter
 *
 */
class AdapterPictureOptions (
    val params: MutableList<Param>
) : AdapterExportDevice{

    /**
     * Names of tags to remove
     */
    val removeTags = arrayListOf(
        "Video Wall",
    )
    /**
     * First: name of tag need to rename
     * Second: name of tag which is expected
     */
    val changeTags = arrayListOf(
        "Multi-Link HDR" to "MultiLinkHDR"
    )

    override fun getParamList(): List<Param> {
        // Removal runs before the renames, so it matches the original names.
        params.removeAll { param -> removeTags.contains(param.name) }
        changeTags.forEach { tag ->
            params.filter {
                it.name == tag.first
            }.forEach { param ->
                param.name = tag.second
            }
        }
        return params
    }
}
