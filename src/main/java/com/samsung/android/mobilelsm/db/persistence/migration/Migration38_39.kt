/*
 * Moves the catalogue from version 38 to 39 by resetting the model lists of two parameters and
 * deleting one row.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_38_39 = object : Migration(38, 39) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This list leaves out the model that the 35-to-36 step appended.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-U' where name = 'Input Signal Plus';")
        // This overwrite also drops the model that the 37-to-38 step appended.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'System Restart Interval';")
        // The row is deleted only when models equals that single value exactly.
        database.execSQL("DELETE From ParamEntity WHERE paramId = '104' and models = 'SBB-SNOWCV4B'")
    }
}
