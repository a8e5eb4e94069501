/*
 * Lets an adapter take its whole data set of type T in one call.
 */
package com.samsung.android.mobilelsm.utils.binding

interface BindableAdapter<T> {
    fun setData(data: T)
}
