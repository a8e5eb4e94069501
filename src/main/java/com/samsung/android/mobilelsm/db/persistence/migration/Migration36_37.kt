/*
 * Moves the catalogue from version 36 to 37 by narrowing which models get the Screen Position and
 * Fit To Screen parameters, then renumbering sequence for five parameters. The four Screen
 * Position rows share one name and differ only by spec, so each UPDATE selects one row by both
 * columns.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_36_37 = object : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE spec = 'High-X' AND name = 'Screen Position';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE spec = 'Low-X' AND name = 'Screen Position';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE spec = 'High-Y' AND name = 'Screen Position';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE spec = 'Low-Y' AND name = 'Screen Position';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U, SBB-SNOWJ3U, SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'Fit To Screen';")
        // Sequence values 0 to 4 give a fixed order. The paramId 21 row is matched by id instead
        // of name, and Fit To Screen only where paramId is 40, so other rows with that name keep
        // their sequence.
        database.execSQL("UPDATE ParamEntity SET sequence = 0 WHERE name = 'Output Resolution';")
        database.execSQL("UPDATE ParamEntity SET sequence = 1 WHERE paramId = '21';")
        database.execSQL("UPDATE ParamEntity SET sequence = 2 WHERE name = 'Resolution';")
        database.execSQL("UPDATE ParamEntity SET sequence = 3 WHERE name = 'Screen Position';")
        database.execSQL("UPDATE ParamEntity SET sequence = 4 WHERE name = 'Fit To Screen' AND paramId = '40';")
    }
}
