// Stand-in for the Moloco SDK's native ad asset loading: no asset can be had, so nothing is loaded.
package com.moloco.sdk.internal.ilrd

/** Loads a native ad's assets within [timeoutMillis]; without an ad there are none, so the result is null. */
suspend fun loadAssetWithTimeout(model: Any?, repository: Any?, timeoutMillis: Long): Any? = null
