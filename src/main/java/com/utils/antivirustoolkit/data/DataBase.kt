/*
 * Room database with two tables at version 4. Because exportSchema is false, no schema file is
 * written. Room generates the implementations of both abstract DAO accessors.
 */
package com.utils.antivirustoolkit.data

import androidx.room.Database
import androidx.room.RoomDatabase

import app.data.queries.ActivityDialog
import app.data.queries.TaggedHolder

import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel

@Database(
    entities = [AppSectionModel::class, SensorModel::class],
    version = 4,
    exportSchema = false
)
abstract class DataBase : RoomDatabase() {
    abstract fun appSectionDao(): TaggedHolder
    abstract fun sensorDao(): ActivityDialog
}
