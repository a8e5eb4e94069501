/*
 * Room access for Item rows, to read them all unsorted or insert one.
 */
package com.samsung.android.mobilelsm.core.db.mdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.samsung.android.mobilelsm.core.db.mdc.entity.Item

@Dao
interface ItemDao {
    @Query("SELECT * FROM item")
    fun getItem(): List<Item>

    /**
     * IGNORE drops, without error, an insert whose itemId already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertItem(item: Item)
}
