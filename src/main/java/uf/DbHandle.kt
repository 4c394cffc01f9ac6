package uf

import android.database.sqlite.SQLiteDatabase

/** Open handle on the simplified-app database: its helper and, once opened, the database. */
class DbHandle(@JvmField val mode: Int) {
    @JvmField
    var database: Any? = null

    @JvmField
    var helper: Any? = null

    // makes sure the simplifiedapp table exists on the opened database
    fun prepare() {
        (database as SQLiteDatabase).execSQL("CREATE TABLE IF NOT EXISTS simplifiedapp ( _id INTEGER PRIMARY KEY AUTOINCREMENT, apk_path TEXT UNIQUE, last_updated TEXT, pkginfo TEXT)")
    }
}
