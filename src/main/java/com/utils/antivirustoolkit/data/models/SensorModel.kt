package com.utils.antivirustoolkit.data.models

import androidx.room.Entity

/**
 * isOk and lastFixed are mutable so a sensor row can be updated in place. Either may be null.
 */
@Entity(tableName = "sensors")
data class SensorModel(
    val sensor: String,
    var isOk:Boolean?,
    val lastIssued:Long?,
    var lastFixed:Long?
)
