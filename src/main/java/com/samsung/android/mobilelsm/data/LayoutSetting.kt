/*
 * Integer codes 0 to 3 choosing how a layout is set: automatically, manually, by import, or by
 * export.
 */
package com.samsung.android.mobilelsm.data

class LayoutSetting {
    companion object {
        const val AUTO_SET_LAYOUT = 0
        const val SET_LAYOUT_MANUALLY = 1
        const val IMPORT_LAYOUT = 2
        const val EXPORT_LAYOUT = 3

    }

}
