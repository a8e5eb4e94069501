/*
 * Room migration from schema version 25 to 26 that edits the parameter catalogue in place with raw
 * SQL, run in a fixed order through one reused string. It adds parameter rows for one more model
 * and replaces the comma-separated models list of many existing ParamEntity rows. It registers
 * four new CommandEntity commands together with their ParamEntity rows, and adds two columns to
 * SboxEntity. UPDATE statements find rows by name, and also by spec where several rows share a
 * name, so each WHERE value must equal the stored text exactly; a mismatch matches zero rows and
 * changes nothing without any error.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration of version 25 to version 26
 */
val MIGRATION_25_26 = object : Migration(25, 26) {
    // Statements run one at a time in the order written; execSQL throws on the first failing
    // statement, and the steps after it then do not run.
    override fun migrate(database: SupportSQLiteDatabase) {
        // The spec of this new Input Source row has six entries, including 0x35_SDI1. The Input
        // Source UPDATE further down filters on a five-entry spec, so it leaves this row
        // untouched.
        var sql = "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (39,2,'0','set','Input Source','spinner','0x21_HDMI1,0x23_HDMI2,0x35_SDI1,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser','Basic','S-Box Settings','SBB-SNOWCV4B');"
        database.execSQL(sql)

        // SET replaces the whole models value rather than appending to it, so the list must name
        // every model that keeps the parameter. With no spec filter, every row named Freeze gets
        // this list.
        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'Freeze';"
        database.execSQL(sql)

        // The spec '0,10' limits the change to the LED Brightness row with that range; rows with
        // other specs keep their models.
        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWCV4B,SBB-SNOWCS4B' WHERE name = 'LED Brightness' AND spec = '0,10';"
        database.execSQL(sql)

        // This row's spec holds only the calibration entry. The Picture Mode UPDATE below filters
        // on a five-entry spec, so it does not match this row, which keeps its single model.
        sql =
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (2,3,'0','set','Picture Mode','spinner','0x16_Calibration','Picture','S-Box Settings','SBB-SNOWCV4B');"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'LED Picture Size';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'Output Resolution' AND spec = '0x00_FHD,0x01_UHD';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,SBB-SNOWRAF,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'Screen Position';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'Fit to Screen';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'Color Tone';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'Digital Clean View' AND spec = '0x00_Off,0x04_Auto';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'Flesh Tone' AND spec = '0,30';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'RGB Only Mode' AND spec = '0x00_Off,0x01_Red,0x02_Green,0x03_Blue';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'Picture Enhancer';"
        database.execSQL(sql)

        // Color Space exists with at least two specs. This statement targets the five-entry list;
        // a later statement gives the Custom/Auto/Native row a different model list.
        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'Color Space' AND spec = '0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709,0x06_BT.2020';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,SBB-SNOWAAE' WHERE name = 'Input Signal Plus';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'HDMI 1' AND spec = '0x00-Off,0x01-On';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'HDMI 2' AND spec = '0x00-Off,0x01-On';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'DP' AND spec = '0x00-Off,0x01-On';"
        database.execSQL(sql)

        // Matches only the existing five-entry Input Source row, because the row inserted first
        // differs in spec.
        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'Input Source' AND spec = '0x21_HDMI1,0x23_HDMI2,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWCS4B,SBB-SNOWCX4B' WHERE name = 'Picture Mode' AND spec = '0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Standard,0x16_Calibration';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'Film Mode' AND spec = '0x00_Off,0x01_Auto';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCS4B' WHERE name = 'Inverse Tone Mapping';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'IA146B-U,IA146B-H,SBB-SNOWCS4B' WHERE name = 'Dynamic Peaking' AND spec = '0x00_Off,0x01_Low,0x02_Medium,0x03_High';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,IA146B-U,IA146B-H,SBB-SNOWCS4B' WHERE name = 'Multi-Link HDR';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCS4B' WHERE name = 'DICOM Simulation Mode';"
        database.execSQL(sql)

        sql =
            "UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCS4B' WHERE name = 'Adaptive Picture';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCS4B' WHERE name = 'Director Mode';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-IS08EL1' WHERE name = 'Color Space' AND spec = '0x02_Custom,0x00_Auto,0x01_Native';"
        database.execSQL(sql)

        // Adds a Calibration entry with cmdId 0, an empty models string and category_order 3. The
        // next two updates move Export and Import to 4 and 5, so their order values come after it.
        sql = "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (0,3,'0','set','Sub Module Calibration','options','Calibration','Calibration','Calibration','');"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET category_order = 4 WHERE name = 'Export';"
        database.execSQL(sql)

        sql = "UPDATE ParamEntity SET category_order = 5 WHERE name = 'Import';"
        database.execSQL(sql)

        // Each new command goes into CommandEntity first and is then referenced by ParamEntity
        // rows with the same cmdId, 64 through 67. Command and subCommand are stored as hex text,
        // and ackSize is 1 for all four.
        sql = "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(64,'LED Frame Rate','0xCA','0x96',1,'Control the LED frame rate of the device.');"
        database.execSQL(sql)

        // category_order runs from 51 to 54 across the four new parameters. The three rows that
        // follow use this row's name, LED Frame Rate, as their groupName and leave categoryName
        // empty.
        sql = "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (64,51,'0','set','LED Frame Rate','options','','Cabinet Settings','Cabinet Settings','SBB-SNOWAAE,IA146B-H,IA146B-U');"
        database.execSQL(sql)

        sql = "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(65,'Multiplier','0xD0','0x8E',1,'Control the LED cabinet output frame rate.');"
        database.execSQL(sql)

        sql = "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (65,52,'0','set','Multiplier','spinner','0x01_Default,0x02_x2,0x03_x3,0x04_x4,0x05_x5','LED Frame Rate','','SBB-SNOWAAE,IA146B-H,IA146B-U');"
        database.execSQL(sql)

        sql = "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(66,'Phase Offset (Angle)','0xD0','0x8D',1,'Control the LED cabinet video phase offset for video sync adjusting.');"
        database.execSQL(sql)

        // Phase Offset gets two rows that share cmdId 66 and category_order 53. They differ only
        // in sequence, '0' with spec High-X and '1' with spec Low-X.
        sql = "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (66,53,'0','set','Phase Offset (Angle)','spinControl','High-X','LED Frame Rate','','SBB-SNOWAAE,IA146B-H,IA146B-U');"
        database.execSQL(sql)

        sql = "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (66,53,'1','set','Phase Offset (Angle)','spinControl','Low-X','LED Frame Rate','','SBB-SNOWAAE,IA146B-H,IA146B-U');"
        database.execSQL(sql)

        sql = "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(67,'VP HDR','0xD0','0x8F',1,'Control the device Virtual Production HDR mode.');"
        database.execSQL(sql)

        sql = "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (67,54,'0','set','VP HDR','button','0x00-Off,0x01-On','LED Frame Rate','','SBB-SNOWAAE,IA146B-H,IA146B-U');"
        database.execSQL(sql)

        // SQLite accepts a NOT NULL column added by ALTER TABLE only with a non-null default, so
        // existing SboxEntity rows receive 0 here.
        sql = "ALTER TABLE SboxEntity ADD enableIgIp INTEGER NOT NULL DEFAULT 0;"
        database.execSQL(sql)

        // Existing rows get an empty string. Room checks the migrated table against the entity, so
        // the type and nullability must agree with SboxEntity.
        sql = "ALTER TABLE SboxEntity ADD igResolution VARCHAR NOT NULL DEFAULT '';"
        database.execSQL(sql)
    }
}
