/*
 * Maps numeric input-source codes to display names as a fixed, read-only list of (code, name)
 * pairs held in a companion object.
 */
package com.samsung.android.mobilelsm.data

class InputSourceData {
    companion object {
        /**
         * The list is not ordered by code: mostly even codes come first and odd ones later, and 38
         * sits after 52. A lookup must therefore scan by the pair's first element rather than by
         * index or binary search. All 39 codes and all 39 names are unique, so a first-match
         * search in either direction is unambiguous. A code that is absent finds no pair.
         */
        val inputSources = listOf(
            Pair(4, "S-Video"),
            Pair(12, "AV1 (AV)"),
            Pair(14, "Ext. (SCART1)"),
            Pair(20, "PC"),
            Pair(30, "BNC"),
            Pair(32, "MagicInfo"),
            Pair(34, "HDMI1 PC"),
            Pair(36, "HDMI2 PC"),
            Pair(50, "HDMI3 PC"),
            Pair(52, "HDMI4 PC"),
            Pair(38, "DisplayPort2"),
            Pair(54, "SDI2"),
            Pair(56, "SDI4"),
            Pair(64, "TV (DTV)"),
            Pair(80, "Plug In Module"),
            Pair(86, "OCM"),
            Pair(96, "MagicInfo S"),
            Pair(98, "Internal/USB"),
            Pair(100, "IWB"),
            Pair(102, "Remote Workspace"),
            Pair(104, "Multi View"),
            Pair(8, "Component"),
            Pair(13, "AV2"),
            Pair(24, "DVI"),
            Pair(31, "DVI_VIDEO"),
            Pair(33, "HDMI1"),
            Pair(35, "HDMI2"),
            Pair(37, "DisplayPort"),
            Pair(39, "DisplayPort3"),
            Pair(49, "HDMI3"),
            Pair(51, "HDMI4"),
            Pair(53, "SDI1"),
            Pair(55, "SDI3"),
            Pair(85, "HDBaseT"),
            Pair(97, "Wifi/Screen Mirroring"),
            Pair(99, "Custom App"),
            Pair(101, "Web Browser"),
            Pair(103, "KIOSK"),
            Pair(105, "SmartView++")
        )
    }
}
