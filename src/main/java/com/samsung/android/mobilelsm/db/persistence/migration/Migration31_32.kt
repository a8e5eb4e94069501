/*
 * Moves schema 31 to 32 by setting the spec text of every ParamEntity row named Color Temp to
 * '0,16'.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("UPDATE ParamEntity SET spec = '0,16' WHERE name = 'Color Temp';")
    }
}
