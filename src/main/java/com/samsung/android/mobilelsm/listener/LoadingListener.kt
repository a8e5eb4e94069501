/*
 * Abstract show/hide pair with no defaults, so every implementer must supply both.
 */
package com.samsung.android.mobilelsm.listener

interface LoadingListener {
    fun showLoading()
    fun hideLoading()
}
