package app.ignite

import android.content.Context
import android.content.ServiceConnection

/** The connection to the Ignite service of the given package; binding is serialized on lock. */
abstract class IgniteConnection(
    @JvmField val context: Context?,
    @JvmField val servicePackage: String,
) : ServiceConnection {

    @JvmField
    val lock = Any()
}
