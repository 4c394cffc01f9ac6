package com.inmobi.media

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * Property delegate that returns the cached value and refreshes it in the background.
 */
class I1(
    @Volatile var c: Any?,
    val refreshLogic: () -> Any?,
    val b: Boolean = false,
    refreshNow: Boolean = false
) : ReadOnlyProperty<Any?, Any?> {

    val d = AtomicBoolean(false)

    var e = false

    init {
        if (refreshNow) {
            a()
        }
    }

    fun a() {
        // Only one refresh may run at a time
        if (d.compareAndSet(false, true)) {
            e = true

            H9.c.launch {
                try {
                    c = refreshLogic()
                } finally {
                    d.set(false)
                }
            }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // With b false, only reads before any refresh has started call a(). The read returns the
        // current c without waiting for refreshLogic.
        if (b || !e) a()
        return c
    }
}
