/*
 * Moves schema 32 to 33. It gives Color Space rows different model sets according to their spec
 * option list, then adds a Gradation CC command and a matching parameter row.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_32_33 = object: Migration(32,33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each UPDATE must match the whole spec string exactly. A Color Space row whose spec
        // differs in any character keeps the models it already had.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U' WHERE spec = '0x02_Custom,0x00_Auto,0x01_Native' AND name = 'Color Space';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF' WHERE spec = '0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709' AND name = 'Color Space';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-SNOWCS4B,SBB-SNOWCX4B,SBB-SNOWCV4B,IA146B-U,IA146B-H,IA130B-H' WHERE spec = '0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709,0x06_BT.2020' AND name = 'Color Space';")
        // Both this CommandEntity row and the ParamEntity row inserted next carry cmdId 68.
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(68,'Gradation CC','0xD0','0xA3',1,'Control Block Gradation mode of LED Module.');")
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (68,6,'0','set','Gradation CC','button','0x00-Off,0x01-On','Calibration','Calibration','SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H');")
    }
}
