/*
 * Upgrades the app's Room database from schema version 39 to 40 by rewriting rows of ParamEntity
 * and adding a column to CabinetGroupEntity. Most statements replace the comma-separated models
 * text of the ParamEntity rows chosen by name, sometimes narrowed by an exact spec or models
 * value. A few INSERTs add new parameter rows (Input Source, Backlight, LCD Calibration, Picture
 * Size) for listed model patterns. The statements run in the written order, and several names are
 * updated more than once, so each row keeps the text from the last statement that matches it.
 * CabinetGroupEntity gains an integer groupId column declared NOT NULL with default 0, which
 * SQLite requires when adding a NOT NULL column, so every existing row reads 0.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room picks this object when the database file is at version 39 and a newer version is being
 * opened. The upgrade runs inside the open helper's transaction, so an exception from any
 * statement rolls back the statements before it and leaves the file at version 39.
 */
val MIGRATION_39_40 = object : Migration(39, 40) {
    // Each execSQL call runs one SQL string with no bind arguments, so every model, name and spec
    // is a literal in the SQL text. A single quote inside any of these values would have to be
    // doubled.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Only Flesh Tone rows whose spec is exactly '0,30' change here. A row with spec '0,50' is
        // left alone by this statement, but the later Flesh Tone update has no spec filter and
        // rewrites every Flesh Tone row, this one included.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H' WHERE name = 'Flesh Tone' AND spec = '0,30';")
        // This matches on name alone, so every Power row gets this 15-entry list. Two later Power
        // updates replace it. The text left after migrate is the later list that uses IA*B-H and
        // IA*B-U in place of the IA146B and IA130B entries.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'Power';")

        // Adds an Input Source row for the single pattern 'VH*B-E' with cmdId 39, category_order 2
        // and sequence stored as the text '0'. Columns not named in the list take their table
        // defaults. Nothing checks for an existing row, so the statement adds a new row every time
        // it runs.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (39,2,'0','set','Input Source','spinner','0x18_DVI,0x22_HDMI1 PC,0x24_HDMI2 PC,0x25_DisplayPort','Basic','S-Box Settings','VH*B-E');")
        // Tint, Color, White Balance, HDMI Black Level, Auto Power On/Off and Remote Configuration
        // all get the same 15-entry list here. Later updates in this method extend each of them
        // twice, so none of these values is the final one.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'Tint';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'Color';");
        // The Gamma list differs from the Tint list: it leaves out SBB-IS08EL1 and IA130B-H and
        // orders the entries differently. Any lookup that compares the whole models string would
        // therefore see it as different text.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B,VM*B-E,VH*B-E' WHERE name = 'Gamma';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'White Balance';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'HDMI Black Level';");
        // Picture Enhancer starts its list at SBB-SNOWJAU. SBB-IS08EL1, SBB-SNOWH3U and
        // SBB-SNOWJ3U are absent from it here and in its later replacements.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'Picture Enhancer';");
        // HDMI 1 and HDMI 2 receive identical lists. The DP update that follows drops SBB-SNOWJAU
        // and SBB-SNOWJMU from the same set.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E' WHERE name = 'HDMI 1';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E' WHERE name = 'HDMI 2';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E' WHERE name = 'DP';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'Auto Power On';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'Auto Power Off';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'Remote Configuration';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'SW Update';");

        // Adds a Backlight row for 'VH*B-E' in group 'Basic' with category_order 1. Its spec is
        // the two numbers '0,100' paired with the sliderBar type. Like the other INSERTs, it runs
        // without checking for an existing row.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (69,1,'0','set','Backlight','sliderBar','0,100','Basic','S-Box Settings','VH*B-E');")
        // Color Tone is set here and again twice below. The last update, with IA*B patterns, is
        // the value that remains.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,IA130B-H,VM*B-E,VH*B-E' WHERE name = 'Color Tone';");
        // Power is widened with the VH/VM/VE/UD/UH/UM pattern families. The later Power update
        // that switches to IA*B-H and IA*B-U still replaces this text.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VM*C-E,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Power';");
        // Inserts a second Input Source row with the same cmdId, spec and category as the VH*B-E
        // row but a different models list. The two rows are told apart only by models, and neither
        // list contains VM*B-E.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (39,2,'0','set','Input Source','spinner','0x18_DVI,0x22_HDMI1 PC,0x24_HDMI2 PC,0x25_DisplayPort','Basic','S-Box Settings','VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U');");
        // The models column must equal 'VM55B-E' as a whole. A row holding exactly 'VM55B-E'
        // becomes 'VM*B-E', while a row holding 'VM55B-E,VH55B-E' is not matched and is left
        // unchanged. If no such row exists, the statement changes nothing.
        database.execSQL("UPDATE ParamEntity SET models = 'VM*B-E' WHERE name = 'Input Source' AND models = 'VM55B-E';");
        // This applies the same whole-string rewrite for 'VH55B-E' to 'VH*B-E'. The row inserted
        // above already holds 'VH*B-E', so this statement does not match it.
        database.execSQL("UPDATE ParamEntity SET models = 'VH*B-E' WHERE name = 'Input Source' AND models = 'VH55B-E';");

        // This second pass gives the same names the extended pattern list. The IA*B-based pass
        // further down replaces each of them again.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Tint';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Color';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Gamma';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'White Balance';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'HDMI Black Level';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Picture Enhancer';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'HDMI 1';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'HDMI 2';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWAAE,IA146B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'DP';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Auto Power On';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Auto Power Off';");
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Remote Configuration';");
        // SW Update is narrowed back to the 13 SBB and IA146B/IA130B entries, so VM*B-E and
        // VH*B-E, set on it earlier in this method, are gone after this statement. 'Software
        // Update', further down, is a different name and is not affected.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'SW Update';");

        // Adds a second Backlight row in group 'Basic' for the V and U pattern families. It has
        // the same cmdId 69 and spec '0,100' as the VH*B-E row, so the two rows differ only in
        // models.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (69,1,'0','set','Backlight','sliderBar','0,100','Basic','S-Box Settings','VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U');");
        // This is the whole-string rewrite for Backlight rows: exactly 'VM55B-E' becomes 'VM*B-E',
        // and exactly 'VH55B-E' becomes 'VH*B-E' in the next statement. Any other text is
        // untouched.
        database.execSQL("UPDATE ParamEntity SET models = 'VM*B-E' WHERE name = 'Backlight' AND models = 'VM55B-E';");
        database.execSQL("UPDATE ParamEntity SET models = 'VH*B-E' WHERE name = 'Backlight' AND models = 'VH55B-E';");

        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA146B-U,IA146B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Color Tone';");
        // Adds an LCD Calibration row with cmdId 0, category_order 3 and type 'options'. Its spec,
        // groupName and categoryName are all the text 'Calibration'. Unlike the Backlight and
        // Input Source inserts, its model list includes both VH*B-E and VM*B-E.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (0,3,'0','set','LCD Calibration','options','Calibration','Calibration','Calibration','VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*B-E,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VM*C-E');")

        // add QH, QM, QB data
        database.execSQL("UPDATE ParamEntity SET models = 'QM50C,QH*C,QM*C,QB*C' WHERE groupName = 'Sound';")
        // Only the Input Source row whose spec is exactly this HDMI/DisplayPort/MagicInfo/Web
        // Browser list is changed. The VH*B-E rows inserted above have a different spec and are
        // not matched. A later statement rewrites this same row again.
        database.execSQL("UPDATE ParamEntity SET models = 'IA146B-U,IA146B-H,IA130B-H,QM50C,QH*C,QM*C,QB*C' WHERE name = 'Input Source' AND spec = '0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser';")
        // Two Picture Size rows share cmdId 44 and category_order 5 but have different spec text
        // and model families. The V/U row and the QH/QM/QB row are added as separate rows, and
        // each spec is stored exactly as written.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (44,5,'0','set','Picture Size','spinner','0x10_16 : 9 Standard,0x20_Orginal,0x18_4 : 3','Picture','S-Box Settings','VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E');")
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (44,5,'0','set','Picture Size','spinner','0x10_16 : 9 Standard,0x22_Custom,0x18_4 : 3','Picture','S-Box Settings','QH*C,QM*C,QB*C');")

        // add group id column for CabinetGroupEntity
        database.execSQL("ALTER TABLE CabinetGroupEntity ADD groupId INTEGER NOT NULL DEFAULT 0;")

        // This is the final Power value. It replaces the individual IA146B-H, IA146B-U and
        // IA130B-H entries with the patterns IA*B-H and IA*B-U and keeps the V/U families.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VM*C-E,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Power';")

        // This is the final value for the Input Source row with the HDMI/MagicInfo spec. Compared
        // with the earlier update of the same row, QM50C is dropped and the IA entries become
        // IA*B-U and IA*B-H.
        database.execSQL("UPDATE ParamEntity SET models = 'IA*B-U,IA*B-H,QH*C,QM*C,QB*C' WHERE name = 'Input Source' AND spec = '0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser';")

        // Screen Off lists only SBB and IA*B entries, so none of the V/U/Q patterns appear in its
        // models text.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'Screen Off';")
        // The spec filter limits this to LED Brightness rows whose spec is exactly '0,50'. LED
        // Brightness rows with any other spec keep their current models.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H' WHERE name = 'LED Brightness' AND spec = '0,50';")
        // Picture Mode and Brightness are both selected by the same picture-mode spec string. A
        // Brightness row with a numeric spec does not match this statement and is not changed
        // here.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWCS4B,SBB-SNOWCX4B,IA*B-U,IA*B-H' WHERE name = 'Picture Mode' AND spec = '0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Standard,0x16_Calibration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWCS4B,SBB-SNOWCX4B,IA*B-U,IA*B-H' WHERE name = 'Brightness' AND spec = '0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Standard,0x16_Calibration';")
        // This IA*B pass sets the final lists for Tint, Color, Gamma, White Balance and the other
        // names it repeats. Each one replaces the extended list written earlier in this method.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Tint';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Color';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Gamma';")
        // Only the Gamma Mode row with exactly this spec is changed. The plain 'Gamma' name above
        // is a different value in the name column and is not affected.
        database.execSQL("UPDATE ParamEntity SET models = 'IA*B-U,IA*B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B' WHERE name = 'Gamma Mode' AND spec = '0x00_HLG,0x01_ST.2084,0x02_BT.1886,0x04_2.2';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'White Balance';")
        // R-Offset, G-Offset and B-Offset get the same SBB and IA*B list, and no other statement
        // in this method touches them.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'R-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'G-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'B-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Color Tone';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'Film Mode' and spec = '0x00_Off,0x01_Auto';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'Digital Clean View';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,SBB-SNOWCS4B' WHERE name = 'Inverse Tone Mapping';")
        database.execSQL("UPDATE ParamEntity SET models = 'IA*B-U,IA*B-H,SBB-SNOWCS4B' WHERE name = 'Dynamic Peaking' AND spec = '0x00_Off,0x01_Low,0x02_Medium,0x03_High';")
        // Multi-Link HDR is matched on name alone, so every row with that name gets this
        // five-entry list.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,IA*B-U,IA*B-H,SBB-SNOWCS4B' WHERE name = 'Multi-Link HDR';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'Black Tone';")
        // This update has no spec filter, so it rewrites every Flesh Tone row, including the
        // '0,30' row updated at the start of this method. The list it sets is the one that
        // remains.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'Flesh Tone';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B' WHERE name = 'RGB Only Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Picture Enhancer';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Auto Power On';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Auto Power Off';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'Remote Configuration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B' WHERE name = 'DICOM Simulation Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B' WHERE name = 'Director Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B' WHERE name = 'Adaptive Picture';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'System Restart Interval';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'S-Box Reset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'Software Update';")
        // Input Signal Plus lists IA*B-U but not IA*B-H. HDMI 3, below, is given only two entries.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-U' WHERE name = 'Input Signal Plus';")
        // These are the final HDMI 1 and HDMI 2 lists, with the IA*B-U pattern in place of
        // IA146B-U. DP follows with the same families but without SBB-SNOWJAU and SBB-SNOWJMU.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'HDMI 1';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'HDMI 2';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U' WHERE name = 'HDMI 3';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E' WHERE name = 'DP';")
        // There are two Color Space rows, told apart by spec. This statement hits the one whose
        // spec is 'Advanced Settings', and the next statement hits the one whose spec is the
        // colour-space option list. Each receives its own models text.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U' WHERE name = 'Color Space' AND spec = 'Advanced Settings';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-SNOWCS4B,SBB-SNOWCX4B,SBB-SNOWCV4B,IA*B-U,IA*B-H' WHERE name = 'Color Space' AND spec = '0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709,0x06_BT.2020';")

        // Adds a Backlight row for the QH/QM/QB families in group 'Picture'. The earlier Backlight
        // rows are in group 'Basic', so code that filters by groupName finds them in different
        // groups.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (69,1,'0','set','Backlight','sliderBar','0,100','Picture','S-Box Settings','QH*C,QM*C,QB*C');")

        // Sets the models text to the literal 'N/A', a value that matches none of the model names
        // or patterns used elsewhere in this method. The same value is written to the rows
        // selected by the following statements.
        database.execSQL("UPDATE ParamEntity SET models = 'N/A' WHERE name = 'LED Frame Rate';")
        database.execSQL("UPDATE ParamEntity SET models = 'N/A' WHERE name = 'Multiplier' AND spec = '0x01_Default,0x02_x2,0x03_x3,0x04_x4,0x05_x5';")
        // The two Phase Offset (Angle) rows are selected separately by their spec, 'High-X' and
        // 'Low-X'. A row with any other spec keeps its models.
        database.execSQL("UPDATE ParamEntity SET models = 'N/A' WHERE name = 'Phase Offset (Angle)' AND spec = 'High-X';")
        database.execSQL("UPDATE ParamEntity SET models = 'N/A' WHERE name = 'Phase Offset (Angle)' AND spec = 'Low-X';")
        // The spec is compared as exact text, including the hyphens between code and label. Only a
        // VP HDR row stored with exactly '0x00-Off,0x01-On' is set to 'N/A'.
        database.execSQL("UPDATE ParamEntity SET models = 'N/A' WHERE name = 'VP HDR' AND spec = '0x00-Off,0x01-On';")
    }
}
