// SetupRequestContext is internal to Ktor's client core
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ktor.plugin

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.SetupRequestContext

/** Ktor's DefaultRequest plugin object (kind 6), with the hook that sets up a request's context. */
class PluginCallbacks(@JvmField val kind: Int) :
    HttpClientPlugin<DefaultRequest.DefaultRequestBuilder, DefaultRequest> by DefaultRequest.Plugin {

    companion object {
        @JvmField
        val hook = SetupRequestContext
    }
}
