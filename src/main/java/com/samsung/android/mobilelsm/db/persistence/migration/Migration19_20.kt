/*
 * Moves the Room schema from version 19 to 20 by rewriting stored rows only; no tables change.
 * Command descriptions and parameter names get new wording, and three ParamEntity rows are
 * rewritten or deleted by paramId.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_19_20 = object: Migration(19,20) {
    // The nested REPLACE calls run innermost first. 'TV/ Monitor' becomes 'TV / Monitor' and then
    // 'LED Signage', so both spellings end up the same. Only the listed command names are touched.
    override fun migrate(database: SupportSQLiteDatabase) {
        // cmd
        database.execSQL("UPDATE CommandEntity SET description = REPLACE(REPLACE(REPLACE(description, 'TV/ Monitor', 'TV / Monitor'), 'TV / Monitor', 'LED Signage'), 'Personal Computer', 'Mobile App') \n" +
                "WHERE name IN('Power Control','Picture Mode Control','Brightness Control','Contrast Control','Sharpness Control','Picture Control','Status Control','HDR – Dynamic Peaking','HDMI Black Level Control','Color Tone Control','Color Temperature Control','Video Wall On','Picture Size Control','Tint Color','Color Control','Input Source','Sound Mode','Balance','Volume','Mute','Picture Size')\n")
        // param
        database.execSQL("UPDATE ParamEntity SET name = REPLACE(name,'Network Standby','Remote Configuration')")
        database.execSQL("UPDATE ParamEntity SET spec = '0x05_5,0x04_4,0x03_3,0x02_2,0x01_1,0x00_0,0x11_-1,0x12_-2,0x13_-3,0x14_-4,0x15_-5' WHERE paramId = 11;")
        database.execSQL("DELETE FROM ParamEntity WHERE paramId = 64;")
        database.execSQL("UPDATE ParamEntity SET spec = '0x00_FHD,0x01_UHD,0x02_8K' WHERE paramId = 20;")

    }
}
