/*
 * A single shared no-argument callback whose invoke runs no statements.
 */
package com.samsung.android.mobilelsm.ui.search

internal object SearchFragmentOnResumeCallback: () -> Unit {
    override fun invoke(){
        //TODO : on Resume
    }
}
