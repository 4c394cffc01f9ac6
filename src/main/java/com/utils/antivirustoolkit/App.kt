/*
 * Application class that starts the Adjust SDK in the production environment with warning-level
 * logging each time a process starts. It then looks up the current process name and, for the
 * process named after the package, reads the recaptcha key resource and launches a coroutine on
 * RecaptchaHelper.scope. As a Configuration.Provider, it also supplies the WorkManager
 * configuration.
 */
package com.utils.antivirustoolkit

import android.app.ActivityManager
import android.content.Context

import androidx.work.Configuration

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2

import app.continuation.CoroutineBuilders
import app.inject.InjectedApplication
import app.locale.RecaptchaHelper

class App : InjectedApplication(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setMinimumLoggingLevel(4).build()

    override fun onCreate() {
        super.onCreate()
        // The Adjust app token is read from a string resource, so the same code can run with a
        // different token.
        val adjustConfig = AdjustConfig(this, getString(R.string.adjust), AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjustConfig.setLogLevel(LogLevel.WARN)
        Adjust.initSdk(adjustConfig)

        val pid = android.os.Process.myPid()
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The process name comes from matching this pid among the running processes. A null list
        // or no match leaves processName null, which fails the check below, so nothing is
        // launched.
        val runningAppProcessInfo = activityManager.runningAppProcesses?.firstOrNull { it.pid == pid }
        val processName = runningAppProcessInfo?.processName

        // Only the main process initialises the reCAPTCHA client
        if (processName == packageName) {
            val recaptchaKey = getString(R.string.recaptcha)
            RecaptchaHelper.app = this
            CoroutineBuilders.launch(RecaptchaHelper.scope, null, b_2(this, recaptchaKey, null, 8), 3)
        }
    }

}
