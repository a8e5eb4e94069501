/*
 * Holds a nullable source name and value, plus a fixed HDMI start-index constant.
 */
package com.samsung.android.mobilelsm.data.model.device

data class UHDColorData(val sourceName: String? = null, val sourceValue: Int? = null) {
    companion object {
        const val HDMI_UHD_COLOR_DATA_START_INDEX: Int = 7
    }
}
