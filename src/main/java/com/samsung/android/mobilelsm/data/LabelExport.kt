/*
 * Four pairs of tag strings for export sections, with the opening tag as first and the matching
 * closing tag as second.
 */
package com.samsung.android.mobilelsm.data

class LabelExport {
    companion object {
        val GRADATIONRGB = "<GradationRGB-PEAK>"  to  "</GradationRGB-PEAK>"
        val MODULERGB = "<ModuleRGB-PEAK>"   to   "</ModuleRGB-PEAK>"
        val MODULEEDGE = "<ModuleEdge>"  to  "</ModuleEdge>"
        val CABINETRGB = "<CabinetRGB-PEAK>"   to   "</CabinetRGB-PEAK>"


    }
}
