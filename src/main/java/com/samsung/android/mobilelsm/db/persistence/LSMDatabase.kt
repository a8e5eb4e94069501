/*
 * Defines the Room database that hands out ten data access objects and keeps one shared instance
 * of it for the process. getInstance builds that instance lazily under a lock through
 * buildDatabase. buildDatabase seeds the file from a bundled asset, registers the chain of version
 * migrations and logs create and open events. The first call meant to build the database must pass
 * a non-null context; until one does, getInstance returns null.
 */
package com.samsung.android.mobilelsm.db.persistence

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.samsung.android.mobilelsm.db.dao.CabinetGroupDao
import com.samsung.android.mobilelsm.db.dao.CabinetInfoDao
import com.samsung.android.mobilelsm.db.dao.CommandDao
import com.samsung.android.mobilelsm.db.dao.LogMonitoringDao
import com.samsung.android.mobilelsm.db.dao.ModuleItemDao
import com.samsung.android.mobilelsm.db.dao.ParamDao
import com.samsung.android.mobilelsm.db.dao.QuickControlDao
import com.samsung.android.mobilelsm.db.dao.SboxDao
import com.samsung.android.mobilelsm.db.dao.SboxGroupDao
import com.samsung.android.mobilelsm.db.dao.SboxInfoDao
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_18_19
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_19_20
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_20_21
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_21_22
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_22_23
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_23_24
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_24_25
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_25_26
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_26_27
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_27_28
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_28_29
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_29_30
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_30_31
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_31_32
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_32_33
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_33_34
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_34_35
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_35_36
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_36_37
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_37_38
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_38_39
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_39_40
import com.samsung.android.mobilelsm.db.persistence.migration.MIGRATION_40_41

/**
 * Room generates the implementation of this class and of each abstract accessor, so callers take
 * DAOs from the instance returned by getInstance and never construct it themselves.
 */
abstract class LSMDatabase : RoomDatabase() {
    abstract fun getSboxGroupDao(): SboxGroupDao

    abstract fun getSboxInfoDao(): SboxInfoDao

    abstract fun getCabinetInfoDao(): CabinetInfoDao

    abstract fun getCabinetGroupDao(): CabinetGroupDao

    abstract fun getModuleItemDao(): ModuleItemDao

    abstract fun getLogMonitoringDao(): LogMonitoringDao

    abstract fun getQuickControlDao(): QuickControlDao

    abstract fun getSboxDao(): SboxDao

    abstract fun getCommandDao(): CommandDao

    abstract fun getParamDao(): ParamDao

    companion object {
        /**
         * Volatile, so a thread reading outside the lock in getInstance sees an instance that
         * another thread assigned inside the lock.
         */
        @Volatile
        private var INSTANCE: LSMDatabase? = null

        private val TAG = LSMDatabase::class.simpleName

        /**
         * Double-checked locking: the unlocked check skips synchronization once the instance
         * exists, and the check inside the lock stops two threads that both saw null from building
         * two databases. A null context never builds anything. For example, getInstance(null),
         * then getInstance(ctx), then getInstance(null) return null, the built instance, and that
         * same instance.
         */
        fun getInstance(applicationContext: Context?): LSMDatabase? {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null && applicationContext != null) {
                        INSTANCE = buildDatabase(applicationContext = applicationContext)
                    }
                }
            }
            // Can still be null when no caller has yet supplied a context, so every caller has to
            // handle a null result.
            return INSTANCE
        }

        /**
         * On first creation Room copies the bundled asset databases/SignageDB.db into the app's
         * SignageDB.db file instead of starting from an empty schema. When a stored file has an
         * older version, Room chains the registered migrations from that version up to the
         * declared one. For example, a file stored at version 20 runs 20_21, then 21_22, and so on
         * in order.
         */
        private fun buildDatabase(applicationContext: Context): LSMDatabase {
            return Room.databaseBuilder(applicationContext,
                LSMDatabase::class.java, "SignageDB.db")
                .createFromAsset("databases/SignageDB.db")
                .addMigrations(MIGRATION_18_19)
                .addMigrations(MIGRATION_19_20)
                .addMigrations(MIGRATION_20_21)
                .addMigrations(MIGRATION_21_22)
                .addMigrations(MIGRATION_22_23)
                .addMigrations(MIGRATION_23_24)
                .addMigrations(MIGRATION_24_25)
                .addMigrations(MIGRATION_25_26)
                .addMigrations(MIGRATION_26_27)
                .addMigrations(MIGRATION_27_28)
                .addMigrations(MIGRATION_28_29)
                .addMigrations(MIGRATION_29_30)
                .addMigrations(MIGRATION_30_31)
                .addMigrations(MIGRATION_31_32)
                .addMigrations(MIGRATION_32_33)
                .addMigrations(MIGRATION_33_34)
                .addMigrations(MIGRATION_34_35)
                .addMigrations(MIGRATION_35_36)
                .addMigrations(MIGRATION_36_37)
                .addMigrations(MIGRATION_37_38)
                .addMigrations(MIGRATION_38_39)
                .addMigrations(MIGRATION_39_40)
                .addMigrations(MIGRATION_40_41)
                .addCallback(object : RoomDatabase.Callback() {
                    // Both callbacks run the base behavior and then only write a debug log; they
                    // do not change the database.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        Log.d(TAG, "Database has been created.")
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        Log.d(TAG, "Database has been opened.")
                    }
                })
                .build()
        }
    }
}
