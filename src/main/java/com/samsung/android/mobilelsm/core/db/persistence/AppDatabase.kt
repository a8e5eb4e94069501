/*
 * Provides one process-wide Room database holding the IP, Item and Command2 tables and exposes a
 * DAO for each. Callers go through getInstance, which builds the database on first use and returns
 * the same object afterwards; DAOs are then read from that object.
 */
package com.samsung.android.mobilelsm.core.db.persistence

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.samsung.android.mobilelsm.core.db.mdc.dao.Command2Dao
import com.samsung.android.mobilelsm.core.db.mdc.dao.IpDao
import com.samsung.android.mobilelsm.core.db.mdc.dao.ItemDao
import com.samsung.android.mobilelsm.core.db.mdc.entity.Command2
import com.samsung.android.mobilelsm.core.db.mdc.entity.IP
import com.samsung.android.mobilelsm.core.db.mdc.entity.Item
import com.samsung.android.mobilelsm.core.mdc.MdcType

/**
 * Room uses destructive fallback in the builder, so a version bump without a migration drops and
 * recreates all three tables and loses their rows; exportSchema false means no schema file is
 * written.
 */
@Database(
    entities = [IP::class, Item::class, Command2::class],
    version = 3,
    exportSchema = false
)

abstract class AppDatabase : RoomDatabase() {
    abstract val ipDao: IpDao
    abstract val itemDao: ItemDao
    abstract val commandDao: Command2Dao

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked first read in getInstance
         * on other threads.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * After the first build, the lock is skipped. The second check inside the lock stops two
         * threads that both saw null from each building a database.
         */
        fun getInstance(applicationContext: Context): AppDatabase {
            // condition: check not null -> no synchronized
            return instance ?: synchronized(this) {
                // condition: check instance is not null
                instance ?: buildDatabase(applicationContext).also { instance = it }
            }
        }

        private fun buildDatabase(applicationContext: Context): AppDatabase {
            // The file name comes from MdcType.DataBaseContent.DB_NAME, not from the
            // DataBaseContent class in the data package.
            return Room.databaseBuilder(applicationContext, AppDatabase::class.java,
                MdcType.DataBaseContent.DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }


}
