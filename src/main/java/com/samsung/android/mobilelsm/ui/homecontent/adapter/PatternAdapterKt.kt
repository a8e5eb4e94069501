/*
 * Declares a file-private log tag and nothing else.
 */
@file:JvmName("PatternAdapterKt")

package com.samsung.android.mobilelsm.ui.homecontent.adapter

private const val TAG = "PatternAdapter"
