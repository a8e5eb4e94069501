/*
 * Same cancel-and-count step as the first variant, with its own log label.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

fun cancelJobSecond(job: Job, jobCount: Ref.IntRef) {
    if (job.isActive || !job.isCancelled) {
        // A counter at 3 logs 3 and becomes 4.
        Log.e(NewAutoLayoutViewModel.TAG, "Try cancel second: ${jobCount.element++}")
        job.cancel()
    }
}
