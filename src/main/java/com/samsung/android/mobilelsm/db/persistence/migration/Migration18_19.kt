package com.samsung.android.mobilelsm.db.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A no-op migration still has to exist so Room can find a path from 18 to 19 without falling back
 * to destructive recreation.
 */
val MIGRATION_18_19 = object: Migration(18,19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // nothing to change between these versions
    }
}
