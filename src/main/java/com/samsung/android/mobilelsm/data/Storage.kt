/*
 * Holds the storage type label as a single display string constant.
 */
package com.samsung.android.mobilelsm.data

/**
 * Storage type *
 * */
class Storage {
    companion object {
        const val INTERNAL = "Internal Storage"
    }
}
