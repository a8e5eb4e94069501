/*
 * Moves the Room schema from version 20 to 21. It adds a models column to ParamEntity, fills it by
 * parameter name and inserts extra rows for some models. Picture Mode, Output Resolution, Input
 * Source and LED Brightness each end up with several rows of the same name, told apart by spec and
 * models. Any later UPDATE that matches on name alone hits all of those rows. The statements
 * depend on their order, because several WHERE clauses match exact spec values that earlier
 * statements leave behind.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_20_21 = object: Migration(20,21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // param
        // add models column
        database.execSQL("ALTER TABLE ParamEntity ADD models TEXT NOT NULL DEFAULT '';")
        // Existing rows take the '' default from the ALTER above, since the column is NOT NULL.
        // The leading comma in the search text removes the 8K entry wherever it sits, and a spec
        // without it is left unchanged. The SNOWAAE row with 8K is inserted later, so this
        // statement does not touch it.
        database.execSQL("UPDATE ParamEntity SET spec = REPLACE(spec, ',0x02_8K','') WHERE name = 'Output Resolution';")
        database.execSQL("UPDATE ParamEntity SET spec = REPLACE(spec, ',0x03_S Curve','') WHERE name = 'Gamma Mode';")
        // models holds a comma-separated list of model names, and rows not matched here keep ''.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU' WHERE name = 'Menu Size';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF' WHERE name = 'Fit to Screen';")
        // Overwritten later in this migration by the wider Screen Position list, so this value
        // does not survive.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF' WHERE name = 'Screen Position';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE' WHERE name IN ('Inverse Tone Mapping','Color Mapping');")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE' WHERE name = 'Eco Image Enhancer';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU' WHERE name = '%Multi-Link HDR%';")

        // Picture Mode gets one row per model group, each with its own spec. This row and the next
        // are inserted first, and the existing row is then given the remaining models by matching
        // its exact spec.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES" +
                " (2,3,'0','set','Picture Mode','spinner','0x20_Shop & Mall – Video,0x21_Shop & Mall – Text, 0x22_Office & School – Video,0x23_Office & School – Text,0x24_Terminal & Station – Video,0x25_Terminal & Station – Text,0x26_Videowall – Video,0x27_Videowall – Text,0x16_Calibration','Picture','S-Box Settings','SBB-SNOWH3U,SBB-SNOWJ3U');")

        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES" +
                " (2,3,'0','set','Picture Mode','spinner','0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Standard,0x16_Calibration','Picture','S-Box Settings','SBB-SNOWAAE');")

        // Matching on the exact spec keeps the two rows just inserted, which have other specs, out
        // of this update.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF' WHERE name = 'Picture Mode' AND spec = '0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Natural,0x16_Calibration';")

        // Inserted with an empty spec for these two models.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES" +
                " (10,0,'0','set','Output Resolution','spinner','','LED Picture Size','S-Box Settings','SBB-SNOWH3U,SBB-SNOWRAF');")

        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES" +
                " (10,0,'0','set','Output Resolution','spinner','0x01_4K,0x02_8K','LED Picture Size','S-Box Settings','SBB-SNOWAAE');")

        // Runs after the inserts, so matching on '0x00_FHD,0x01_UHD' leaves the new rows, with
        // spec '' and '0x01_4K,0x02_8K', untouched. The match only succeeds because the 8K entry
        // was removed from this spec above.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU' WHERE name = 'Output Resolution' AND spec = '0x00_FHD,0x01_UHD';")

        // Input Source follows the same pattern: two new rows for two model groups, then the
        // existing row is claimed by its exact spec.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES" +
                " (39,2,'0','set','Input Source','spinner','0x21_HDMI1,0x23_HDMI2,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser','Basic','S-Box Settings','SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU');")

        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES" +
                " (39,2,'0','set','Input Source','spinner','0x21_HDMI,0x60_MagicInfo S,0x65_Web Browser','Basic','S-Box Settings','SBB-SNOWRAF');")

        // The WHERE matches the stored spelling 'DispalyPort', and the SET writes the spec with
        // 'DisplayPort'. The two rows just inserted have other specs and are left alone.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE', spec = '0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x33_HDMI4,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser' WHERE name = 'Input Source' AND spec = '0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x33_HDMI4,0x25_DispalyPort,0x60_MagicInfo S,0x65_Web Browser';")

        // Only a Color Tone row whose spec equals the old seven-entry list changes; it gets the
        // five-entry spec and all six models.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,SBB-SNOWRAF', spec = '0x01_Cool,0x02_Standard,0x03_Warm 1,0x04_Warm 2,0x50_Off' WHERE name = 'Color Tone' AND spec = '0x00_Cool 2,0x01_Cool 1(Cool),0x02_Normal(Standard),0x03_Warm 1(Warm),0x04_Warm 2,0x05_Natural,0x50_Off';")

        // This REPLACE and the next have no WHERE, so every CommandEntity description is scanned,
        // and rows without the phrase stay the same.
        database.execSQL("UPDATE CommandEntity SET description = REPLACE(description,'The PC','Mobile App')")
        database.execSQL("UPDATE CommandEntity SET description = REPLACE(description,'a TV or monitor','LED Signage.')")

        // Replaces the three-model Screen Position list set earlier in this migration.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,SBB-SNOWRAF' WHERE name = 'Screen Position';")

        // Existing LED Brightness rows are updated before the SNOWAAE row is inserted, so the new
        // row keeps its own models value.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF' WHERE name = 'LED Brightness';")
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES" +
                " (7,1,'0','set','LED Brightness','sliderBar','0,50','Cabinet Settings','Cabinet Settings','SBB-SNOWAAE');")

        // Matches the exact name 'Multi-Link HDR Settings'.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU' WHERE name = 'Multi-Link HDR Settings';")

        // Inserted with cmdId 0 and with empty spec and models.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES" +
                " (0,35,'0','set','Reset S-Box','options','','System','S-Box Settings','');")
    }
}
