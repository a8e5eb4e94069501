/*
 * Sets up process-wide state when the app starts: it initializes SharePref, stores the instance
 * returned by getInstance, chains a crash handler, and fills SLog's version, OS and device fields.
 * It then starts an IO coroutine that writes every LogDataStore.logMonitoring emission to the
 * local database through MdcDataStore. Calling getInstance before onCreate assigns the lateinit
 * field throws.
 */
package com.samsung.android.mobilelsm.ui.base

import android.app.Application
import android.os.Build
import android.text.TextUtils
import com.samsung.android.log.SLog
import com.samsung.android.log.data.LogDataStore
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.utils.storage.datastore.SharePref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch

class MyApplication : Application() {

    val myCoroutineScope = CoroutineScope(Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        SharePref.init(applicationContext)
        instance = this
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The type check keeps an already installed MyExceptionHandler from being wrapped again.
        if (defaultHandler !is MyExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(MyExceptionHandler(defaultHandler = defaultHandler))
        }


        try {
            SLog.versionName = packageManager.getPackageInfo(packageName, 0).versionName.toString()
            SLog.androidVersion = Build.VERSION.RELEASE
            SLog.modelNamePhone = getDeviceName()
        } catch (e: Exception) {
            SLog.versionName = ""
            SLog.androidVersion = ""
            SLog.modelNamePhone = ""
        }

        // collectIndexed suspends until the flow completes, so this coroutine keeps inserting logs
        // for that long. The index is ignored.
        myCoroutineScope.launch {
            //await collecting data from flow
            LogDataStore.logMonitoring.collectIndexed { _, it ->
                MdcDataStore.insertLogToDB(it)   //insert into local db
            }

        }


    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive. For example, "samsung" with "samsung SM-X" gives "Samsung
        // SM-X", and "Google" with "Pixel 7" gives "Google Pixel 7".
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private fun capitalize(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val arrOfChars = s.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arrOfChars) {
            // For example, "sm-x note" becomes "Sm-x Note". Non-letters before a word's first
            // letter leave the flag set.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    companion object {
        init {
            System.loadLibrary("opencv_java3")
        }


        private lateinit var instance: MyApplication
        fun getInstance(): MyApplication {
            return instance
        }
    }


}
