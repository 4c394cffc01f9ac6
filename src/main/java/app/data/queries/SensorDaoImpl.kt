package app.data.queries

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.utils.antivirustoolkit.data.models.SensorModel

/** The Room DAO implementation of the sensors table: writes sensor rows, replacing the row of the same sensor. */
class SensorDaoImpl(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertAdapter: EntityInsertAdapter<SensorModel> = object : EntityInsertAdapter<SensorModel>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sensors` (`sensor`,`isOk`,`lastIssued`,`lastFixed`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SensorModel) {
            statement.bindText(1, entity.sensor)
            val isOk = entity.isOk
            if (isOk == null) statement.bindNull(2) else statement.bindLong(2, if (isOk) 1L else 0L)
            val lastIssued = entity.lastIssued
            if (lastIssued == null) statement.bindNull(3) else statement.bindLong(3, lastIssued)
            val lastFixed = entity.lastFixed
            if (lastFixed == null) statement.bindNull(4) else statement.bindLong(4, lastFixed)
        }
    }
}
