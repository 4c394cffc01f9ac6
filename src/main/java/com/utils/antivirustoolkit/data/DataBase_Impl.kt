/*
 * Room's generated database for two tables of the same shape, sections and sensors, each keyed by
 * a non-null text name with one nullable integer and the nullable lastIssued and lastFixed
 * columns. Room calls init before anything else, which stores the context the sensor DAO needs.
 * The open delegate creates, drops and validates both tables at version 4, and the invalidation
 * tracker and clearAllTables cover the same two tables. Each DAO is built on first request and
 * then reused.
 */
package com.utils.antivirustoolkit.data

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.data.queries.ActivityDialog
import app.data.queries.TaggedHolder
import kotlin.reflect.KClass

/** The Room implementation of [DataBase] that Room.databaseBuilder loads: the sections and sensors tables, each keyed by its name. */
@Suppress("ClassName")
class DataBase_Impl : DataBase() {

    /**
     * Set only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private val appSectionDao: TaggedHolder by lazy { TaggedHolder(this) }

    /**
     * Lazy so the context is read after init has set it; calling sensorDao() before init would
     * throw.
     */
    private val sensorDao: ActivityDialog by lazy { ActivityDialog(context) }

    override fun init(configuration: DatabaseConfiguration) {
        // Assigned before super.init so the context exists before Room's own setup runs.
        context = configuration.context
        super.init(configuration)
    }

    /**
     * The same hash is passed as both identity and legacy hash; Room checks it against the
     * room_master_table row when opening.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(4, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL(CREATE_SECTIONS)
            connection.execSQL(CREATE_SENSORS)
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Row 42 holds the hash Room compares on later opens; INSERT OR REPLACE keeps a single
            // row.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            // Only the two app tables are dropped; room_master_table is left in place.
            connection.execSQL("DROP TABLE IF EXISTS `sections`")
            connection.execSQL("DROP TABLE IF EXISTS `sensors`")
        }

        override fun onCreate(connection: SQLiteConnection) {
        }

        override fun onOpen(connection: SQLiteConnection) {
            // Starts table change tracking on this connection so observers of sections and sensors
            // get notified.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            // One loop covers both tables because they differ only in key and flag names; the key
            // is TEXT NOT NULL at primary-key position 1, the rest nullable and outside the key.
            for ((table, key, row) in listOf(Triple("sections", "section", "alertCount"), Triple("sensors", "sensor", "isOk"))) {
                val expected = TableInfo(
                    table,
                    mapOf(
                        key to TableInfo.Column(key, "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                        row to TableInfo.Column(row, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                        "lastIssued" to TableInfo.Column("lastIssued", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                        "lastFixed" to TableInfo.Column("lastFixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    ),
                    emptySet(),
                    emptySet()
                )
                val existing = TableInfo.read(connection, table)
                if (expected != existing) {
                    // Returns on the first mismatch, so sensors is not checked when sections
                    // already fails.
                    return ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$existing")
                }
            }
            // Reached only when both tables matched.
            return ValidationResult(true, null)
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "sections", "sensors")

    override fun clearAllTables() {
        // Deletes the rows of both tables; the tables themselves stay.
        performClear(false, "sections", "sensors")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = emptyMap()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun appSectionDao(): TaggedHolder = appSectionDao

    override fun sensorDao(): ActivityDialog = sensorDao

    private companion object {
        const val IDENTITY_HASH = "5b0c3c1e0e6b6d6a1f4c2a9d8e7f6a51"
        /**
         * Any change to these statements must be mirrored in onValidateSchema, or opening an
         * existing database fails validation.
         */
        const val CREATE_SECTIONS =
            "CREATE TABLE IF NOT EXISTS `sections` (`section` TEXT NOT NULL, `alertCount` INTEGER, `lastIssued` INTEGER, `lastFixed` INTEGER, PRIMARY KEY(`section`))"
        const val CREATE_SENSORS =
            "CREATE TABLE IF NOT EXISTS `sensors` (`sensor` TEXT NOT NULL, `isOk` INTEGER, `lastIssued` INTEGER, `lastFixed` INTEGER, PRIMARY KEY(`sensor`))"
    }
}
