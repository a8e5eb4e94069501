/*
 * Upgrades the Room database from schema version 40 to 41 through one migrate call that runs a
 * fixed list of raw SQL statements from top to bottom. It first creates the module_item table and
 * adds zero-defaulted integer columns to CabinetGroupEntity and SboxEntity. It then rewrites the
 * comma-separated models text of many ParamEntity rows, inserts new ParamEntity and CommandEntity
 * rows, and replaces the Backlight rows. Several later UPDATEs hit the same rows as earlier ones,
 * so the last matching statement decides what is stored. Rows are always found by name, sometimes
 * narrowed by exact spec or groupName text, and never by id.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this object's migrate when it opens a file at version 40 while the code expects 41;
 * the object must be passed to the database builder's addMigrations for Room to use it. The
 * upgrade runs inside the transaction that SQLiteOpenHelper opens for onUpgrade, so an exception
 * from any statement rolls back every earlier one and the file stays at version 40. After migrate
 * returns, Room compares the resulting tables with the entities it was compiled with and throws if
 * they differ.
 */
val MIGRATION_40_41 = object : Migration(40, 41) {
    // Each step is its own execSQL call holding a single statement, because Android's execSQL does
    // not support several semicolon-separated statements in one string; a new step needs a new
    // call. No arguments are bound: every value is written as an SQL literal, so a single quote
    // inside a new literal must be doubled.
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS turns this into a no-op when a module_item table is already present, and
        // that table keeps its old columns; Room's schema check after migrate would then reject
        // any mismatch. All fifteen columns other than id are NOT NULL with no default, so every
        // insert must supply each of them. AUTOINCREMENT makes SQLite track the highest id in
        // sqlite_sequence, so ids of deleted rows are not handed out again. SQLite has no boolean
        // type, so the two is_ flags are INTEGER columns.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS module_item (
            id INTEGER PRIMARY KEY AUTOINCREMENT,
            module_id INTEGER NOT NULL,
            sbox_id INTEGER NOT NULL,
            cabinet_group_id INTEGER NOT NULL,
            cabinet_id INTEGER NOT NULL,
            name TEXT NOT NULL,
            is_selected INTEGER NOT NULL,
            is_changed INTEGER NOT NULL,
            red INTEGER NOT NULL,
            green INTEGER NOT NULL,
            blue INTEGER NOT NULL,
            edge_correction_top INTEGER NOT NULL,
            edge_correction_bottom INTEGER NOT NULL,
            edge_correction_left INTEGER NOT NULL,
            edge_correction_right INTEGER NOT NULL,
            timestamp INTEGER NOT NULL
            )
            """)
        // SQLite accepts ADD with NOT NULL only when a non-null default is given. Every existing
        // CabinetGroupEntity row gets 0 in the new column, and so does any later insert that
        // leaves it out.
        database.execSQL("ALTER TABLE CabinetGroupEntity ADD ipv6 INTEGER NOT NULL DEFAULT 0;")
        // This follows the same rule as the ALTER above, so both new SboxEntity columns start at 0
        // on every existing row. They are separate statements because SQLite's ALTER TABLE adds
        // one column per statement.
        database.execSQL("ALTER TABLE SboxEntity ADD autoId INTEGER NOT NULL DEFAULT 0;")
        database.execSQL("ALTER TABLE SboxEntity ADD startingId INTEGER NOT NULL DEFAULT 0;")
        // This starts the block that rewrites ParamEntity.models. Each value is a single
        // comma-separated TEXT list, so a statement replaces the whole list and there is no
        // append. This statement matches by name only, so every row called 'Power' gets this list
        // whatever its group or spec. A name that matches no row changes nothing and raises no
        // error. A second 'Power' update further down replaces this value with the same list plus
        // one trailing entry.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VM*C-E,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'Power';")
        // Tint and Color get lists here that are rewritten further down with one entry appended.
        // Because the statements run in order, only those later values remain once the migration
        // commits.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'Tint';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'Color';")
        // The spec filter compares the whole text with '=', so a row whose spec differs by one
        // character, a space or the order of its options is skipped without error. The Gamma Mode
        // row whose spec has a fourth option is updated by its own statement further down, and
        // each statement leaves the other's rows alone.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,SBB-MBOXACE' WHERE name = 'Gamma Mode' AND spec = '0x00_HLG,0x01_ST.2084,0x02_BT.1886';")
        // The Gamma list is replaced further down by the same entries with one more appended at
        // the end.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'Gamma';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'White Balance';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,SBB-MBOXACE' WHERE name = 'LED Picture Size';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE' WHERE name = 'R-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE' WHERE name = 'G-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE' WHERE name = 'B-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,SBB-MBOXACE' WHERE name = 'LED Picture Size' AND spec = '0x00_Original,0x01_Custom';")
        // Some entries here spell out a full name where other lists put '*' at the same position.
        // The migration only stores this text and nothing in it reads the '*' characters. A later
        // 'HDMI Black Level' statement replaces this whole list.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'HDMI Black Level';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,SBB-SNOWCS4B,SBB-MBOXACE' WHERE name = 'Inverse Tone Mapping';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,SBB-MBOXACE' WHERE name = 'Dynamic Peaking' AND spec = '0x00-Off,0x01-On';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,SBB-MBOXACE' WHERE name = 'Color Mapping';")
        // Eco Image Enhancer, Color Mapping and Dynamic Peaking are not updated again in this
        // migration, so the lists set here are the final values for those names.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,SBB-MBOXACE' WHERE name = 'Eco Image Enhancer';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Video Wall';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'Color Tone';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'Remote Configuration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,SBB-MBOXACE' WHERE name = 'SW Update';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Cabinet Calibration';")
        // Edge Correction, Export, Import, Reset Cabinet and Cabinet SW Update each get a list
        // here that a later statement repeats with one entry appended. The earlier value therefore
        // does not survive the migration.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Edge Correction';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Export';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Import';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Reset Cabinet';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Cabinet SW Update';")
        // Input Source exists as several rows that differ only in spec, and each row has its own
        // models list. This statement matches only the row whose spec lists HDMI4 and DisplayPort
        // together. The six-option row without HDMI4 and the Input Source rows inserted further
        // down have different spec text, so this statement does not touch them.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-MBOXACE' WHERE name = 'Input Source' AND spec = '0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x33_HDMI4,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser';")
        // DICOM Simulation Mode, Director Mode and Adaptive Picture get identical lists here. All
        // three are rewritten further down with one trailing entry added.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-MBOXACE' WHERE name = 'DICOM Simulation Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-MBOXACE' WHERE name = 'Director Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-MBOXACE' WHERE name = 'Adaptive Picture';")
        // Two Picture Mode spec variants appear in this migration. This statement matches only the
        // eight-option spec, and the five-option variant gets its own list further down.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-MBOXACE' WHERE name = 'Picture Mode' AND spec = '0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Standard,0x16_Calibration,0x31_DICOM Simulation Mode,0x33_Director Mode,0x32_Adaptive Picture';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-MBOXACE' WHERE name = 'Output Resolution' AND spec = '0x01_4K,0x02_8K';")
        // Here spec is the two numbers '0,50' rather than a list of options, and the filter has to
        // match that text exactly. A later statement with the same filter replaces this list with
        // one that has an extra trailing entry.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-MBOXACE' WHERE name = 'LED Brightness' AND spec = '0,50';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Reset S-Box';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,SBB-MBOXACE' WHERE name = 'Freeze';")
        // For Film Mode the filter uses the two-option spec, and a later statement with the same
        // filter appends one entry to this list.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,SBB-MBOXACE' WHERE name = 'Film Mode' AND spec = '0x00_Off,0x01_Auto';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'Auto Power On';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-IS08EL1,SBB-SNOWCX4B,SBB-MBOXACE' WHERE name = 'Digital Clean View';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,SBB-MBOXACE' WHERE name = 'RGB Only Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE' WHERE name = 'Black Tone';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE' WHERE name = 'Screen Off';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,SBB-MBOXACE' WHERE name = 'Flesh Tone';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-U,SBB-MBOXACE' WHERE name = 'Input Signal Plus';")
        // HDMI 1, HDMI 2, HDMI 3 and DP each get a list here that is repeated further down with
        // one appended entry. HDMI 4 is not updated again, so its value here is final.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'HDMI 1';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'HDMI 2';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,SBB-MBOXACE' WHERE name = 'HDMI 3';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-MBOXACE' WHERE name = 'HDMI 4';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'DP';")
        // Color Space appears as one row whose spec is the text 'Advanced Settings' and one whose
        // spec lists five options. Each is matched by its own exact spec, so the two rows keep
        // separate model lists.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE' WHERE name = 'Color Space' AND spec = 'Advanced Settings';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-SNOWCS4B,SBB-SNOWCX4B,SBB-SNOWCV4B,IA*B-U,IA*B-H,SBB-MBOXACE' WHERE name = 'Color Space' AND spec = '0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709,0x06_BT.2020';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE' WHERE name = 'System Restart Interval';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE' WHERE name = 'Picture Enhancer';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Sub Module Calibration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE' WHERE name = 'Gradation CC';")
        // This matches every 'Auto Power Off' row by name. It runs before the INSERT below, so the
        // new row is not affected. With the two statements swapped, this list would also overwrite
        // the new row's list.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE' WHERE name = 'Auto Power Off';")
        // This adds an 'Auto Power Off' row with a four-option spec and its own models list. A
        // later update narrows on the five-option spec ending in '0x04_16 Hours', so it rewrites
        // only rows with that spec and leaves this row alone. For example, after the migration
        // this row still holds exactly the list written here, while any five-option row holds the
        // later list.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (52,40,'0','set','Auto Power Off','spinner','0x00_Off,0x01_4 Hours,0x02_6 Hours,0x03_8 Hours','System','S-Box Settings','VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E');")
        //Sound Mode Params
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (40,25,'0','set','Sound Mode','spinner','0x00_Standard,0x05_Amplify,0x07_Adaptive Sound','Sound','S-Box Settings','QP*DX-*K_*K,QP*DX-*K_,QP*DX-*K');")
        // Balance, Volume and Mute get identical eight-entry lists here, matched by name only, so
        // rows with those names in any group are rewritten. Each name is updated again further
        // down with one more entry at the end.
        database.execSQL("UPDATE ParamEntity SET models = 'QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'Balance';")
        database.execSQL("UPDATE ParamEntity SET models = 'QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'Volume';")
        database.execSQL("UPDATE ParamEntity SET models = 'QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'Mute';")
        // This touches only the six-option Input Source row without HDMI4. Its list is replaced
        // further down by one that drops a single entry, and that entry gets its own Input Source
        // row with a seven-option spec.
        database.execSQL("UPDATE ParamEntity SET models = 'IA146B-U,IA146B-H,IA130B-H,QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'Input Source' AND spec = '0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser';")
        database.execSQL("UPDATE ParamEntity SET models = 'QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'Picture Size' AND spec = '0x10_16 : 9 Standard,0x22_Custom,0x18_4 : 3';")
        database.execSQL("UPDATE ParamEntity SET models = 'QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'Backlight' AND groupName = 'Picture';")
        // This is the second 'Power' update, with the list from the first plus one entry appended
        // at the end. Both statements match the same rows, so only this list is stored. To add a
        // model to any parameter, the full current list has to be written out again in a new
        // statement like this one.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VM*C-E,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'Power';")
        // This new Input Source row's spec has HDMI4 but not DisplayPort, and the text differs
        // from every Input Source spec filter in this migration, so none of those updates touch
        // it. Values are given in the order of the INSERT's column list, so cmdId is 39 and
        // groupName is 'Basic'.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (39,2,'0','set','Input Source','spinner','0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x33_HDMI4,0x60_MagicInfo S,0x65_Web Browser','Basic','S-Box Settings','MM*FA');")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'Screen Off';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-MBOXACE,MM*FA' WHERE name = 'LED Brightness' AND spec = '0,50';")
        // This is the five-option Picture Mode spec, distinct from the eight-option spec handled
        // earlier. Each variant keeps its own models list.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWCS4B,SBB-SNOWCX4B,IA*B-U,IA*B-H,MM*FA' WHERE name = 'Picture Mode' AND spec = '0x00_Dynamic,0x01_Live,0x02_Movie,0x04_Standard,0x16_Calibration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'Tint';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'Color';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'Gamma';")
        // This matches only the Gamma Mode row whose spec ends with a fourth option. The
        // three-option row updated near the top keeps the list it received there.
        database.execSQL("UPDATE ParamEntity SET models = 'IA*B-U,IA*B-H,SBB-SNOWCX4B,SBB-SNOWCS4B,SBB-SNOWCV4B,MM*FA' WHERE name = 'Gamma Mode' AND spec = '0x00_HLG,0x01_ST.2084,0x02_BT.1886,0x04_2.2';")
        // White Balance is rewritten a second time here, and once more further down where eight
        // further entries are appended.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'White Balance';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'R-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'G-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'B-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'Color Tone';")
        // SQL keywords are case-insensitive, so the lowercase 'and' filters the same way as AND
        // does elsewhere.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,SBB-MBOXACE,MM*FA' WHERE name = 'Film Mode' and spec = '0x00_Off,0x01_Auto';")
        // Every INSERT here passes sequence as the quoted text '0'. SQLite converts it to a number
        // only if the column has numeric affinity. For 'spinner' rows, spec is a comma-separated
        // list of code_label pairs, two in this case.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (51,39,'0','set','Noise Reduction','spinner','0x00_Off,0x04_Auto','Picture Options','S-Box Settings','MM*FA');")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'Black Tone';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,SBB-MBOXACE,MM*FA' WHERE name = 'Flesh Tone';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-IS08EL1,SBB-SNOWCX4B,SBB-MBOXACE,MM*FA' WHERE name = 'RGB Only Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWRAF,SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'Picture Enhancer';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'Auto Power On';")
        // The five-option spec filter keeps this away from the four-option Auto Power Off row
        // inserted earlier. A row whose spec has any other text keeps the list set by the
        // name-only update above.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'Auto Power Off' AND spec = '0x00_Off,0x01_4 Hours,0x02_6 Hours,0x03_8 Hours,0x04_16 Hours';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'Remote Configuration';")
        // Matching by name only, as here, means a second row with the same name added by a later
        // migration would also be rewritten if this statement ran again. These lists repeat the
        // earlier values with one trailing entry.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-MBOXACE,MM*FA' WHERE name = 'DICOM Simulation Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-MBOXACE,MM*FA' WHERE name = 'Director Mode';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,IA*B-H,SBB-SNOWCS4B,SBB-MBOXACE,MM*FA' WHERE name = 'Adaptive Picture';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'System Restart Interval';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Reset S-Box';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,SBB-MBOXACE,MM*FA' WHERE name = 'SW Update';")
        // HDMI 1, HDMI 2, HDMI 3 and DP are each replaced here by their earlier list with the same
        // single entry appended at the end.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'HDMI 1';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'HDMI 2';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'HDMI 3';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWAAE,IA*B-U,SBB-SNOWCV4B,SBB-SNOWCS4B,SBB-SNOWCX4B,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'DP';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA' WHERE name = 'Color Space' AND spec = 'Advanced Settings';")
        // This adds the trailing entry to the five-option Color Space row. The change is reversed
        // further down, where the row gets its earlier list back and the entry moves to a separate
        // Color Space row with a shorter spec.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-SNOWCS4B,SBB-SNOWCX4B,SBB-SNOWCV4B,IA*B-U,IA*B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Color Space' AND spec = '0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709,0x06_BT.2020';")
        //Shadow Detail - cmd(70) 0x21 0x4F
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(70,'Shadow Detail','0x21','0x4F',1,'Control the brightness of dark images.');")
        // This row is tied to the CommandEntity row inserted just above through the shared cmdId
        // 70. For 'sliderBar' rows, spec is two comma-separated numbers ('-5,5') rather than
        // code_label pairs.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (70,55,'0','set','Shadow Detail','sliderBar','-5,5','Advanced Settings','S-Box Settings','MM*FA');")

        //HDR Tone Mapping - cmd(71) 0x21 0x0D (New)
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(71,'HDR Tone Mapping','0x21','0x0D',1,'Automatically control the brightness with tone mapping processing according to HDR content information.');")
        // This follows the same pairing as Shadow Detail: the command row above and this parameter
        // row share cmdId 71. The parameter's spinner spec has two code_label options.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (71,56,'0','set','HDR Tone Mapping','spinner','0x00_Static,0x01_Active','Advanced Settings','S-Box Settings','MM*FA');")
        // From here to the Gradation CC update, each statement repeats an earlier list for the
        // same name with one entry appended. The earlier value for each of those names therefore
        // no longer survives.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Reset Cabinet';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Cabinet SW Update';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Cabinet Calibration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Edge Correction';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Export';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Import';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Sub Module Calibration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,IA110B-H,SBB-MBOXACE,MM*FA' WHERE name = 'Gradation CC';")
        // This replaces the HDMI Black Level list set near the top. The new list has the same
        // entries with one appended.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA' WHERE name = 'HDMI Black Level';")
        // The exact spec matches the Sound Mode row inserted after the Auto Power Off insert, and
        // this statement replaces that row's list. For example, right after the insert the row
        // held three entries, and after this statement it holds those three plus one more.
        database.execSQL("UPDATE ParamEntity SET models = 'QP*DX-*K_*K,QP*DX-*K_,QP*DX-*K,MM*FA' WHERE name = 'Sound Mode' AND spec = '0x00_Standard,0x05_Amplify,0x07_Adaptive Sound';")
        // This is the second update for Balance. Together with Volume and Mute below, it replaces
        // the lists set earlier, and each list gains one trailing entry.
        database.execSQL("UPDATE ParamEntity SET models = 'QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX,MM*FA' WHERE name = 'Balance';")
        database.execSQL("UPDATE ParamEntity SET models = 'QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX,MM*FA' WHERE name = 'Volume';")
        database.execSQL("UPDATE ParamEntity SET models = 'QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX,MM*FA' WHERE name = 'Mute';")
        // --------------------------------- BRIGHTNESS CMD - DATA CHANGED -------------------------------------------------------
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VM*C-E,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'Brightness';")
        //New Cmd (72) ------- Message Display -------------------------
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(72,'Message Display','0xA3','0',1,'Control the device OSD mode for a specified category.');")
        // This 'options' row carries no spec. The three switch rows below use 'Message Display' as
        // both groupName and categoryName, which matches this row's name, and they share cmdId 72
        // and category_order 57 with it.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (72,57,'0','set','Message Display','options','','System','S-Box Settings','SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA');")
        // For these 'switch' rows, spec joins each code and label with a hyphen ('0x00-Off'),
        // while the spinner specs in this migration use an underscore.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (72,57,'0','set','Source Info','switch','0x00-Off,0x01-On','Message Display','Message Display','SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA');")
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (72,57,'0','set','No Signal Message','switch','0x00-Off,0x01-On','Message Display','Message Display','SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA');")
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (72,57,'0','set','MDC Message','switch','0x00-Off,0x01-On','Message Display','Message Display','SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA');")
        //Color Space (59) Changes
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-SNOWAAE,SBB-SNOWCS4B,SBB-SNOWCX4B,SBB-SNOWCV4B,IA*B-U,IA*B-H,SBB-MBOXACE' WHERE name = 'Color Space' AND spec = '0x02_Custom,0x03_DCI P3,0x04_Adobe RGB,0x05_BT 709,0x06_BT.2020';")
        // This new Color Space row has cmdId 59 and a three-option spec. That spec differs from
        // both Color Space spec filters used above, so neither filter touches it.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (59,47,'0','set','Color Space','spinner','0x02_Custom,0x04_Adobe RGB,0x05_BT 709','Color Space','S-Box Settings','MM*FA');")
        // This is the third White Balance update, and the three offset statements below follow the
        // same pattern. Each list now ends with the same eight entries that the Balance, Volume
        // and Mute lists hold, placed after the entry appended earlier.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,VM*B-E,VH*B-E,VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VM*B-E,VH*B-E,SBB-MBOXACE,MM*FA,QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'White Balance';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA,QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'R-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA,QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'G-Offset';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA*B-H,IA*B-U,SBB-MBOXACE,MM*FA,QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'B-Offset';")
        // This replaces the six-option Input Source list with one that drops a single entry. The
        // INSERT below gives that entry its own Input Source row, whose spec adds a Custom App
        // option.
        database.execSQL("UPDATE ParamEntity SET models = 'IA146B-U,IA146B-H,IA130B-H,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX' WHERE name = 'Input Source' AND spec = '0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x25_DisplayPort,0x60_MagicInfo S,0x65_Web Browser';")
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (39,2,'0','set','Input Source','spinner','0x21_HDMI1,0x23_HDMI2,0x31_HDMI3,0x25_DisplayPort,0x60_MagicInfo S,0x63_Custom App,0x65_Web Browser','Basic','S-Box Settings','QH*C');")
        // This removes every Backlight row regardless of groupName or spec. After the single
        // INSERT below, exactly one Backlight row exists, with cmdId 69, whatever Backlight rows
        // were there before.
        database.execSQL("DELETE FROM ParamEntity WHERE name = 'Backlight';")
        // For this sliderBar row, spec is the two numbers '0,100', in the same form as the other
        // sliderBar rows.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (69,5,'0','set','Backlight','sliderBar','0,100','Picture','S-Box Settings','VH*C-R,VM*C-R,VH*C-E,VE*C-E,VM*B-U,VH*R-R,VM*T-U,VM*C-E,VH*T-E,VM*T-E,UD*E-A,UD*E-B,UH*F*,UM*H-E,UM*F-E,UM*N,UH*N,VM*R-U,VH*R-R,VH*T-R,VM*B-U,VH*B-E,VM*B-E,QH*C,QM*C,QB*C,QP*DX-*K,QP*DX-*K_*K,QP*DX-*K_,OM*DX,OH*DX');")
        // This 'options' row is named Picture Clarity and sits in the 'Picture Options' group. The
        // row below uses 'Picture Clarity' as its groupName and categoryName, the same naming link
        // the Message Display rows use.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (70,39,'0','set','Picture Clarity','options','Picture Options','Picture Options','S-Box Settings','MM*FA');")
        // This spinner row has three code_label options. Its cmdId 88 is the one given to the
        // CommandEntity row inserted next.
        database.execSQL("INSERT INTO ParamEntity (cmdId,category_order,sequence,cmdType,name,type,spec,groupName,categoryName,models) VALUES (88,39,'0','set','Picture Clarity','spinner','0x00_Off,0x06_Auto,0x04_Custom','Picture Clarity','Picture Clarity','');")
        // Like every CommandEntity insert in this migration, this row sets ackSize 1 and gives
        // subCommand as a text literal. It carries cmdId 88, which the spinner row above already
        // uses.
        database.execSQL("INSERT INTO CommandEntity(cmdId,name,command,subCommand,ackSize,description) VALUES(88,'Picture Clarity','0x0F','0',1,'Control Picture Clarity');")
    }
}
