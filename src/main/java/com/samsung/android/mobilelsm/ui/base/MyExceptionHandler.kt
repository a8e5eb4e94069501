package com.samsung.android.mobilelsm.ui.base

import android.util.Log
import com.samsung.android.log.model.LogMonitoring
import com.samsung.android.mobilelsm.data.MdcDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Calendar

/**
 * Records a crash, then hands the exception to the wrapped handler (or prints it when there is none).
 */
class MyExceptionHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        Log.d(MyExceptionHandler::class.simpleName, "uncaughtException Entry")
        val stackTrace = StringWriter()
        // The full stack trace, causes included, becomes the stored log text.
        ex.printStackTrace(PrintWriter(stackTrace))
        val errorReport = stackTrace.toString()

        // Insert into database
        saveCrashToDatabase(errorReport)

        // Pass the exception to the default handler
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex) else System.err.print(errorReport)
    }

    private fun saveCrashToDatabase(crashLog: String) {

        // The insert completes before this returns, so the record is stored before the default
        // handler ends the process.
        runBlocking(Dispatchers.IO) {
            val currentTime = Calendar.getInstance()
            val data =
                LogMonitoring(category = "Crash", timeStamp = currentTime, data = crashLog)
            MdcDataStore.insertLogToDB(data)
            Log.d(MyExceptionHandler::class.simpleName, "Insert Done Entry")
        }
    }
}
