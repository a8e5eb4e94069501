/*
 * Turns a content or file Uri into a filesystem path string, or returns null when it cannot.
 * getPath can first turn a tree Uri into the Uri of the tree's root document. For document Uris it
 * then picks a case by authority: external-storage ids become a path directly, while downloads and
 * media ids are rewritten into a new Uri and query selection. A resulting content Uri is queried
 * for its MediaStore DATA column, and a file Uri returns its own path.
 */
package com.samsung.android.mobilelsm.utils.storage

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log

object PathUtil {
    private val TAG = PathUtil::class.simpleName
    fun getPath(context: Context, uri: Uri, isTree: Boolean = false): String? {
        Log.d(TAG, "getPath: Entry")

        // Shadows the parameter so the branches below can replace the Uri that the final query
        // uses.
        var uri = uri
        //isTree = true -> get the directory
        if (isTree)
            uri = DocumentsContract.buildDocumentUriUsingTree(
                uri,
                DocumentsContract.getTreeDocumentId(uri)
            )

        // These stay null except in the media branch, so other content Uris are queried without a
        // row filter.
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (DocumentsContract.isDocumentUri(
                context.applicationContext,
                uri
            )
        ) {
            Log.d(TAG, "getPath: is document")
            if (isExternalStorageDocument(uri)) {
                Log.d(TAG, "getPath: is external")
                val docId = DocumentsContract.getDocumentId(uri)
                // Document ids here have the form "volume:relative/path"; split[1] is joined to
                // the primary external storage root, or to the volume's mount under /storage, so for
                // "primary:Download/a.txt" the result is ".../Download/a.txt".
                val split =
                    docId.split(":".toRegex())
                        .toTypedArray()
                // The match ignores case, so "PRIMARY:..." also resolves under the external
                // storage directory.
                if ("primary".equals(split[0], ignoreCase = true))
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                // Any other volume is joined under /storage; for example, "1234-ABCD:Music/s.mp3"
                // gives "/storage/1234-ABCD/Music/s.mp3".
                return "/storage/" + split[0] + "/" + split[1]
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // The downloads document id is parsed as a long; a non-numeric id returns null.
                uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id.toLongOrNull() ?: return null
                )
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split(":".toRegex())
                        .toTypedArray()
                val type = split[0]
                // A type other than these three leaves uri as the document Uri, but the _id
                // selection below is still applied to it.
                when (type) {
                    "image" -> {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                // For "image:42", the query runs on the Images external Uri with _id=42.
                selection = "_id=?"
                selectionArgs = arrayOf(
                    split[1]
                )
            }
        }
        // A Uri with no scheme matches neither branch and ends at null.
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            Log.d(TAG, "getPath: is content ")

            val projection = arrayOf(
                MediaStore.Images.Media.DATA
            )
            try {
                val cursor =
                    context.contentResolver.query(
                        uri,
                        projection,
                        selection,
                        selectionArgs,
                        null
                    )
                if (cursor != null) {
                    Log.d(TAG, "getPath: cursor")
                    val column_index =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // Only the first row is read; an empty cursor falls through to return null.
                    if (cursor.moveToFirst()) {
                        Log.d(TAG, "getPath: move to first")
                        return cursor.getString(column_index)
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "getPath: exception $e")
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }

    /**
     * The authority checks are exact, case-sensitive string comparisons.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
