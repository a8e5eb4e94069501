/*
 * Starts system document-creation screens from a fragment, and builds or creates local paths.
 * createFolder and createFile both send ACTION_CREATE_DOCUMENT, open at the downloads documents
 * provider, and use the same REQUEST_CODE. The fragment's result handler therefore receives both
 * under one code.
 */
package com.samsung.android.mobilelsm.utils.storage

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

import androidx.fragment.app.Fragment

import java.io.File

object StorageUtils {
    private const val PICKER_URI = "content://com.android.providers.downloads.documents/"
    const val REQUEST_CODE = 61726

    const val  LSM_FOLDER = "LSM/"

    const val FILE_PICKER_TYPE_TEXT = "txt"
    /**
     * Several extensions are packed into one comma-separated string.
     */
    const val FILE_PICKER_TYPE_FIRMWARE = "txt, bem, img, bin, json, zip"
    const val FILE_PICKER_TYPE_JSON = "json"
    const val FILE_PICKER_TYPE_XML = "xml"
    const val FILE_PICKER_TYPE_CSV = "csv"

    /**
     * "/storage/emulated/0/LSM/a.txt" gives "sdcard/LSM/a.txt"; a path without "/0/" is appended
     * whole, so "/data/x" gives "sdcard//data/x".
     */
    fun getExternalDir(path: String) : String = "sdcard/" + path.substringAfter("/0/")

    fun createFolder(fragment: Fragment, name: String) {
        Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = DocumentsContract.Document.MIME_TYPE_DIR
            putExtra(Intent.EXTRA_TITLE, name)
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(PICKER_URI))
            fragment.startActivityForResult(this, REQUEST_CODE)
        }
    }

    fun createFile(fragment: Fragment, name: String) {
        Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/txt"
            putExtra(Intent.EXTRA_TITLE, name)
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(PICKER_URI))
            fragment.startActivityForResult(this, REQUEST_CODE)
        }
    }

    /**
     * mkdir creates only the last segment, so path must already exist; its result is ignored.
     */
    fun createSubFolder(path: String, child: String) {
        val file = File(path, child)
        if (!file.exists()) {
            file.mkdir()
        }
    }
}
