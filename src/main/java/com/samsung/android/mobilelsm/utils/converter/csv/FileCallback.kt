/*
 * Receives the outcome of making a file: the file itself, or an error message.
 */
package com.samsung.android.mobilelsm.utils.converter.csv

import java.io.File

interface FileCallback {
    fun onSuccess(file: File)

    fun onFail(err: String)
}
