/*
 * Moves schema 33 to 34 by narrowing Input Signal Plus rows to nine models. This removes
 * SBB-IS08EL1 and SBB-SNOWRAF from the list set at version 31.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_33_34 = object: Migration(33,34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-U' WHERE name = 'Input Signal Plus';")
    }
}
