/*
 * Room migration from schema 26 to 27 that sets cmdId to 57 on every ParamEntity row named Input
 * Signal Plus.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration of version 26 to version 27
 */
val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "UPDATE ParamEntity SET cmdId = '57' WHERE name = 'Input Signal Plus';"
        database.execSQL(sql)
    }
}
