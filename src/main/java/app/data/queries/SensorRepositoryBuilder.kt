package app.data.queries

import com.utils.antivirustoolkit.data.DataBase

/** Carries the Room database that ServiceComponent builds into a new SensorRepository. */
class SensorRepositoryBuilder {
    @JvmField
    var database: DataBase? = null
}
