/*
 * Callback contract for a component that triggers a "next" action.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.callback

interface onButtonNext {
    fun actionNext()
}
