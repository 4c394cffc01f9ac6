package x5

import antivirus.appcache.AppInfoCache
import java.util.concurrent.ConcurrentHashMap

/** Wraps a set of per-key primitives (an AppInfoCache primitive set) into one primitive of the wrapped class. */
interface PrimitiveWrapping {
    // class of the per-key primitives the set holds
    fun inputClass(): Class<*>

    fun wrap(set: AppInfoCache): Any?

    companion object {
        // registered wrappers, by the class of the primitive they return
        @JvmField
        val wrappers = ConcurrentHashMap<Class<*>, PrimitiveWrapping>()
    }
}
