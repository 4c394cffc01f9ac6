// Stand-in for the Moloco SDK's load outcome: a value or an error.
package com.moloco.sdk.internal

/** The outcome of a load: [Success] with a value or [Failure] with an error. */
sealed class LoadOutcome<out T, out E>

class Success<out T>(val value: T) : LoadOutcome<T, Nothing>()

class Failure<out E>(val error: E) : LoadOutcome<Nothing, E>()
