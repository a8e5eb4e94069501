/*
 * Two no-op button hooks a dialog can call; implementers override either one.
 */
package com.samsung.android.mobilelsm.listener

interface DialogTwoButtonCallBack {
    fun firstListener() {}
    fun secondListener() {}
}
