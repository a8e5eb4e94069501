/*
 * Moves schema 34 to 35 by adding columns only, with no data copied. It adds one text column to
 * CabinetGroupEntity and four integer columns to SboxEntity.
 */
package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_34_35 = object : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Thêm cột lưu group ids cho cabinet group
        database.execSQL("ALTER TABLE CabinetGroupEntity ADD ids VARCHAR NOT NULL DEFAULT ''; ")
        // cài đặt cho Sbox
        database.execSQL("ALTER TABLE SboxEntity ADD cableType INTEGER NOT NULL DEFAULT 0;")
        // NOT NULL needs the DEFAULT because existing rows are filled with it when the column is
        // added. Every existing Sbox starts with 0 rows, 0 cols and rotation 0.
        database.execSQL("ALTER TABLE SboxEntity ADD matrixRows INTEGER NOT NULL DEFAULT 0;")// rows
        database.execSQL("ALTER TABLE SboxEntity ADD matrixCols INTEGER NOT NULL DEFAULT 0;")// cols
        database.execSQL("ALTER TABLE SboxEntity ADD rotation INTEGER NOT NULL DEFAULT 0;")

    }
}
