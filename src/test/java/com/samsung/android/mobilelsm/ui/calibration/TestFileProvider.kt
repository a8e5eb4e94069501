/*
 * Serves the files of one temporary directory as content URIs, so code that opens a picked
 * document gets a name, a size and a file descriptor through a ContentResolver. uriOf encodes the
 * file name as the only path segment, and file maps the decoded last segment back into dir.
 * Insert, update and delete change nothing.
 */
package com.samsung.android.mobilelsm.ui.calibration

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File

/** Documents a file picker would hand back: content://AUTHORITY/<name> for files in [dir]. */
class TestFileProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.samsung.android.mobilelsm.test.files"
        /**
         * Created once, on first use, and shared by every test in the process, so tests must clear
         * it themselves.
         */
        val dir: File by lazy { kotlin.io.path.createTempDirectory("calib-files").toFile() }

        fun uriOf(file: File): Uri = Uri.parse("content://$AUTHORITY/${Uri.encode(file.name)}")
    }

    private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)

    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            // One row for any projection or selection; the size is the file's length on disk,
            // which is zero when the file does not exist.
            addRow(arrayOf<Any>(file(uri).name, file(uri).length()))
        }

    override fun getType(uri: Uri) = "text/plain"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
