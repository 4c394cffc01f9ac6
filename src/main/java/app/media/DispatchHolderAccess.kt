@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import coil.memory.RealMemoryCache
import coil.memory.RealWeakMemoryCache
import coil.memory.WeakMemoryCache

// Coil's RealMemoryCache and RealWeakMemoryCache keep these members private; the copied memory-cache lookup step reaches them here.
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

internal val RealMemoryCache.weakMemoryCache: WeakMemoryCache
    get() = field(RealMemoryCache::class.java, "weakMemoryCache").get(this) as WeakMemoryCache

internal var RealWeakMemoryCache.operationsSinceCleanUp: Int
    get() = field(RealWeakMemoryCache::class.java, "operationsSinceCleanUp").getInt(this)
    set(value) = field(RealWeakMemoryCache::class.java, "operationsSinceCleanUp").setInt(this, value)
