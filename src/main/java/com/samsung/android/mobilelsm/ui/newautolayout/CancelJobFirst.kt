/*
 * Cancels the job unless it is already cancelled, logging a shared attempt counter.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

fun cancelJobFirst(job: Job, jobCount: Ref.IntRef) {
    if (job.isActive || !job.isCancelled)  {
        // Post-increment: logs the old count, then raises it.
        Log.e(NewAutoLayoutViewModel.TAG, "Try cancel first: ${jobCount.element++}")
        job.cancel()
    }
}
