/*
 * Moves the Room database from schema 24 to 25 by changing data only. It inserts CommandEntity
 * rows that describe device commands by cmdId, command byte, subCommand and ackSize. It then
 * inserts ParamEntity rows that map a cmdId to a settings control with its type, spec, group and
 * category, and rewrites the models lists of new and existing ParamEntity rows. Param rows join to
 * commands through cmdId, and one command may have several param rows that differ only in spec and
 * models. The statements run in the written order, so each UPDATE keyed on name sees the rows
 * inserted earlier in the same run, and its WHERE filter decides which of those rows change.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room applies this object when it opens a database stored at version 24 for a schema at version
 * 25; it holds no state and only issues SQL through the database it is given.
 */
val MIGRATION_24_25 = object : Migration(24, 25) {
    // Each execSQL call runs one statement, and an exception from any of them propagates out of
    // migrate, so the upgrade stops at the first failing statement. No INSERT uses a conflict
    // clause or checks for existing rows, so running these statements a second time adds duplicate
    // rows unless a table constraint rejects them.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Insert new command - 0x1F
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(48,'Freeze','0x1F','0',1,'Set the device screen state as still');"
        )

        // A spec lists value-label pairs separated by commas; button specs join value and label
        // with a hyphen, while the spinner specs below use an underscore. The empty models given
        // here is replaced later in this method by the UPDATE keyed on name 'Freeze'.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (48,36,'0','set','Freeze','button','0x00-Off,0x01-On','Basic','S-Box Settings','');"
        )

        // Insert new command - 0x79
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(49,'Film Mode','0x79','0',1,'Control the device film mode. Film mode make frame transitions from older video sources smoother.');"
        )

        // cmdId 49 gets two param rows with the same name and category_order but different spec
        // and models: these five models see three choices, while the row below offers two choices
        // to SBB-SNOWAAE.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (49,37,'0','set','Film Mode','spinner','0x00_Off,0x01_Auto 1,0x02_Auto 2','Picture Options','S-Box Settings','SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF');"
        )
        // This is the row that the later UPDATE on name 'Film Mode' AND spec '0x00_Off,0x01_Auto'
        // widens to include IA146B-U and IA146B-H; the spec filter keeps the three-choice row
        // above untouched.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (49,37,'0','set','Film Mode','spinner','0x00_Off,0x01_Auto','Picture Options','S-Box Settings','SBB-SNOWAAE');"
        )

        // Insert new command - 0x33
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(50,'Auto Power On','0x33','0',1,'Control the device auto power on functionality when attached to power source');"
        )
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (50,38,'0','set','Auto Power On','button','0x00-Off,0x01-On','System','S-Box Settings','');"
        )

        // Insert new command - 0x73
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (51,39,'0','set','Digital Clean View','spinner','0x00_Off,0x04_Auto','Picture Options','S-Box Settings','');"
        )
        // Digital Clean View is stored with an empty subCommand string, unlike the '0' used by
        // most other command rows here.
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(51,'Digital Clean View','0x73','',1,'Control the device digital noise reduction mode');"
        )

        // Insert new command - 0xC6
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(52,'Auto Power Off','0xC6','0x81',1,'Control the device auto power off mode which makes auto power off when there no user interaction for a certain time');"
        )
        // Auto Power Off is addressed by command 0xC6 with subCommand 0x81; its spinner offers
        // five values, 0x00 for Off and 0x01 to 0x04 for the listed hour counts.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (52,40,'0','set','Auto Power Off','spinner','0x00_Off,0x01_4 Hours,0x02_6 Hours,0x03_8 Hours,0x04_16 Hours','System','S-Box Settings','');"
        )

        // Insert new command - 0xC0
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(53,'RGB Only Mode','0xC0','0x0A',1,'Control the device RGB only mode');"
        )
        // Commands 53, 56, 59 and 60 all use command byte 0xC0 and are told apart only by
        // subCommand (0x0A, 0x14, 0x0B, 0x0C), so the command byte alone does not pick out a
        // single row.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (53,41,'0','set','RGB Only Mode','spinner','0x00_Off,0x01_Red,0x02_Green,0x03_Blue','Advanced Settings','S-Box Settings','');"
        )

        // Insert new command - 0x95
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(54,'Black Tone','0x95','0',1,'Control the device black adjustment which enhances picture depth by adjusting black color depth');"
        )
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (54,42,'0','set','Black Tone','spinner','0x00_Off,0x01_Dark,0x02_Darker,0x03_Darkest','Advanced Settings','S-Box Settings','');"
        )

        // Insert new command - 0xFE
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(55,'Screen Off','0xFE','0x51',1,'Control the device pattern display mode');"
        )
        // The Screen Off button maps Off to 0xFF and On to 0x00, the reverse of the
        // 0x00-Off,0x01-On pattern used by the other buttons in this migration.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (55,43,'0','set','Screen Off','button','0xFF-Off,0x00-On','Basic','S-Box Settings','SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U');"
        )

        // Insert new command - 0xC0
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(56,'Flesh Tone','0xC0','0x14',1,'Control the device flash tone mode');"
        )
        // sliderBar specs hold two numbers instead of value-label pairs, here 0 and 30.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (56,44,'0','set','Flesh Tone','sliderBar','0,30','Advanced Settings','S-Box Settings','');"
        )

        // Insert new command - 0x21
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(57,'Input Signal Plus','0x21','0x07',1,'Control the device color space which refine the spectrum of colors');"
        )
        // This 'options' row has an empty spec and acts as a heading: the HDMI and DP rows below
        // carry its name, 'Input Signal Plus', as both their groupName and their categoryName.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (58,45,'0','set','Input Signal Plus','options','','Advanced Settings','S-Box Settings','SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U');"
        )
        // The HDMI 1 to DP rows share cmdId 57, category_order 45 and spec, and differ only in
        // name and models, so the model lists decide which ports appear; for example, HDMI 3 and
        // HDMI 4 list only SBB-SNOWAAE.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (57,45,'0','set','HDMI 1','button','0x00-Off,0x01-On','Input Signal Plus','Input Signal Plus','SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U');"
        )
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (57,45,'0','set','HDMI 2','button','0x00-Off,0x01-On','Input Signal Plus','Input Signal Plus','SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U');"
        )
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (57,45,'0','set','HDMI 3','button','0x00-Off,0x01-On','Input Signal Plus','Input Signal Plus','SBB-SNOWAAE');"
        )
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (57,45,'0','set','HDMI 4','button','0x00-Off,0x01-On','Input Signal Plus','Input Signal Plus','SBB-SNOWAAE');"
        )
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (57,45,'0','set','DP','button','0x00-Off,0x01-On','Input Signal Plus','Input Signal Plus','SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWAAE,IA146B-U');"
        )

        // Insert new command 0x9D
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(58,'Color Space','0x9D','0',1,'Control the device color space which refine the spectrum of colors');"
        )
        // The name 'Color Space' is shared with the three cmdId 59 rows below, so an UPDATE keyed
        // on that name alone would change all four rows.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (58,46,'0','set','Color Space','options','Advanced Settings','Advanced Settings','S-Box Settings','');"
        )

        // Insert new command - 0xC0
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(59,'Color Space Control','0xC0','0x0B',1,'Control the device color space which refine the spectrum of colors');"
        )
        // The three cmdId 59 rows give each model list its own option set, growing from three
        // choices to five; all of them start with 0x02_Custom.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (59,47,'0','set','Color Space','spinner','0x02_Custom,0x00_Auto,0x01_Native','Color Space','S-Box Settings','SBB-SNOWH3U,SBB-SNOWJ3U');"
        )
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (59,47,'0','set','Color Space','spinner','0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709','Color Space','S-Box Settings','SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF');"
        )
        // The later UPDATE matches this five-choice row by its exact spec to add IA146B-U and
        // IA146B-H, so the spec must stay identical, character for character, to that filter or
        // the UPDATE changes nothing.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (59,47,'0','set','Color Space','spinner','0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709,0x06_BT.2020','Color Space','S-Box Settings','SBB-SNOWAAE');"
        )

        // Insert new command - 0xC0
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(60,'Color Space Color Control','0xC0','0x0C',1,'Control the device color space color mode which is used for color space - custom');"
        )
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (60,48,'0','set','Color Space Color Control','spinner','0x00_Red,0x01_Green,0x02_Blue,0x03_Yellow,0x04_Cyan,0x05_Magenta','Color Space','S-Box Settings','');"
        )

        // System Restart
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (0,49,'0','set','System Restart Interval','options','','System','S-Box Settings','');"
        )

        // Insert new command - 0x1B
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(62,'Repeat Day','0x1B','0xA2',1,'Control the weekly restart schedule of the device');"
        )
        // Each Repeat Day value is a single bit, from Sunday 0x01 and Saturday 0x02 up to Monday
        // 0x40. Its groupName ties it to the 'System Restart Interval' options row inserted just
        // above with cmdId 0.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (62,50,'0','set','Repeat Day','spinner','0x01_Sunday,0x40_Monday,0x20_Tuesday,0x10_Wednesday,0x08_Thursday,0x04_Friday,0x02_Saturday','System Restart Interval','S-Box Settings','');"
        )

        // Repeat Time uses a tripleSpinner whose spec is the time text '01:00 AM' rather than a
        // value list; it shares the 'System Restart Interval' group with Repeat Day.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (63,51,'0','set','Repeat Time','tripleSpinner','01:00 AM','System Restart Interval','S-Box Settings','');"
        )

        // Insert new command - 0x21
        database.execSQL(
            "INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) " +
                    "VALUES(61,'Picture Enhancer','0x21','0x50',1,'Control the device color and sharpness enhancement mode');"
        )
        // The models written here are replaced by the UPDATE on name 'Picture Enhancer' further
        // down, which adds IA146B-U and IA146B-H; that UPDATE also matches any Picture Enhancer
        // rows that already existed.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (61,50,'0','set','Picture Enhancer','button','0x00-Off,0x01-On','Advanced Settings','S-Box Settings','SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE');"
        )

        // Adds a second Input Source row for command 39 that lists only the two IA146B models and
        // has its own source list; existing Input Source rows are left unchanged.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (39,2,'0','set','Input Source','spinner','0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser','Basic','S-Box Settings','IA146B-U,IA146B-H');"
        )

        // Update supported models
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE' WHERE name = 'Freeze';")

        // Likewise adds a Picture Mode row for command 2 that lists only the IA146B models, with a
        // list that includes 0x16_Calibration.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (2,3,'0','set','Picture Mode','spinner','0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Standard,0x16_Calibration','Picture','S-Box Settings','IA146B-U,IA146B-H');"
        )
        // An UPDATE keyed on name alone overwrites models in every ParamEntity row with that name,
        // whatever its cmdId or spec.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE' WHERE name = 'LED Picture Size';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,IA146B-U,IA146B-H' WHERE name = 'Multi-Link HDR';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H' WHERE name = 'Picture Enhancer';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H' WHERE name = 'Color Tone';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,IA146B-H' WHERE name = 'Inverse Tone Mapping';")

        // This IA146B Dynamic Peaking row uses a spinner spec. The later Dynamic Peaking UPDATE
        // filters on the button spec '0x00-Off,0x01-On', so this row keeps its models as written.
        database.execSQL(
            "INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                    "VALUES (20,19,'0','set','Dynamic Peaking','spinner','0x00_Off,0x01_Low,0x02_Medium,0x03_High','Picture Options','S-Box Settings','IA146B-U,IA146B-H');"
        )

        // Of the two Film Mode rows, the spec filter selects only the two-choice row; its models
        // go from SBB-SNOWAAE alone to SBB-SNOWAAE plus both IA146B models.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H' WHERE name = 'Film Mode' AND spec = '0x00_Off,0x01_Auto';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H' WHERE name = 'Color Space' AND spec = '0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709,0x06_BT.2020';")
        // These three updates also turn the named rows into button controls and point them at
        // cmdId 45, 46 and 47, so each row now joins to the CommandEntity row that carries its new
        // id.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H', type = 'button', spec = '0x00-Off,0x01-On', cmdId = 45 WHERE name = 'DICOM Simulation Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H', type = 'button', spec = '0x00-Off,0x01-On', cmdId = 46 WHERE name = 'Adaptive Picture';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H', type = 'button', spec = '0x00-Off,0x01-On', cmdId = 47 WHERE name = 'Director Mode';")

        // This update runs before the IA146B Gamma Mode insert below; if it ran after that insert,
        // it would overwrite the new row's models with this six-model list.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE' WHERE name = 'Gamma Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE' WHERE name = 'Gamma';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE' WHERE name = 'Picture Size';")
        // Only Dynamic Peaking rows with the button spec change here, not the spinner row inserted
        // above for the IA146B models.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE' WHERE name = 'Dynamic Peaking' AND spec = '0x00-Off,0x01-On';")
        // The '0,50' spec filter limits this change to LED Brightness rows with that slider range.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA146B-U,IA146B-H' WHERE name = 'LED Brightness' AND spec = '0,50';")

        // This row is inserted after the Gamma Mode update keyed on name, so its IA146B and
        // CX4B/CS4B/CV4B model list is kept.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) " +
                "VALUES (36,10,'0','set','Gamma Mode','spinner','0x00_HLG,0x01_ST.2084,0x02_BT.1886,0x04_2.2','Picture','S-Box Settings','IA146B-U,IA146B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B');")

        // This overwrites the models set by the earlier 'Gamma' update, so this eleven-model list
        // is the final value; the exact name match does not touch 'Gamma Mode' rows.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B' WHERE name = 'Gamma';")
    }
}
