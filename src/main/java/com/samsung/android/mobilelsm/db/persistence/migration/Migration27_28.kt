/*
 * Upgrades the Room database from schema version 27 to 28 by rewriting rows of the ParamEntity
 * table in place. No table or column is created or dropped. The single Migration object runs its
 * statements one after another against the database that Room passes in. Each statement replaces
 * the whole models text of the rows it matches with a fresh comma-separated list, so the column's
 * earlier contents are discarded, not merged. One statement also changes cmdId on a single row,
 * and an exception from any statement stops the migration.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room picks this object by the version pair given to the constructor. It runs only if it was
 * handed to the database builder and an upgrade crosses the 27-to-28 step.
 */
val MIGRATION_27_28 = object : Migration(27, 28) {
    // Statements run in source order, and later ones still find their rows by the name and spec
    // text those rows had before this method. No statement here changes name or spec, so the order
    // of the models updates does not change the outcome.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each WHERE compares name and spec as exact text. A row whose spec differs in any
        // character, space or separator ('_' versus '-') is left alone, and an UPDATE that matches
        // no row is not an error. Kotlin joins the pieces with no added whitespace: every list
        // piece ends in a bare comma, so the stored value has no spaces, and the space after the
        // closing quote keeps the quote from running into WHERE. Example: this statement sets a
        // three-entry models text.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'IA146B-U,IA146B-H,IA130B-H' " +
                    "WHERE name = 'Input Source' AND " +
                    "spec = '0x21_HDMI1," +
                    "0x23_HDMI2," +
                    "0x31_HDMI3," +
                    "0x25_DisplayPort," +
                    "0x60_MagicInfo S," +
                    "0x65_Web Browser';"
        )
        // The Screen Off spec uses '-' between code and label, unlike the '_' form above, so the
        // literal must stay exactly as stored. Here models becomes a 13-entry list, with the same
        // entries and order later written for the cabinet rows.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-IS08EL1," +
                    "SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWCS4B," +
                    "SBB-SNOWCV4B," +
                    "SBB-SNOWRAF," +
                    "SBB-SNOWAAE," +
                    "SBB-SNOWCX4B," +
                    "IA146B-H," +
                    "IA146B-U," +
                    "IA130B-H' " +
                    "WHERE name = 'Screen Off' AND " +
                    "spec = '0xFF-Off,0x00-On';"
        )
        // '0,50' is matched as text, not as a numeric range, so a stored '0, 50' would not match.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "IA130B-H' " +
                    "WHERE name = 'LED Brightness' AND " +
                    "spec = '0,50';"
        )
        // Five entries replace whatever models held for this row. Entries not listed here are
        // dropped from the row, not kept.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWCS4B," +
                    "SBB-SNOWCX4B," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "IA130B-H' " +
                    "WHERE name = 'Picture Mode' AND " +
                    "spec = '0x00_Dynamic," +
                    "0x01_Live," +
                    "0x02_Movie," +
                    "0x04_Standard," +
                    "0x16_Calibration';"
        )
        // The entry order differs from the statements around it. The SQL stores the text as
        // written and does no sorting or de-duplication, so two rows with the same entries can
        // hold different strings.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCX4B," +
                    "SBB-SNOWCS4B," +
                    "SBB-SNOWCV4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Gamma Mode' AND " +
                    "spec = '0x00_HLG," +
                    "0x01_ST.2084," +
                    "0x02_BT.1886," +
                    "0x04_2.2';"
        )
        // Spaces inside a spec literal, as in the Warm labels, are part of the compared value. The
        // concatenation adds none between pieces.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWRAF," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCV4B," +
                    "SBB-SNOWCS4B," +
                    "SBB-IS08EL1," +
                    "SBB-SNOWCX4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Color Tone' AND " +
                    "spec = '0x01_Cool," +
                    "0x02_Standard," +
                    "0x03_Warm 1," +
                    "0x04_Warm 2," +
                    "0x50_Off';"
        )
        // Seven entries. The two-option spec must match the stored text exactly, including the
        // order of its options.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "SBB-IS08EL1," +
                    "SBB-SNOWCX4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Film Mode' AND " +
                    "spec = '0x00_Off," +
                    "0x01_Auto';"
        )
        // Eleven entries, the same as the Color Tone list minus two. The statement sets the list
        // outright rather than removing those two.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWRAF," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-IS08EL1," +
                    "SBB-SNOWCX4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Digital Clean View' AND " +
                    "spec = '0x00_Off," +
                    "0x04_Auto';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Inverse Tone Mapping' AND " +
                    "spec = '0x00-Off," +
                    "0x01-On';"
        )
        // This row is matched by name and spec only, not cmdId, so the update applies whether or
        // not the cmdId change further down has run yet.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Dynamic Peaking' AND " +
                    "spec = '0x00_Off," +
                    "0x01_Low," +
                    "0x02_Medium," +
                    "0x03_High';"
        )
        // Six entries, matched against a '-' style spec, again by exact text.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Multi-Link HDR' AND " +
                    "spec = '0x00-Off," +
                    "0x01-On';"
        )
        // 13 entries: the 12 written for RGB Only Mode below, in the same order, plus one more at
        // the end.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWRAF," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "SBB-IS08EL1," +
                    "SBB-SNOWCX4B," +
                    "IA130B-H," +
                    "QM50C' " +
                    "WHERE name = 'Flesh Tone' AND " +
                    "spec = '0,30';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWRAF," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "SBB-IS08EL1," +
                    "SBB-SNOWCX4B," +
                    "IA130B-H' " +
                    "WHERE name = 'RGB Only Mode' AND " +
                    "spec = '0x00_Off," +
                    "0x01_Red," +
                    "0x02_Green," +
                    "0x03_Blue';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWRAF," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCV4B," +
                    "SBB-SNOWCS4B," +
                    "SBB-SNOWCX4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Picture Enhancer' AND " +
                    "spec = '0x00-Off," +
                    "0x01-On';"
        )
        // Color Space has two rows told apart only by spec. This one matches the five-option spec
        // and gets eight entries, while the next matches spec 'Advanced Settings' and gets a
        // different 13-entry list.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCV4B," +
                    "SBB-SNOWCS4B," +
                    "SBB-SNOWCX4B," +
                    "IA130B-H," +
                    "QM50C' " +
                    "WHERE name = 'Color Space' AND " +
                    "spec = '0x02_Custom," +
                    "0x03_DCI P3," +
                    "0x04_Adobe RGB," +
                    "0x05_BT 709," +
                    "0x06_BT.2020';"
        )
        // Without the spec condition, this statement and the previous one would hit the same rows
        // and the later one would win.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-IS08EL1," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCV4B," +
                    "SBB-SNOWCS4B," +
                    "SBB-SNOWCX4B," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWRAF," +
                    "QM50C' " +
                    "WHERE name = 'Color Space' AND " +
                    "spec = 'Advanced Settings';"
        )
        // There is no spec condition, so every row named DICOM Simulation Mode gets these five
        // entries whatever its spec. The next two statements do the same, writing the identical
        // five-entry list.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "IA130B-H' " +
                    "WHERE name = 'DICOM Simulation Mode';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Adaptive Picture';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-U," +
                    "IA146B-H," +
                    "SBB-SNOWCS4B," +
                    "IA130B-H' " +
                    "WHERE name = 'Director Mode';"
        )
        // LED Frame Rate, also matched by name alone, gets three entries, one fewer than the
        // Multiplier and Phase Offset rows below.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-H," +
                    "IA146B-U' " +
                    "WHERE name = 'LED Frame Rate';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-H," +
                    "IA146B-U," +
                    "IA130B-H' " +
                    "WHERE name = 'Multiplier' AND " +
                    "spec = '0x01_Default," +
                    "0x02_x2," +
                    "0x03_x3," +
                    "0x04_x4," +
                    "0x05_x5';"
        )
        // Phase Offset (Angle) rows are split by spec into High-X and Low-X, and each of the two
        // statements targets one. Both write the same four-entry list, so a row with any other
        // spec keeps its old models.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-H," +
                    "IA146B-U," +
                    "IA130B-H' " +
                    "WHERE name = 'Phase Offset (Angle)' AND " +
                    "spec = 'High-X';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-H," +
                    "IA146B-U," +
                    "IA130B-H' " +
                    "WHERE name = 'Phase Offset (Angle)' AND " +
                    "spec = 'Low-X';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-H," +
                    "IA146B-U," +
                    "IA130B-H' " +
                    "WHERE name = 'VP HDR' AND " +
                    "spec = '0x00-Off," +
                    "0x01-On';"
        )
        // Matched by name alone with ten entries. The HDMI 1 and HDMI 2 statements that follow
        // write the same ten entries in a different order.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWCV4B," +
                    "SBB-SNOWCS4B," +
                    "SBB-SNOWCX4B," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "QM50C' " +
                    "WHERE name = 'Input Signal Plus';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "SBB-SNOWCV4B," +
                    "SBB-SNOWCS4B," +
                    "SBB-SNOWCX4B," +
                    "QM50C' " +
                    "WHERE name = 'HDMI 1' AND " +
                    "spec = '0x00-Off," +
                    "0x01-On';"
        )
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWH3U," +
                    "SBB-SNOWJ3U," +
                    "SBB-SNOWJAU," +
                    "SBB-SNOWJMU," +
                    "SBB-SNOWAAE," +
                    "IA146B-U," +
                    "SBB-SNOWCV4B," +
                    "SBB-SNOWCS4B," +
                    "SBB-SNOWCX4B," +
                    "QM50C' " +
                    "WHERE name = 'HDMI 2' AND " +
                    "spec = '0x00-Off," +
                    "0x01-On';"
        )
        // HDMI 3 gets only three of those ten entries.
        database.execSQL(
            "UPDATE ParamEntity SET models = " +
                    "'SBB-SNOWAAE," +
                    "IA146B-U," +
                    "QM50C' " +
                    "WHERE name = 'HDMI 3' AND " +
                    "spec = '0x00-Off," +
                    "0x01-On';"
        )
        // The extra cmdId = 20 test limits the change to rows still holding the old id. Rows
        // already at 18, or with any other id, are untouched, and running the statement again
        // changes nothing. Example: a Dynamic Peaking row with this spec and cmdId 20 ends with
        // cmdId 18.
        database.execSQL("UPDATE ParamEntity SET cmdId = 18 WHERE name = 'Dynamic Peaking' AND spec = '0x00_Off,0x01_Low,0x02_Medium,0x03_High' AND cmdId = 20;")
        // The next seven statements give rows matched by name alone the same 13-entry list used
        // for Screen Off, in the same order. They are written as single-line literals but behave
        // like the statements above.
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'Cabinet Calibration';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'Edge Correction';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'Export';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'Import';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'Reset Cabinet';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'Cabinet SW Update';")
        database.execSQL("UPDATE ParamEntity SET models = 'SBB-IS08EL1,SBB-SNOWH3U,SBB-SNOWJ3U,SBB-SNOWJAU,SBB-SNOWJMU,SBB-SNOWCS4B,SBB-SNOWCV4B,SBB-SNOWRAF,SBB-SNOWAAE,SBB-SNOWCX4B,IA146B-H,IA146B-U,IA130B-H' WHERE name = 'Sub Module Calibration';")
    }
}
