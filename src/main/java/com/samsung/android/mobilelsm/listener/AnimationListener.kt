/*
 * Gives every Animation.AnimationListener callback an empty default body, so implementers override
 * only the events they need.
 */
package com.samsung.android.mobilelsm.listener

import android.view.animation.Animation

interface AnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }
}
