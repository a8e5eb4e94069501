/*
 * Extensions that let an activity call the ActivityCompat permission helpers on itself. Each
 * passes the activity as the first argument and returns ActivityCompat's result unchanged.
 */
package com.samsung.android.mobilelsm.utils.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

fun AppCompatActivity.checkSelfPermissionCompat(permission: String): Int {
    return ActivityCompat.checkSelfPermission(this, permission)
}

fun AppCompatActivity.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

fun AppCompatActivity.requestPermissionsCompat(permissionsArray: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this,permissionsArray,requestCode)
}
