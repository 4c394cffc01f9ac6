package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** One step of the local contacts database schema: kind 0 adds the photo URI column, kind 1 the ringtone column. */
class ContactsMigration(startVersion: Int, endVersion: Int, private val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        when (kind) {
            0 -> db.execSQL("ALTER TABLE contacts ADD COLUMN photo_uri TEXT NOT NULL DEFAULT ''")
            else -> db.execSQL("ALTER TABLE contacts ADD COLUMN ringtone TEXT DEFAULT ''")
        }
    }
}
