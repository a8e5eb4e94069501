/*
 * Moves the database from schema version 29 to 30 without changing any table. It rewrites the
 * comma-separated models text of ParamEntity rows matched by name, then narrows a few rows matched
 * by name plus groupName or spec, and inserts one Picture Size row for QM50C. Statements run in
 * the order written, so a later UPDATE on a row that an earlier one also hit decides its final
 * models.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The single quotes are part of the value because it is pasted straight into each SQL
        // string below. The same thirteen-model list is written out literally again for Power.
        val modelsValue = "'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H'"
        // A name that matches no row changes nothing and raises no error, and a name shared by
        // several rows updates all of them.
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Tint';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Color';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'White Balance';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Remote Configuration';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'SW Update';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Reset S-Box';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Auto Power On';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Auto Power Off';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'System Restart Interval';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'HDMI Black Level';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Video Wall';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Black Tone';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Flesh Tone';")
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Input Signal Plus';")
        // Every Color Space row, whatever its spec, gets the full list here. The 32 to 33
        // migration later splits these rows by spec.
        database.execSQL("UPDATE ParamEntity SET models = $modelsValue WHERE name = 'Color Space';")

        // Input Signal Plus
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'HDMI 1' AND groupName = 'Input Signal Plus';")
        // HDMI 2 gets the same nine models as HDMI 1, while HDMI 3 is limited to two. These rows
        // are named HDMI, not Input Signal Plus, so the update above leaves them alone.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'HDMI 2' AND groupName = 'Input Signal Plus';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U' WHERE name = 'HDMI 3' AND groupName = 'Input Signal Plus';")

        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'Power';")
        // Matching on spec as well as name limits this update to Input Source rows with exactly
        // this option list. Other Input Source rows keep their models.
        database.execSQL("UPDATE ParamEntity SET models = 'IA146B-U,IA146B-H,IA130B-H,QM50C' WHERE name = 'Input Source' AND spec = '0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser';")

        // Picture Size
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (44,5,'0','set','Picture Size','spinner','0x10_16 : 9 Standard,0x22_Custom,0x18_4 : 3','Picture','S-Box Settings','QM50C');")
    }
}
