/*
 * Moves the Room schema from version 22 to 23. It adds three CommandEntity rows with cmdId 45 to
 * 47. It then points the ParamEntity rows with the same names at those ids, switching them to
 * button type with models 'SBB-SNOWAAE'. Finally it widens the SNOWAAE Picture Mode spec. The
 * commands are inserted before the params are pointed at their ids.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_22_23 = object: Migration(22,23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // command
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(45,'DICOM Simulation Mode','0xCA','0x93',1,'Control the DICOM mode of the device, DICOM mode set the picture setting as DICOM required');")
        // All three commands share command '0xCA', differ only in subCommand and use ackSize 1.
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(46,'Adaptive Picture','0xCA','0x94',1,'Control the Adaptive Picture of the device, Adaptive Picture optimizes brightness and provides the best picture quality in real time, based on the light level of the surrounding environment');")
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(47,'Director Mode','0xCA','0x95',1,'Control the Director Mode of the device, Director Mode minimizes image processing to display the movie director original intention on screen');")


        // param
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE', type = 'button', spec = '0x00-Off,0x01-On', cmdId = 45 WHERE name = 'DICOM Simulation Mode';")
        // Each param is matched to its command by name, and a name with no row updates nothing.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE', type = 'button', spec = '0x00-Off,0x01-On', cmdId = 46 WHERE name = 'Adaptive Picture';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE', type = 'button', spec = '0x00-Off,0x01-On', cmdId = 47 WHERE name = 'Director Mode';")

        // Matches only the Picture Mode row whose models is exactly 'SBB-SNOWAAE', inserted in the
        // 20-to-21 migration. The spec is replaced whole: it keeps that row's five entries and
        // adds three.
        database.execSQL("UPDATE ParamEntity SET spec = '0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Standard,0x16_Calibration,0x31_DICOM Simulation Mode,0x33_Director Mode,0x32_Adaptive Picture' WHERE name = 'Picture Mode' AND models = 'SBB-SNOWAAE';")
    }
}
