/*
 * Moves the Room schema from version 21 to 22 by setting categoryName and models on every
 * ParamEntity row named exactly 'Multi-Link HDR'.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_21_22 = object: Migration(21,22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("UPDATE ParamEntity SET categoryName = 'S-Box Settings', models = 'SBB-SNOWJAU,SBB-SNOWJMU' WHERE name = 'Multi-Link HDR';")
    }
}
