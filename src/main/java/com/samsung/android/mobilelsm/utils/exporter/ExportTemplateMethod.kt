/*
 * Runs an export only after the permission that fits the device's Android version. On API 33 and
 * above this is the notification permission, and a call from a permission result goes ahead even
 * if the check fails. Below 33 it is the storage permission. When the permission is missing, it is
 * requested instead of calling exportData.
 */
package com.samsung.android.mobilelsm.utils.exporter

import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.utils.permission.Permission

abstract class ExportTemplateMethod {
    suspend fun export(path: String, fragment: Fragment, fromPermissionsResult: Boolean = false){
        if (Build.VERSION.SDK_INT >= 33){
            if(Permission.checkNotifyPermission(fragment) || fromPermissionsResult){
                exportData(path, fragment.requireContext())
            }else{
                Permission.requestNotifyPermission(fragment)
            }
        }else{
            if(Permission.checkStoragePermission(fragment)){
                exportData(path, fragment.requireContext())
            }else{
                Permission.requestStoragePermission(fragment)
            }
        }
    }

    /**
     * Gets the fragment's context, so it must be called while the fragment is attached.
     */
    protected abstract suspend fun exportData(path: String, context: Context)
}
