/*
 * Sends serializer debug and error messages to Android's log under one tag, and prefixes each
 * error message with "[ERROR]".
 */
package com.samsung.android.mobilelsm.utils.converter.xml

import android.util.Log

class AndroidLogger : XmlSerializerLogger {
    override fun debug(logMessage: String?) {
        // A null message throws here, while the error methods print "null".
        Log.d(TAG, logMessage!!);
    }

    override fun error(errorMsg: String?) {
        Log.e(TAG, prepareErrorMsg(errorMsg));
    }

    override fun error(errorMsg: String?, error: Throwable?) {
        Log.e(TAG, prepareErrorMsg(errorMsg), error);
    }

    private fun prepareErrorMsg(msg: String?): String {
        return "[ERROR] $msg";
    }

    companion object {
        private const val TAG = "SimpleXml";
    }
}
