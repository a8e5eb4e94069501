/*
 * Static helpers for expand and collapse UI: they rotate an arrow over 200 ms, or pass fade and
 * slide visibility changes on to View extensions.
 */
package com.samsung.android.mobilelsm.utils.animation

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.samsung.android.mobilelsm.utils.ext.fadeVisibility
import com.samsung.android.mobilelsm.utils.ext.slideVisibility

class Animations {

    companion object {

        private val TAG = Animations::class.java.simpleName

        /**
         * Expanded rotates to 180 degrees and collapsed back to 0; the rotation is absolute, so
         * repeated calls with the same flag leave the view where it is.
         */
        fun toggleArrow(view: View, isExpanded: Boolean) {
            Log.d(TAG, "toggleArrow: Entry - isExpanded: $isExpanded")
            if (isExpanded) {
                view.animate().setDuration(200).rotation(180f)
            } else {
                view.animate().setDuration(200).rotation(0f)
            }
        }

        /**
         * This overload uses the opposite mapping, expanded to 0 and collapsed to 180, so the
         * static type of the reference passed decides which way the arrow points.
         */
        fun toggleArrow(imageView: AppCompatImageView, isExpanded: Boolean) {
            Log.d(TAG, "toggleArrow - AppCompatImageView: Entry - isExpanded: $isExpanded")
            if (isExpanded) {
                imageView.animate().setDuration(200).rotation(0f)
            } else {
                imageView.animate().setDuration(200).rotation(180f)
            }
        }

        /**
         * A null view is ignored; otherwise parent, flag and duration go unchanged to
         * fadeVisibility.
         */
        fun toggleUIWithFadeAnim(view: View?, parent: ViewGroup, isExpanded: Boolean, duration: Long) {
            view?.let {
                it.fadeVisibility(parent, isExpanded, duration)
            }
        }

        /**
         * Same as the fade helper, but gravity also goes to slideVisibility.
         */
        fun toggleUIWithSlideAnim(view: View?, parent: ViewGroup, isExpanded: Boolean, duration: Long, gravity: Int) {
            view?.let {
                it.slideVisibility(parent, isExpanded, duration, gravity)
            }
        }
    }
}
