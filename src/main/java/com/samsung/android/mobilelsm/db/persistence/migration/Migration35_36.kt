/*
 * Moves the parameter catalogue from schema version 35 to 36 by rewriting rows of ParamEntity and
 * CommandEntity, without adding tables or columns. Room runs migrate while upgrading a version-35
 * database, and the statements run in the order written. Most statements overwrite the
 * comma-separated models column of rows matched by name, so each parameter ends up offered to
 * exactly the models in its string. Each of these lists ends with the same extra model. Two new
 * ParamEntity rows and one CommandEntity row add parameters that are limited to that model alone.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_35_36 = object : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The UPDATE replaces the whole models value rather than appending to it, so a model
        // listed before but missing from this string loses the parameter. A name that matches no
        // row changes nothing.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'Power';")

        // The new row links cmdId 39 to a spinner whose spec is a comma-joined list of code_label
        // items, and its models value names a single model. Sequence is written as the text '0'
        // here.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (39,2,'0','set','Input Source','spinner','0x18_DVI,0x22_HDMI1 PC,0x24_HDMI2 PC,0x25_DisplayPort','Basic','S-Box Settings','VM55B-E');")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'Tint';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'Color';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B,VM55B-E' WHERE name = 'Gamma';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'White Balance';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'HDMI Black Level';")

        // These shorter lists name fewer models than the full list above, so the models left out
        // get no entry in this column for these parameters.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,IA130B-H,VM55B-E' WHERE name = 'Picture Enhancer';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-U,VM55B-E' WHERE name = 'Input Signal Plus';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM55B-E' WHERE name = 'HDMI 1';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM55B-E' WHERE name = 'HDMI 2';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM55B-E' WHERE name = 'DP';")

        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'Auto Power On';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'Auto Power Off';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'Remote Configuration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'System Restart Interval';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM55B-E' WHERE name = 'SW Update';")

        // Adds command 69 with command code '0x58', subCommand '0' and an ackSize of 1. The
        // Backlight parameter inserted next refers to it through the same cmdId.
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(69,'Manual Lamp (Backlight) ','0x58','0',1,'Control the device lamp(backlight)');")
        // category_order 1 is lower than the 2 given to Input Source above, so an ascending sort
        // on that column puts Backlight first within S-Box Settings.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (69,1,'0','set','Backlight','sliderBar','0,100','Basic','S-Box Settings','VM55B-E');")
        // Color Tone keeps its own ordering of models. The statement still sets the whole list and
        // ends it with the same added model.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,IA130B-H,VM55B-E' WHERE name = 'Color Tone';")
    }
}
