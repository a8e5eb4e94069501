/*
 * Moves the catalogue from version 37 to 38: it deletes every Picture Size row, adds one model to
 * rows that already list another, and sets a fixed model list on three offset parameters.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_37_38 = object : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM ParamEntity WHERE name = 'Picture Size';")
        // || concatenates text, so 'A,B' becomes 'A,B,IA110B-H'. LIKE matches the substring
        // anywhere in the list.
        database.execSQL("UPDATE ParamEntity SET models = models || ',IA110B-H' WHERE models LIKE '%IA130B-H%';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H' WHERE name IN ('R-Offset', 'B-Offset', 'G-Offset');")
    }
}
