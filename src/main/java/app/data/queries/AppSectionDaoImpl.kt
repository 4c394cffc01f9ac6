package app.data.queries

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.utils.antivirustoolkit.data.models.AppSectionModel

/** An insert adapter whose rows are taken as any entity of its table. */
typealias EntityInserter = EntityInsertAdapter<Any>

/** The Room DAO implementation of the sections table: writes section rows, replacing the row of the same name. */
class AppSectionDaoImpl(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertAdapter: EntityInsertAdapter<AppSectionModel> = object : EntityInsertAdapter<AppSectionModel>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sections` (`section`,`alertCount`,`lastIssued`,`lastFixed`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AppSectionModel) {
            statement.bindText(1, entity.section)
            val alertCount = entity.alertCount
            if (alertCount == null) statement.bindNull(2) else statement.bindLong(2, alertCount.toLong())
            val lastIssued = entity.lastIssued
            if (lastIssued == null) statement.bindNull(3) else statement.bindLong(3, lastIssued)
            val lastFixed = entity.lastFixed
            if (lastFixed == null) statement.bindNull(4) else statement.bindLong(4, lastFixed)
        }
    }
}
