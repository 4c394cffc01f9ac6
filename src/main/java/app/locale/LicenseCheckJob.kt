/*
 * Type 0 yields ProgressCalculator's percentage, computed in a new coroutine scope; any other type
 * yields whether label exceeds zero.
 */
package app.locale

import kotlinx.coroutines.coroutineScope

class LicenseCheckJob(private val type: Int, private var label: Int) {
    suspend fun invokeSuspend(): Any {
        return if (this.type == 0) coroutineScope {
            ProgressCalculator().run {
                calculate()
            }
        } else {
            this.label > 0
        }
    }
}
