/*
 * Holds the file name SignageDB.db. AppDatabase names its Room file with
 * MdcType.DataBaseContent.DB_NAME instead.
 */
package com.samsung.android.mobilelsm.data

class DataBaseContent {
    companion object {
        const val DB_NAME = "SignageDB.db"
    }
}
