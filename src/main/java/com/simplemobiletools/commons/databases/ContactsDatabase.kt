/*
 * Room database holding LocalContact and Group rows at schema version 3, with Converters mapping
 * field types Room cannot store as is, and a companion holding migration objects for the steps
 * from 1 to 2 and from 2 to 3.
 */
package com.simplemobiletools.commons.databases

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.simplemobiletools.commons.models.contacts.Group
import com.simplemobiletools.commons.models.contacts.LocalContact

import migrations.ContactsMigration

import converters.Converters

@Database(entities = [LocalContact::class, Group::class], version = 3)
@TypeConverters(Converters::class)
abstract class ContactsDatabase : RoomDatabase() {

    companion object {
        private val MIGRATION_1_2 = ContactsMigration(1, 2, 0)

        private val MIGRATION_2_3 = ContactsMigration(2, 3, 1)
    }
}
