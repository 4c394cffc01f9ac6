// Stand-in for the Moloco SDK's service factory behind its service locators: the SDK's services cannot be had here.
package com.moloco.sdk.service_locator

/** Makes the SDK service numbered [kind]; none can be made without the SDK, so asking for one fails. */
class ServiceLocatorFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any = throw IllegalStateException("Moloco SDK service $kind is not available")
}
