/*
 * Room entity for table "sensors", one row per sensor key, with nullable flag and Long values.
 */
package com.utils.antivirustoolkit.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sensors")
data class SensorModel(
    @PrimaryKey val sensor: String,
    var isOk:Boolean?,
    val lastIssued:Long?,
    var lastFixed:Long?
)
