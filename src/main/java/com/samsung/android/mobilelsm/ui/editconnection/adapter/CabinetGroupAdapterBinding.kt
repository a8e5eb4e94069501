/*
 * Binds the enableOKButton attribute so the TextView turns blue when the flag is true and grey
 * otherwise, while its enabled state stays untouched.
 */
package com.samsung.android.mobilelsm.ui.editconnection.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.samsung.android.mobilelsm.R

import kotlin.jvm.JvmStatic

object CabinetGroupAdapterBinding {
    @JvmStatic
    @BindingAdapter("enableOKButton")
    fun bindEnabledOKButton(textView: TextView, isEnable: Boolean) {
        if (isEnable) {
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.color_text_blue
                )
            )
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.color_grey
                )
            )
        }
    }

}
