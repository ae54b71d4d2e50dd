/*
 * Room database with one table of upload entities at schema version 1, reached through its upload
 * DAO.
 */
package com.tortavik.lens.helpers.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Top level database object
 *
 */

@Database(entities = [DatabaseUploadEntity::class], version = 1)
internal abstract class AppDatabase : RoomDatabase() {

    abstract fun databaseUploadDao(): DatabaseUploadDao
}
