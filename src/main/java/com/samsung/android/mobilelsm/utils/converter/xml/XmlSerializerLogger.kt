/*
 * Logging callbacks for debug messages and for errors, optionally with a throwable.
 */
package com.samsung.android.mobilelsm.utils.converter.xml

interface XmlSerializerLogger {
    fun debug(logMessage: String?)

    fun error(errorMsg: String?)

    fun error(errorMsg: String?, error: Throwable?)
}
