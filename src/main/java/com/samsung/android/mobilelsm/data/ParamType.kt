/*
 * String keys naming parameter actions (get and set), the kinds of control a parameter is shown
 * with, an export-only marker, and the Low and High level labels.
 */
package com.samsung.android.mobilelsm.data

class ParamType {
    companion object {
        const val GET = "get"
        const val SET = "set"
        const val SLIDER_BAR = "sliderBar"
        const val SWITCH_BUTTON = "switch"
        const val SPINNER = "spinner"
        const val DOUBLE_SPIN = "doubleSpinner"
        const val TRIPLE_SPIN = "tripleSpinner"
        const val SPIN_CONTROL = "spinControl"
        const val EDIT_TEXT = "editText"
        const val FULL_LIST = "fullList"
        const val OPTION = "options"
        const val SUB_LIST = "subList"
        const val TEXTVIEW = "textView"
        const val BUTTON = "button"
        const val ONLY_EXPORT = "export"

        /**
         * These two hold capitalized words, unlike the lower camel case keys above.
         */
        const val LOW = "Low"
        const val HIGH = "High"
    }
}
