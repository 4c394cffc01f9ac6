/*
 * Runs as a suspend function object whose type picks the job. Type 0 waits for the view model's
 * interstitial and returns it. Any other type reads a number on the IO dispatcher, compares it
 * against a threshold and posts the outcome to listLiveData.
 */
package app.main

import app.locale.AdDomains
import app.locale.ConsumableValue
import app.locale.LicenseCheckJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BatteryCheckCoroutine(
    private val viewModel: MainViewModel,
    private val type: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (type) {
            0 -> {
                // Polls until the interstitial is available and returns it
                var interstitial = viewModel.interstitial
                // Checks every 100 ms with no timeout, so the coroutine stays suspended until
                // something sets interstitial or the scope is cancelled.
                while (interstitial == null) {
                    delay(100)
                    interstitial = viewModel.interstitial
                }
                return interstitial
            }
            else -> {
                val localScope = AdDomains.trustedAdDomains
                // The result must be a Number or the cast throws. Floats allow fractional readings
                // such as 59.5.
                val batteryLevel = (withContext(Dispatchers.IO) { LicenseCheckJob(0, 0).invokeSuspend() } as Number).toFloat()
                // 60.0 or above posts true and anything lower posts false. For example, 59.5 posts
                // false. postValue lets this run after the IO switch without being on the main
                // thread.
                viewModel.listLiveData.postValue(ConsumableValue(batteryLevel >= 60.0f))
                return Unit
            }
        }
    }
}
