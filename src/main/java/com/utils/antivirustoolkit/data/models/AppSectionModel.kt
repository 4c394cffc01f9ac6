/*
 * Room entity for table "sections", one row per section key, with nullable alert count and Long
 * values.
 */
package com.utils.antivirustoolkit.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sections")
data class AppSectionModel(
    @PrimaryKey val section: String,
    var alertCount:Int?,
    val lastIssued:Long?,
    val lastFixed:Long?
)
