/*
 * Enumerates four stages: start, loading, done and error.
 */
package com.samsung.android.mobilelsm.utils.observer

enum class State {
    START,
    LOADING,
    DONE,
    ERROR
}
