package com.tortavik.lens.helpers.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * Data access object for the stored upload records.
 */

@Dao
internal interface DatabaseUploadDao {

    /**
     * Query to get all data from DB.
     */
    @Query("SELECT * FROM databaseuploadentity")
    fun getAll(): List<DatabaseUploadEntity>

    /**
     * Insert method used to create record in DB.
     * @param obj object
     * @return id
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: DatabaseUploadEntity): Long

    /**
     * Delete method used to delete record from DB.
     * @param obj object
     */
    @Delete
    fun delete(obj: DatabaseUploadEntity)

    /**
     * Update method used to update record in DB.
     * @param obj object
     */
    @Update
    fun update(obj: DatabaseUploadEntity)

    /**
     * Default upsert method.
     */
    @Transaction
    fun upsert(obj: DatabaseUploadEntity) {
        // With IGNORE, insert returns -1 when the uploadId already exists. The update then
        // overwrites that row, and @Transaction runs both steps as one.
        val id = insert(obj)
        if (id == -1L) {
            update(obj)
        }
    }
}
