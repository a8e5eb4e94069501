package com.samsung.android.mobilelsm.ui.newdisplay

import android.content.Context
import com.samsung.android.mobilelsm.ui.base.MyApplication

/**
 * Reads values kept in a named SharedPreferences file of the application. A key never written
 * reads as 0.
 */
object Settings {
    const val fileName = "settings"
    const val lastLogin = "last_login"

    /**
     * The fileName parameter hides the fileName constant in this function. Pass Settings.fileName
     * to read the "settings" file.
     */
    fun getLong(fileName: String, key: String): Long =
        MyApplication.getInstance()
            .getSharedPreferences(fileName, Context.MODE_PRIVATE)
            .getLong(key, 0L)
}
