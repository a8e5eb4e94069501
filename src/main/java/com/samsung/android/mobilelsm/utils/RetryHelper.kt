/*
 * Runs a suspending operation with retries: up to maxRetries failures are caught, each followed by
 * a jittered, doubling delay, and then one last attempt runs whose exception reaches the caller.
 */
package com.samsung.android.mobilelsm.utils

import kotlinx.coroutines.delay
import kotlin.math.min
import kotlin.random.Random
import vd.samsung.mce.Log

class RetryHelper(
    private val maxRetries: Int = 3,
    private val initialDelayMillis: Long = 100L,
    private val maxDelayMillis: Long = 1000L ) {
    companion object{
        private val TAG: String = RetryHelper::class.java.simpleName
    }
    suspend fun <T> retry(operation: suspend () -> T): T {
        var delayMillis = initialDelayMillis
        repeat(maxRetries) { attempt ->
            Log.e(TAG, "Retry count $attempt")
            try {
                // A success returns straight out of retry and ends the repeat loop early.
                return operation()
            } catch (e: Exception) {
                // Add some jitter to the delay
                val jitter = Random.nextLong(-delayMillis / 2, delayMillis / 2)
                val retryDelay = delayMillis + jitter
                delay(retryDelay)
                // With the defaults the base delay goes 100, 200, 400 ms, and the jitter shifts
                // each wait by up to half the base either way.
                delayMillis = min(delayMillis * 2, maxDelayMillis)
            }
        }
        // Final attempt without catching exception
        Log.e(TAG, "Retry count $maxRetries")
        // Calls can total maxRetries + 1; with maxRetries of 0 this is the only call.
        return operation()
    }
}
