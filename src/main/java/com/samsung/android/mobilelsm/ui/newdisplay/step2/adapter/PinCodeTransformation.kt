/*
 * Masks a PIN field so each character shows as '*' while the reported length still matches the
 * real text.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.text.method.PasswordTransformationMethod
import android.view.View

class PinCodeTransformation : PasswordTransformationMethod() {
	override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
		// A null source throws because of the non-null assertion.
		return PinCharSequence(source!!)
	}

	inner class PinCharSequence(private val source: CharSequence): CharSequence {
		/**
		 * Keeping the source's length lets cursor and selection offsets line up with the real
		 * text.
		 */
		override val length: Int
			get() = source.length

		override fun get(index: Int): Char {
			return '*'
		}

		/**
		 * Returns masked characters, not the real ones, for any sub-range.
		 */
		override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
			return PinCharSequence(source.subSequence(startIndex, endIndex))
		}
	}
}
