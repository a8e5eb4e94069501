/*
 * Moves the Room schema from version 23 to 24 by adding existSettings to SboxEntity, with existing
 * rows set to 0.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_23_24 = object: Migration(23,24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // sbox
        database.execSQL("ALTER TABLE SboxEntity ADD existSettings INTEGER NOT NULL DEFAULT 0;")
    }
}
