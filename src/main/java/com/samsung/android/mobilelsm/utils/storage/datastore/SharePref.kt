/*
 * Wraps one private SharedPreferences file named after the app package, with read and write
 * overloads for String, Boolean, Long and Int. The constants are the keys DataStore passes in.
 * init must run before any read or write, because each dereferences the stored instance with !!
 * and throws NullPointerException otherwise. Writes use apply, so a following read sees the value
 * at once while the disk write happens in the background.
 */
package com.samsung.android.mobilelsm.utils.storage.datastore

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object SharePref {
    private var mSharedPref: SharedPreferences? = null
    const val MODEL_SUPPORTED = "model supported"
    const val ASK_UPDATED = "ask updated"
    const val CLEAR_TIME = "CLEAR_TIME"
    const val AGREE_POLICY = "agree policy"
    const val LIMIT_DAY_LOG ="LIMIT_DAY_LOG"
    const val IS_KEEP_LOG = "IS_KEEP_LOG"
    const val LIST_RECENT_SEARCH = "LIST_RECENT_SEARCH"
    const val TEMPERATURE_SCALE = "temperatureScale"
    const val TEMPERATURE_ALERT = "temperatureAlert"
    const val SEEKBAR_PROGRESS = "seekbarProgress"
    const val TEMPERATURE_ALERT_TOGGLE = "temperatureAlertToggle"
    const val CAMERA_PERMISSION_REJECTED = "cameraPermissionRejected"
    const val LIST_HISTORY_SEARCH = "LIST_HISTORY_SEARCH"


    /**
     * Only the first call takes effect; later calls keep the first instance, whatever context they
     * pass.
     */
    fun init(context: Context) {
        if(mSharedPref == null) mSharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, as
     * SharedPreferences does for each typed getter.
     */
    fun read(key: String, defValue: String): String {
        val value = mSharedPref!!.getString(key, defValue)!!
        Log.d("SharedPref", "read:$value");
        return mSharedPref!!.getString(key, defValue)!!
    }

    fun write(key: String, value: String) {
        Log.d("SharedPref", "write: $value");
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putString(key, value)
        prefsEditor.apply()
    }

    fun read(key: String, defValue: Boolean): Boolean {
        Log.d("SharedPref", "read:" + mSharedPref!!.getBoolean(key, defValue));
        return mSharedPref!!.getBoolean(key, defValue)
    }

    fun write(key: String, value: Boolean) {
        Log.d("SharedPref", "write: $value");
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putBoolean(key, value)
        prefsEditor.apply()
    }

    fun read(key: String, defValue: Long): Long {
        Log.d("SharedPref", "read:" + mSharedPref!!.getLong(key, defValue));
        return mSharedPref!!.getLong(key, defValue)
    }

    fun write(key: String, value: Long) {
        Log.d("SharedPref", "write: $value");
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putLong(key, value)
        prefsEditor.apply()
    }

    /**
     * Unlike the other overloads, the Int pair logs nothing.
     */
    fun read(key: String, defValue: Int): Int {
        return mSharedPref!!.getInt(key, defValue)
    }

    fun write(key: String, value: Int) {
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putInt(key, value).apply()
    }
}
