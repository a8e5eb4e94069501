package com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar

import android.text.InputFilter
import android.text.Spanned
import android.util.Log

class MaxMinFilter(
    private val maxValue: Int,
    private val minValue: Int
): InputFilter {
    private val TAG = MaxMinFilter::class.simpleName

    constructor(maxString: String, minString: String) :this(maxString.toInt(), minString.toInt())

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // A deletion is kept, so the field can be cleared and retyped.
            if (start == end) return null
            // The candidate value is the current text with the edited range replaced by the new characters.
            val input = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString().let {
                // A blank field or a lone minus sign counts as 0, so clearing the field or
                // starting a negative number is allowed.
                if(it.isBlank() || it == "-") "0".toInt()
                else it.toInt()
            }

            if (isInRange(minValue, maxValue, input)) return null
        } catch (nfe: NumberFormatException) {
            Log.e(TAG, "Error --> ${nfe.message}")
        }
        // Returning an empty string rejects the edit, while returning null keeps it.
        return ""
    }

    private fun isInRange(a: Int, b: Int, c: Int):Boolean{
        // The bounds may be given in either order.
        return if(b > a) c in a..b else c in b..a
    }
}
