// Stand-in for Simple Mobile Tools' commons library: the contact tables of its contacts database.
package com.simplemobiletools.commons.models.contacts

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A contact stored by the app itself. */
@Entity(tableName = "contacts")
data class LocalContact(@PrimaryKey(autoGenerate = true) var id: Int? = null)

/** A contact group. */
@Entity(tableName = "groups")
data class Group(@PrimaryKey(autoGenerate = true) var id: Long? = null, var title: String = "")
