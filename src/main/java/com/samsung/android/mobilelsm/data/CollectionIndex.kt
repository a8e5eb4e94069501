/*
 * DEFAULT is -1, a value that no valid list index can take.
 */
package com.samsung.android.mobilelsm.data

class CollectionIndex {
    companion object {
        const val DEFAULT = -1
    }
}
