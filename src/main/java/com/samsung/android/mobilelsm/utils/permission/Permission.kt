/*
 * Groups runtime permission checks and requests with file and folder picker launches, all as
 * companion functions taking an activity or fragment. The checkPermission overloads test each
 * permission with checkSelfPermission and, when any is missing, start the system request
 * themselves and return false, so the answer arrives later in the host's result callback.
 * verifyPermissions instead hands only the missing permissions to a callback to request and keeps
 * that callback in a static field, which onRequestPermissionsResult later uses to report all
 * granted or the denied list. The pickers build document or document-tree intents and deliver them
 * through a supplied launcher or startActivityForResult.
 */
package com.samsung.android.mobilelsm.utils.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.utils.ext.checkSelfPermissionCompat
import com.samsung.android.mobilelsm.utils.ext.getMainActivity

class Permission {
    interface VerifyPermissionsCallback {
        fun onPermissionAllGranted(requestCode: Int)
        fun onPermissionDeny(permissions: Array<String>)
        /**
         * Receives only the permissions still missing, with the request code given to
         * verifyPermissions.
         */
        fun requestPermissionsCallback(permissions: Array<String>, requestCode: Int)
    }

    companion object {
        private val TAG = Permission::class.simpleName
        const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1
        const val REQUEST_CODE_BROWSE_FILE_CALIBRATION = 3
        const val REQUEST_CODE_POST_NOTIFICATIONS = 4
        const val REQUEST_CODE_BROWSE_FILE = 5
        const val REQUEST_CODE_EXPORT = 6
        const val REQUEST_CODE_BROWSE_DIRECTORY = 7
        /**
         * All checkPermission overloads request with this code, including the one given its own
         * permission list.
         */
        const val REQUEST_CODE_READ_WRITE_FILE = 8
        const val REQUEST_CODE_READ_WRITE_FILE_FOR_LCD_VW = 9
        /**
         * The single-argument checks require all three of these to be granted.
         */
        private val permission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        /**
         * Set only when verifyPermissions finds something missing and never reset to null in this
         * class; while it is null, onRequestPermissionsResult does nothing.
         */
        private var callbackMultiple: VerifyPermissionsCallback? = null
        /**
         * Returns true when all three are granted; otherwise starts the request and returns false,
         * leaving the outcome to the activity's onRequestPermissionsResult.
         */
        fun checkPermission(activity: Activity): Boolean {
            Log.d(TAG, "checkPermission: Entry")
            return if (isPermissionGranted(activity)) {
                true
            } else {
                ActivityCompat.requestPermissions(activity, permission, REQUEST_CODE_READ_WRITE_FILE)
                false
            }
        }
        fun checkPermission(fragment: Fragment): Boolean {
            Log.d(TAG, "checkPermission: Entry")
            return if (isPermissionGranted(fragment)) {
                true
            } else {
                // The request goes through the fragment, so the fragment's own
                // onRequestPermissionsResult receives the outcome.
                fragment.requestPermissions(permission, REQUEST_CODE_READ_WRITE_FILE)
                false
            }
        }

        private fun isPermissionGranted(activity: Activity): Boolean {
            Log.d(TAG, "isPermissionGranted: Entry")
            // Stops at the first permission not granted.
            for (s in permission) {
                if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "isPermissionGranted: false")
                    return false
                }
            }
            return true
        }

        private fun isPermissionGranted(fragment: Fragment): Boolean {
            Log.d(TAG, "isPermissionGranted: Entry")
            for (s in permission) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), s) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "isPermissionGranted: false")
                    return false
                }
            }
            return true
        }

        /**
         * Requests the whole array again, not only the denied entries, whenever any one is
         * missing.
         */
        fun checkPermission(fragment: Fragment, array: Array<String>): Boolean {
            Log.d(TAG, "checkPermission: Entry")
            return if (getDenyPermissions(fragment.requireContext(), array).isEmpty()) {
                true
            } else {
                fragment.requestPermissions(array, REQUEST_CODE_READ_WRITE_FILE)
                false
            }
        }

        /**
         * Requests nothing itself: missing permissions go to the callback, and when none are
         * missing onPermissionAllGranted runs at once without touching the stored callback.
         */
        fun verifyPermissions(
            activity: Activity,
            permissions: Array<String>,
            callback: VerifyPermissionsCallback?,
            requestCode: Int
        ) {
            Log.d(TAG, "verifyPermissions: Entry")
            val denyPermissions = getDenyPermissions(
                activity, permissions
            )
            if (denyPermissions.isNotEmpty()) {
                callback?.requestPermissionsCallback(denyPermissions, requestCode)
                // Stored so the later result passed to onRequestPermissionsResult reaches this
                // callback; a newer call with missing permissions replaces it.
                callbackMultiple = callback
            } else {
                Log.d(TAG, "verifyPermissions: is granted")
                callback?.onPermissionAllGranted(requestCode)
            }
        }

        /**
         * Keeps the input order; an empty input gives an empty array, which callers treat as all
         * granted.
         */
        private fun getDenyPermissions(
            context: Context, permissions: Array<String>
        ): Array<String> {
            val list = ArrayList<String>()
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context, permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    list.add(permission)
                }
            }
            return list.toTypedArray<String>()
        }

        /**
         * Pairs permissions and grantResults by index. Example: CAMERA and READ_EXTERNAL_STORAGE
         * with results GRANTED and DENIED calls onPermissionDeny with READ_EXTERNAL_STORAGE alone,
         * while two GRANTED results call onPermissionAllGranted with requestCode. An empty
         * grantResults, as when the request is interrupted, is ignored.
         */
        fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
        ) {
            if (grantResults.isNotEmpty() && callbackMultiple != null) {
                val denyPermission: MutableList<String> = ArrayList()
                for ((index, permission) in permissions.withIndex()) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        denyPermission.add(permission)
                    }
                }
                if (denyPermission.isEmpty()) {
                    if (callbackMultiple != null) {
                        callbackMultiple!!.onPermissionAllGranted(requestCode)
                    }
                } else {
                    if (callbackMultiple != null) {
                        callbackMultiple!!.onPermissionDeny(denyPermission.toTypedArray())
                    }
                }
            }
        }

        /**
         * From Android 13 (API 33) on this returns true without checking; below it, only
         * WRITE_EXTERNAL_STORAGE is tested. The cast throws if the main activity is not an
         * AppCompatActivity.
         */
        fun checkStoragePermission(fragment: Fragment): Boolean {
            Log.d(TAG, "checkStoragePermission ${Build.VERSION.SDK_INT}")

            //After android 13
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true
            }
            return (fragment.getMainActivity() as AppCompatActivity).checkSelfPermissionCompat(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Checks POST_NOTIFICATIONS without a version test, using the same AppCompatActivity cast
         * as checkStoragePermission.
         */
        fun checkNotifyPermission(fragment: Fragment): Boolean {
            return (fragment.getMainActivity() as AppCompatActivity).checkSelfPermissionCompat(
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * The outcome arrives in the fragment's onRequestPermissionsResult with
         * REQUEST_CODE_WRITE_EXTERNAL_STORAGE.
         */
        fun requestStoragePermission(fragment: Fragment) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Permission.REQUEST_CODE_WRITE_EXTERNAL_STORAGE
            )
        }

        /**
         * Same request as above, with a caller-chosen request code for routing the result.
         */
        fun requestStoragePermission(fragment: Fragment, request: Int) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                request
            )
        }

        fun requestNotifyPermission(fragment: Fragment) {
            fragment.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_POST_NOTIFICATIONS
            )
        }

        /**
         * Matches fileType exactly: csv, txt, xml and json open the document picker, and the
         * folder picker opens only for the literal string txt, bem, img, bin, json, zip; any other
         * value does nothing.
         */
        fun startSelectFile(
            fragment: Fragment,
            fileType: String,
            forceMatchFileType: Boolean = false,
            launcherPermission: LauncherPermission?,
        ) {
            when (fileType) {
                "csv", "txt", "xml", "json" -> startSelectDocument(fragment, fileType, forceMatchFileType, launcherPermission)
                "txt, bem, img, bin, json, zip" -> startSelectDirectory(fragment, launcherPermission)
            }
        }

        private fun startSelectDirectory(
            fragment: Fragment,
            launcherPermission: LauncherPermission? = null
        ) {
            // The chosen tree comes back through a supplied launcher, else through
            // onActivityResult with REQUEST_CODE_BROWSE_DIRECTORY.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            if (launcherPermission != null) {
                launcherPermission.launcher.launch(
                    Intent.createChooser(intent, fragment.getString(R.string.use_this_folder))
                )
                // Returning here keeps the chooser from being started a second time through
                // startActivityForResult.
                return
            }
            fragment.startActivityForResult(
                Intent.createChooser(intent, fragment.getString(R.string.use_this_folder)),
                Permission.REQUEST_CODE_BROWSE_DIRECTORY
            )
        }

        fun startSelectDocument(
            fragment: Fragment,
            fileType: String,
            forceMatchFileType: Boolean = false,
            launcherPermission: LauncherPermission?,
        ) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            val mimeType = "*/*"
            when {
                fileType == "csv" -> intent.type = "text/comma-separated-values"
                fileType == "txt" -> intent.type = "text/plain"
                fileType == "xml" -> intent.type = "text/xml"
                fileType == "json" -> intent.type = "text/plain"
                else -> intent.type = mimeType
            }
            if (forceMatchFileType && fileType == "json") {
                intent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType)
            } else {
                intent.putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        "text/plain",
                        "text/comma-separated-values",
                        "application/octet-stream",
                        "text/xml",
                        "application/json"
                    )
                )
            }
            // CATEGORY_OPENABLE limits results to documents that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            if (launcherPermission != null) {
                launcherPermission.launcher.launch(
                    Intent.createChooser(
                        intent,
                        fragment.getString(R.string.select_file)
                    )
                )
            } else {
                // Without a launcher, the result arrives in the fragment's onActivityResult with
                // REQUEST_CODE_BROWSE_FILE.
                fragment.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        fragment.getString(R.string.select_file)
                    ), REQUEST_CODE_BROWSE_FILE
                )
            }
        }
    }
}
