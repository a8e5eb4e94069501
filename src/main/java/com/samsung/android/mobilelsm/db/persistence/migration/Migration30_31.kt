/*
 * Moves schema 30 to 31 by setting every Input Signal Plus row to eleven models. This drops
 * IA146B-H and IA130B-H from the list set at version 30.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_30_31 = object: Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-U' WHERE name = 'Input Signal Plus';")
    }
}
