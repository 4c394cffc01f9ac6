/*
 * Runs one of four actions chosen by kind, with the captured name serving as the query argument,
 * SQL text, header value or fallback string. Kind 0 reads every sensors row whose sensor column
 * equals name into SensorModel objects and closes the statement in a finally block. Kind 1
 * executes name as raw SQL, kind 2 sets a Content-Encoding header, and any other kind chooses
 * between p1 and name.
 */
package app.data.queries

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import com.utils.antivirustoolkit.data.models.SensorModel

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

public class SensorByNameQuery(public val name: String?, public val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as SQLiteConnection
                    val _stmt = p1.prepare("SELECT * from sensors WHERE sensor=?")

                    try {
                        // Bind indexes start at 1, which matches the single ? placeholder.
                        val _argIndex = 1
                        // A null name binds SQL NULL, and because sensor=NULL is never true in
                        // SQLite, the query then returns no rows.
                        if (name == null) {
                            _stmt.bindNull(_argIndex)
                        } else {
                            _stmt.bindText(_argIndex, name)
                        }

                        val _columnIndexOfSensor: Int = getColumnIndexOrThrow(_stmt, "sensor")
                        val _columnIndexOfIsOk: Int = getColumnIndexOrThrow(_stmt, "isOk")
                        val _columnIndexOfLastIssued: Int = getColumnIndexOrThrow(_stmt, "lastIssued")
                        val _columnIndexOfLastFixed: Int = getColumnIndexOrThrow(_stmt, "lastFixed")

                        val _result: MutableList<SensorModel> = mutableListOf()
                        while (_stmt.step()) {
                            val _item: SensorModel
                            val _tmpSensor: String?
                            if (_stmt.isNull(_columnIndexOfSensor)) {
                                _tmpSensor = null
                            } else {
                                _tmpSensor = _stmt.getText(_columnIndexOfSensor)
                            }

                            val _tmp: Int?
                            if (_stmt.isNull(_columnIndexOfIsOk)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(_columnIndexOfIsOk).toInt()
                            }
                            // 0 becomes false, any other value becomes true, and NULL stays null.
                            val _tmpIsOk: Boolean? =_tmp?.let { it != 0 }

                            val _tmpLastIssued: Long?
                            if (_stmt.isNull(_columnIndexOfLastIssued)) {
                                _tmpLastIssued = null
                            } else {
                                _tmpLastIssued = _stmt.getLong(_columnIndexOfLastIssued)
                            }

                            val _tmpLastFixed: Long?
                            if (_stmt.isNull(_columnIndexOfLastFixed)) {
                                _tmpLastFixed = null
                            } else {
                                _tmpLastFixed = _stmt.getLong(_columnIndexOfLastFixed)
                            }

                            // A NULL sensor column makes !! throw, and the finally still closes
                            // the statement.
                            _item = SensorModel(
                                sensor = _tmpSensor!!,
                                isOk = _tmpIsOk,
                                lastIssued = _tmpLastIssued,
                                lastFixed = _tmpLastFixed,
                            )
                            _result.add(_item)
                        }

                        // The result is a list, which is empty when no row matches.
                        _result
                    } finally {
                        _stmt.close()
                    }
            }
            1 -> {
                val db = p1 as SupportSQLiteDatabase
                // name must be non-null here or !! throws; execSQL runs the text with no bound
                // parameters, and the branch returns null.
                db.execSQL(name!!)
                null
            }
            2 -> {
                p1 as HttpRequestBuilder
                // The header value is name as it was captured at construction.
                p1.header("Content-Encoding", name)
                Unit
            }
            else -> {
                p1 as String
                // For a non-blank p1, the longer string wins and a tie goes to p1: p1 "abcd" with
                // name "xyz" gives "abcd", and p1 "ab" gives "xyz". A blank p1 such as "  " is
                // appended to name instead, giving "xyz  ".
                if (!p1.isBlank()) {
                    if (p1.length >= name!!.length) p1 else name
                } else {
                    name + p1
                }
            }
        }
    }
}
