/*
 * Upgrades the database from version 28 to 29 by rewriting values in place: the models of every
 * Sound-group row, the spec of rows named Sound Mode and Balance, and the command of the Volume
 * row in CommandEntity.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("UPDATE ParamEntity SET models = 'QM50C' WHERE groupName = 'Sound';")
        database.execSQL("UPDATE ParamEntity SET spec = '0x00_Standard,0x01_Music,0x02_Movie,0x03_Speech,0x04_Custom,0x05_Amplify,0x06_Optimized,0x07_Adaptive Sound' WHERE name = 'Sound Mode';")
        database.execSQL("UPDATE CommandEntity SET command = '0x12' WHERE name = 'Volume';")
        database.execSQL("UPDATE ParamEntity SET spec = '0,20' WHERE name = 'Balance';")
    }
}
