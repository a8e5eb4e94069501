/*
 * Supplies the activity-result launcher through which Permission's pickers launch their chooser
 * intents.
 */
package com.samsung.android.mobilelsm.utils.permission

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface LauncherPermission {
    val launcher: ActivityResultLauncher<Intent>
}
