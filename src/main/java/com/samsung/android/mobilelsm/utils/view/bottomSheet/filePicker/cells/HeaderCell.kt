/*
 * Shows a section title in a FrameLayout holding one TextView, and marks the layout as an
 * accessibility heading. The shorter constructors chain to the five-argument one, supplying the
 * title color, padding 21, top margin 15 and bottom margin 0 as defaults. LayoutHelper.createFrame
 * sets the text view's margins, and setHeight later reads the top margin back from those layout
 * params.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.cells

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.LayoutHelper

class HeaderCell : FrameLayout {
    private var textView: TextView = TextView(context)

    constructor(context: Context) : this(context, R.color.title, 21, 15)

    constructor(context: Context, textColorKey: Int, padding: Int, topMargin: Int) : this(
        context,
        textColorKey,
        padding,
        topMargin,
        0
    )

    private var mHeight = 40

    constructor(
        context: Context,
        textColorKey: Int,
        padding: Int,
        topMargin: Int,
        bottomMargin: Int
    ) : super(context) {
        // Property initializers run after super(context) and before this body, so textView already
        // exists and mHeight is 40. With the default top margin of 15, the minimum height becomes
        // Utils.dp(25f).
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            15f
        )
        textView.setTypeface(
            getTypeface(
                "font/roboto.xml"
            )
        )
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        textView.setMinHeight(Utils.dp((mHeight - topMargin).toFloat()))
        textView.setTextColor(getThemedColor(textColorKey))
        // The tag keeps the color resource id on the text view.
        textView.tag = textColorKey
        addView(
            textView, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT,
                (LayoutHelper.MATCH_PARENT).toFloat(),
                Gravity.TOP or Gravity.LEFT,
                padding.toFloat(),
                topMargin.toFloat(),
                padding.toFloat(),
                bottomMargin.toFloat()
            )
        )
        ViewCompat.setAccessibilityHeading(this, true)
    }

    fun setHeight(value: Int) {
        if (textView != null) {
            mHeight = value
            // The top margin read here is already the Utils.dp result from createFrame, and the
            // cast holds because addView attached FrameLayout.LayoutParams.
            textView!!.minHeight = Utils.dp(value.toFloat()) - (textView?.layoutParams as FrameLayout.LayoutParams).topMargin
        }
    }

    private fun getThemedColor(key: Int) =
        context.getColor(key)

    fun setText(text: CharSequence) {
        textView?.setText(text)
    }

    private fun getTypeface(assetPath: String): Typeface? {

        return try {
            // Loads the bundled roboto font resource, and assetPath appears only in the log
            // message. On failure it returns null, so setTypeface falls back to the default
            // typeface.
            ResourcesCompat.getFont(context, R.font.roboto)
        } catch (e: Exception) {
            Log.e(
                TAG,
                "Could not get typeface '" + assetPath + "' because " + e.message
            )
            null
        }
    }

    companion object {
        val TAG = "HeaderCell"
    }
}
