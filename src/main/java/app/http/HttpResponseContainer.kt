/*
 * Holds a response together with the Ktor TypeInfo (imported as RequestBody) that it should match.
 */
package app.http

import io.ktor.util.reflect.TypeInfo as RequestBody

data class HttpResponseContainer(
    val expectedType: RequestBody,
    val response: Any,
)
