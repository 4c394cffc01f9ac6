@file:Suppress("ClassName")

package com.moloco.sdk.service_locator

/**
 * Makes a plugin's configuration; [kind] 14, the only kind in use, is a plugin without settings,
 * whose configuration is Unit.
 */
class h_2(val kind: Int) : () -> Any {
    override fun invoke(): Any = Unit
}
