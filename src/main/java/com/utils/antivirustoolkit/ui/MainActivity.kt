/*
 * Hosts the app's navigation graph and routes screen changes, back presses and launcher shortcuts
 * through this one activity. onCreate connects eight view-model LiveData streams to numbered
 * MainActivityCallback handlers, asks for notification permission, publishes dynamic shortcuts,
 * fetches remote config and installs the NavHostFragment; onResume and onPause attach and detach a
 * single destination listener. Back handling shares the flags backPressedOnce and
 * isNavigatingToDashboard, and reads the view model's paused, primaryType and fallbackType, which
 * showExitDialog consumes. Language and font choices are applied in attachBaseContext from the
 * same c_2 keys that applyForcedLanguage and setEnglishLocale set. AdMob revenue is forwarded to
 * Adjust and, when present, to an AdRevenueTracker.
 */
package com.utils.antivirustoolkit.ui

import app.main.ReferrerStateListener

import android.Manifest
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.android.installreferrer.api.InstallReferrerClient
import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.event.EventLoggingWorker
import com.utils.antivirustoolkit.ui.notifications.NotificationService

import app.databinding.ActivityMainBinding
import app.databinding.AlertDialogBaseBinding as DialogOnBackBinding

import app.contract.BaseActivity
import app.main.ExitCallback
import app.main.AdCallback
import app.main.MainActivityCallback
import app.main.DismissListener
import app.main.MainActivityAdCallback
import app.main.DestinationChangeListener
import app.main.BatteryCheckCoroutine
import app.main.DelayedAction
import app.main.MainViewModel
import app.main.RemoteConfigListener

import app.contract.ActionContract
import app.contract.NavigationContract

import app.details.FunctionDelegateObserver

import app.notification.dialogs.NotificationTypeADialog
import app.notification.dialogs.NotificationTypeBDialog
import app.notification.dialogs.NotificationTypeCDialog
import app.notification.dialogs.NotificationTypeDDialog
import app.notification.dialogs.NotificationTypeEDialog
import app.notification.dialogs.NotificationTypeFDialog

import app.observe.ClickDispatcher
import app.permission.ui.DialogAgreeListener
import app.permission.ui.DialogCheckedListener

import app.analytics.events.EventTracker

import app.data.TaggedHolder

import app.locale.ConsumableValue
import app.locale.LocaleHelper

import ads.manager.AdManager
import ads.manager.AdRevenueTracker
import ads.manager.OneShotObserver

import app.model.AnalyticsCategory
import app.model.ProgressState

import app.ads.AdProviderType

import app.battery.BatteryOptimizationDialog

import app.exitdialog.ExitDialogClickListener
import app.exitdialog.ExitDialogHelper

import app.errors.ErrorReporter

import app.util.CollectionUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import java.util.Locale

/**
 * Serves as both NavigationContract and ActionContract, so fragments can drive navigation,
 * permissions and ads through these public methods instead of reaching the NavController
 * themselves.
 */
class MainActivity : BaseActivity(), NavigationContract, ActionContract {
    lateinit var binding: ActivityMainBinding
    override lateinit var viewModel: MainViewModel
    /**
     * Shared by handleBackForDashboard and exitOnDoubleBack: the first press sets it and a post
     * clears it 2000 ms later. Because both use the one flag, a press on a result screen that
     * opens the dashboard leaves it set, so a press on the dashboard within the same 2 s finishes
     * the app.
     */
    var backPressedOnce = false
    /**
     * Filled with Firebase.analytics by whichever method logs first; it stays null until then, so
     * each user checks it before logging.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    var handler: Handler? = null
    var handlerDash: Handler? = null
    /**
     * True for 1000 ms after openDashboard starts navigating; onBackPressed reads it to skip
     * super.onBackPressed, so one press does not both open the dashboard and pop the stack.
     */
    var isNavigatingToDashboard = false
    // Cleared by DelayedAction once a pending prompt or navigation has finished.
    var isBusy = false
    var isWaiting = false
    // Set to this activity just before the media scan (last) and the junk scan (current) start.
    var lastActivity: MainActivity? = null
    var currentActivity: MainActivity? = null
    var exitDialog: AlertDialog? = null
    /**
     * Optional; when it is null, trackAdRevenue still reports to Adjust but skips both
     * accumulated-revenue totals.
     */
    var revengeManager: AdRevenueTracker? = null

    /** Deletes the listed files (the junk selection or the file manager's selection) in the background. */
    fun updateList(list: ArrayList<*>) {
        // Runs on a plain background thread with no completion or error callback, so callers
        // cannot tell when it finishes. Entries that are not FileDirItem are skipped, and
        // deleteRecursively removes a directory together with everything inside it.
        Thread {
            for (item in list) {
                val path = (item as? app.filedirs.FileDirItem)?.path ?: continue
                java.io.File(path).deleteRecursively()
            }
        }.start()
    }

    fun hasNotificationPermission(): Boolean {
        // POST_NOTIFICATIONS only exists from Android 13 (TIRAMISU); before that no runtime grant
        // is needed to post, so the check reports true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun initAdMediation() {
        // viewModel.rated guards this, so the AdManager is created once per view model;
        // ViewModelProvider keeps that view model across configuration changes, so a recreated
        // activity calling this again does nothing.
        if (!viewModel.rated) {
            viewModel.interstitial = AdManager()
            viewModel.rated = true

            // Configure AdMob
            if (viewModel.adProvider == AdProviderType.ADMOB) {
                Firebase.analytics.setUserProperty("mediation_platform", "admob")
                viewModel.interstitial?.let { interstitialAd ->
                    // Set all ad unit IDs
                    val targetAppId = getString(R.string.admob_app_id)
                    val primaryUnitId = getString(R.string.admob_interstitial_id_appopen)
                    val backupUnitId = getString(R.string.admob_interstitial_id)
                    val nativeUnitId = getString(R.string.admob_native_id)

                    interstitialAd.adUnitId = primaryUnitId
                    interstitialAd.testAdUnitId = backupUnitId
                    interstitialAd.nativeAdUnitId = nativeUnitId
                    interstitialAd.useAltAdUnit = false

                    // Consent is requested with empty success and failure callbacks, so nothing
                    // below waits for its outcome.
                    interstitialAd.requestConsent(this, { }, { })

                    // The two MainActivityAdCallback instances differ only in their index
                    // argument, 0 for the pending callback and 1 for the paid-event callback.
                    interstitialAd.pendingCallback = MainActivityAdCallback(this, 0)

                    interstitialAd.paidEventCallback = MainActivityAdCallback(this, 1)
                }
            }
        }
    }

    fun hasStoragePermission(): Boolean {
        // Below Android 11 (R) the legacy WRITE_EXTERNAL_STORAGE grant decides; from R on only the
        // all-files access special permission counts, which is the settings screen
        // requestStoragePermission opens.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            Environment.isExternalStorageManager()
        }
    }

    fun hasUsageStatsPermission(): Boolean {
        // Usage access is an app-op rather than a runtime permission, so it is read from
        // AppOpsManager for this UID and package. Only MODE_ALLOWED counts: MODE_DEFAULT,
        // MODE_IGNORED and MODE_ERRORED all return false.
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                packageName
            )
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                packageName
            )
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }


    /**
     * Runs before onCreate, so the context chosen here is what this activity's resources load
     * from. English is used when c_2.B reports ALREADY_ENGLISH but not FORCED_ALREADY; with
     * FORCED_ALREADY the forced key picks Spanish, Mexican Spanish or Filipino; every other case
     * passes newBase on unchanged. Each path makes exactly one super.attachBaseContext call.
     */
    override fun attachBaseContext(newBase: Context) {
        if (c_2.B(
                newBase,
                "ALREADY_ENGLISH"
            ) && !c_2.B(
                newBase,
                "FORCED_ALREADY"
            )
        ) {
            super.attachBaseContext(LocaleHelper.localizedContext(newBase, "en"))
        } else {
            if (c_2.B(newBase, "FORCED_ALREADY")) {
                if (c_2.B(newBase, "FORCED_SPANISH")) {
                    super.attachBaseContext(LocaleHelper.localizedContext(newBase, "es"))
                } else if (c_2.B(newBase, "FORCED_SPANISH_MX")) {
                    // Unlike the other languages, this branch builds the es-MX locale directly so
                    // the MX region is kept; it also changes the JVM default locale and modifies
                    // newBase's own configuration object before deriving a context from it.
                    val locale = Locale("es", "MX")
                    Locale.setDefault(locale)

                    // Create configuration with all necessary settings
                    val config = newBase.resources.configuration
                    config.setLocale(locale)

                    // For API 17+ set layout direction
                    if (Build.VERSION.SDK_INT >= 17) {
                        config.setLayoutDirection(locale)
                    }

                    // Get context with new configuration
                    val updatedContext = newBase.createConfigurationContext(config)

                    super.attachBaseContext(updatedContext)
                } else if (c_2.B(newBase, "FORCED_FILIPINO")) {
                    super.attachBaseContext(LocaleHelper.localizedContext(newBase, "tl"))
                } else {
                    super.attachBaseContext(newBase)
                }
            } else {
                super.attachBaseContext(newBase)
            }
        }

        // The font scale is capped at 1.2: a system value of 1.3 becomes 1.2, while 1.0 or 1.15
        // pass through unchanged. It is applied after super.attachBaseContext because
        // applyOverrideConfiguration needs a base context and must run before resources are first
        // used.
        val override = Configuration(newBase.resources.configuration)
        if (newBase.resources.configuration.fontScale >= 1.2f) {
            override.fontScale = 1.2f
        }
        // Each call swaps a static Typeface field by reflection, so text using the platform
        // default faces renders in Lato: regular for the plain, italic and monospace slots,
        // semibold for the bold ones. These fields are process-wide, so the change reaches every
        // screen, not only this activity.
        setTypefaceField(newBase, R.font.lato_regular, "SERIF")
        setTypefaceField(newBase, R.font.lato_regular, "DEFAULT")
        setTypefaceField(newBase, R.font.lato_regular, "SANS_SERIF")
        setTypefaceField(newBase, R.font.lato_regular, "NORMAL")
        setTypefaceField(newBase, R.font.lato_semibold, "DEFAULT_BOLD")
        setTypefaceField(newBase, R.font.lato_semibold, "BOLD")
        setTypefaceField(newBase, R.font.lato_semibold, "BOLD_ITALIC")
        setTypefaceField(newBase, R.font.lato_regular, "ITALIC")
        setTypefaceField(newBase, R.font.lato_regular, "MONOSPACE")
        applyOverrideConfiguration(override)
    }

    /**
     * Starts as SplashFragment, a tag that parseSection maps to null.
     */
    var fragmentTag: String = "SplashFragment"

    /**
     * Compares the tag case-insensitively against nine names in turn and returns the first match;
     * for example "junk" gives JUNK and "WIFI" gives WIFI_INFO. Any other tag, including an empty
     * one or SplashFragment, gives null, and ABOUT is never returned.
     */
    fun parseSection(fragmentTag: String): AnalyticsCategory? {
        if (fragmentTag.equals("Junk", true)) {
            return AnalyticsCategory.JUNK
        }
        if (fragmentTag.equals("InfoDevice", true)) {
            return AnalyticsCategory.DEVICE_INFO
        }
        if (fragmentTag.equals("Calibration", true)) {
            return AnalyticsCategory.SENSORS_CALIBRATION
        }
        if (fragmentTag.equals("AppsMonitoring", true)) {
            return AnalyticsCategory.APP_MONITORING
        }
        if (fragmentTag.equals("Antivirus", true)) {
            return AnalyticsCategory.ANTIVIRUS
        }
        if (fragmentTag.equals("Memory", true)) {
            return AnalyticsCategory.DEVICE_MEMORY
        }
        if (fragmentTag.equals("FileManager", true)) {
            return AnalyticsCategory.FILE_MANGER
        }
        if (fragmentTag.equals("Battery", true)) {
            return AnalyticsCategory.BATTERY_INFO
        }
        return if (!fragmentTag.equals(
                "Wifi",
                true
            )
        ) null else AnalyticsCategory.WIFI_INFO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            window.decorView
            window.setFlags(512, 512)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) hands back the same MainViewModel after a configuration change,
        // so flags such as rated, paused and the ad manager survive recreation.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        val binding: ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets data-bound expressions in the layout observe LiveData
        // and stop when this activity is destroyed.
        binding.lifecycleOwner = this
        this.binding = binding
        try {
            setContentView(binding.root)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Each of the eight streams uses a FunctionDelegateObserver around a MainActivityCallback
        // whose index runs from 1 to 8; the observers are tied to this activity's lifecycle, so
        // they stop delivering once it is destroyed.
        viewModel.analyticsLiveData.observe(
            this,
            FunctionDelegateObserver(
                MainActivityCallback(this, 1),
                1
            )
        )
        viewModel.labelLiveData.observe(
            this,
            FunctionDelegateObserver(
                MainActivityCallback(this, 2),
                1
            )
        )
        viewModel.alertLiveData.observe(
            this,
            FunctionDelegateObserver(
                MainActivityCallback(this, 3),
                1
            )
        )
        viewModel.cardsLiveData.observe(
            this,
            FunctionDelegateObserver(
                MainActivityCallback(this, 4),
                1
            )
        )
        viewModel.batteryLiveData.observe(
            this,
            FunctionDelegateObserver(
                MainActivityCallback(this, 5),
                1
            )
        )
        viewModel.statusLiveData.observe(
            this,
            FunctionDelegateObserver(
                MainActivityCallback(this, 6),
                1
            )
        )
        viewModel.countLiveData.observe(
            this,
            FunctionDelegateObserver(
                MainActivityCallback(this, 7),
                1
            )
        )
        viewModel.listLiveData.observe(
            this,
            FunctionDelegateObserver(
                MainActivityCallback(this, 8),
                1
            )
        )

        // This block is entered while c_2.B reports adb_checked as false, and c_2.W is given
        // adb_checked and true only when the active network has internet capability, so without a
        // connection the check repeats on a later onCreate. Below Android 6 (M) the capability
        // counts as absent and the block does nothing.
        if (!c_2.B(this, "adb_checked")) {
            val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) connMgr.activeNetwork else null
            val caps =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (network != null) connMgr.getNetworkCapabilities(
                    network
                ) else null else {
                null
            }
            val hasInternetCapability =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) caps != null && caps.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                ) else false

            if (hasInternetCapability) {
                c_2.W(this, "adb_checked", true)

                val model = viewModel
                // The coroutine runs in viewModelScope, so it is cancelled with the view model
                // rather than with this activity.
                model.viewModelScope.launch { BatteryCheckCoroutine(model, 1).invoke(this) }
            }
        }

        // Request code 345 is matched in onRequestPermissionsResult, which starts the notification
        // service on a grant; if the grant is already present, or on Android below 13, the service
        // starts here at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    345
                )
            } else {
                startNotificationService()
            }
        } else {
            startNotificationService()
        }
        // A launch from a notification carries its ID so that notification is removed; without the
        // extra, the default ID 0 is cancelled.
        val notificationId = intent.getIntExtra("notificationId", 0)
        NotificationManagerCompat.from(this).cancel(notificationId)

        val postbackOnce = "IS_SENT"

        // The install referrer is only queried while IS_SENT is false in the postback preferences
        // that TaggedHolder(this, 4) supplies; ReferrerStateListener gets the same holder for use
        // once the connection resolves.
        val tag4 = TaggedHolder(this, 4)
        val prefs = tag4.getPostbackPrefs()
        val alreadySent = prefs.getBoolean(postbackOnce, false)

        if (!alreadySent) {
            val info = InstallReferrerClient.newBuilder(this).build()
            info.startConnection(ReferrerStateListener(info, tag4))
        }

        // Dynamic shortcuts need Android 7.1 (N_MR1). Each of the four sections gets a shortcut
        // whose ID and intent action are section.toString(), while onNewIntent accepts only
        // actions equal to an enum name, so the two must keep matching. setDynamicShortcuts
        // replaces the earlier set, so repeated launches add no duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcuts: MutableList<ShortcutInfo> = ArrayList()
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            for (section in CollectionUtil.asList<AnalyticsCategory>(
                AnalyticsCategory.ANTIVIRUS,
                AnalyticsCategory.JUNK,
                AnalyticsCategory.APP_MONITORING,
                AnalyticsCategory.SENSORS_CALIBRATION
            )) {
                val intent = Intent(this, MainActivity::class.java)
                intent.setAction(section.toString())
                val text: String = getString(
                    when (section) {
                        AnalyticsCategory.JUNK -> {
                            R.string.notification_pinned_junk
                        }

                        AnalyticsCategory.ANTIVIRUS -> {
                            R.string.notification_pinned_av
                        }

                        AnalyticsCategory.SENSORS_CALIBRATION -> {
                            R.string.notification_pinned_sensors
                        }

                        AnalyticsCategory.APP_MONITORING -> {
                            R.string.notification_pinned_monitor
                        }

                        else -> {
                            // Only needed to complete the when expression; the loop passes just
                            // the four sections handled above.
                            R.string.app_name
                        }
                    }
                )


                val shortcut =
                    ShortcutInfo.Builder(this, section.toString())
                        .setShortLabel(text)
                        .setLongLabel(text)
                        .setIcon(
                            Icon.createWithResource(
                                this,
                                when (section) {
                                    AnalyticsCategory.JUNK -> {
                                        R.drawable.ic_notification_clean
                                    }

                                    AnalyticsCategory.ANTIVIRUS -> {
                                        R.drawable.ic_notification_av
                                    }

                                    AnalyticsCategory.SENSORS_CALIBRATION -> {
                                        R.drawable.ic_notification_sensors
                                    }

                                    AnalyticsCategory.APP_MONITORING -> {
                                        R.drawable.ic_notification_monitor
                                    }

                                    else -> {
                                        R.drawable.ic_notification_sensors
                                    }
                                }
                            )
                        )
                        .setIntent(intent)
                        .build()
                shortcuts.add(shortcut)
            }
            shortcutManager!!.setDynamicShortcuts(shortcuts)
        }

        // enabledState becomes true when either the storage permission or usage access is missing,
        // and false only when both are present.
        viewModel.enabledState.setValue(!hasStoragePermission() || !hasUsageStatsPermission())

        // The IO job is skipped only when isEnabled() is false and both token_storage_used and
        // token_storage_total are true in adjust_once_prefs; any other combination launches it.
        if ((viewModel.isEnabled() || (!getSharedPreferences(
                "adjust_once_prefs",
                0
            ).getBoolean("token_storage_used", false) || !getSharedPreferences(
                "adjust_once_prefs",
                0
            ).getBoolean("token_storage_total", false)))
        ) {
            CoroutineScope(Dispatchers.IO).launch(
                block = com.moloco.sdk.acm.eventprocessing.h_2(this, null, 11) as suspend CoroutineScope.() -> Unit
            )
        }
        // The main config is fetched with a 25-second minimum interval; using the
        // addOnCompleteListener overload that takes an activity means the listener is removed when
        // this activity stops, so RemoteConfigListener index 1 does not run against a stopped
        // screen.
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        // Set configuration settings
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 25
        })
        // Fetch and activate the remote configurations
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, RemoteConfigListener(remoteConfig, this, 1))
        // Remote config for the ad mediator
        val mediationConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        // Firebase.remoteConfig returns the same default instance as above, so this block
        // reconfigures that object to a 120-second interval. The default mediator value admob lets
        // the key resolve to admob when the fetch fails or has not finished; completion goes to
        // RemoteConfigListener index 0 without activity scoping, and failures also go to a_2.
        mediationConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = 120
        })
        val config: MutableMap<String, Any?> = HashMap()
        config["mediator"] = "admob"
        mediationConfig.setDefaultsAsync(config)
        val taskMediation = mediationConfig.fetchAndActivate()
        taskMediation.addOnCompleteListener(RemoteConfigListener(mediationConfig, this, 0))
            .addOnFailureListener(com.google.firebase.sessions.a_2(this, 7))

        // Runs DelayedAction index 0 once on the main thread, 5000 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 0), 5000L)

        try {
            // The host fragment is created in code and set as primary navigation fragment so
            // Navigation.findNavController(this, R.id.hostContainer) can find it and back dispatch
            // reaches it. commitAllowingStateLoss avoids an exception if state was already saved;
            // the commit runs asynchronously, which is why the lookups in onResume and onPause are
            // wrapped in try-catch.
            val controller2: NavHostFragment = NavHostFragment.create(R.navigation.main_graph)
            supportFragmentManager.beginTransaction().replace(R.id.hostContainer, controller2)
                .setPrimaryNavigationFragment(controller2).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Check if this is the first start
        val firstStartTime = c_2.G(this, "FIRST_START_TIME", 0L)
        if (firstStartTime == 0L) {
            // First time opening the app
            val currentTime = System.currentTimeMillis()
            c_2.Z(this, "FIRST_START_TIME", currentTime)
        }

        // showExitDialog reads LAST_CLOSED_EXIT back through c_2.F for its two-minute gap.
        c_2.Y(this, "LAST_CLOSED_EXIT", 0L)


    }

    /**
     * The first press shows a toast and sets backPressedOnce; a second press within 2000 ms opens
     * the dashboard. For example, presses at 0 ms and 1500 ms open it, while presses at 0 ms and
     * 2500 ms each only show the toast.
     */
    fun handleBackForDashboard() {

        if (backPressedOnce) {
            // Second back press - go to dashboard


            openDashboard()
            return
        }

        backPressedOnce = true
        Toast.makeText(this, "Click back button again to open dashboard screen", Toast.LENGTH_SHORT).show()

        // Reset after 2 seconds
        Handler().postDelayed({
            backPressedOnce = false
        }, 2000)
    }

    override fun onDestroy() {
        // Values are read before super.onDestroy while the view model is still reachable, and
        // handed to EventLoggingWorker through WorkManager so the event is sent even after this
        // activity is gone. onDestroy also runs on configuration changes such as rotation, so one
        // event is queued for each destruction.
        val data = Data.Builder()
            .apply {
                put("exit_screen", viewModel.analyticsLiveData.value)
                put("exit_section", viewModel.labelLiveData.value)
                put("exit_counter", viewModel.startTime)
            }
            .build()
        c_2.H(this, "exit_time")
        try {
            if (this.applicationContext != null) {
                val workRequest = OneTimeWorkRequest.Builder(EventLoggingWorker::class.java)
                    .setInputData(data)
                    .build()

                WorkManager.getInstance(this.applicationContext).enqueue(workRequest)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onPause() {
        var navController: NavController? = null
        // A missing NavController, for example before the host fragment transaction has run, is
        // caught and logged, and the removal is then skipped.
        try {
            navController = Navigation.findNavController(this, R.id.hostContainer)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (navController != null) {
            navController.removeOnDestinationChangedListener(destinationListener)
        }
        super.onPause()

    }

    /**
     * One instance is kept so the add in onResume and the remove in onPause refer to the same
     * object; a fresh instance per call could not be removed.
     */
    val destinationListener: DestinationChangeListener = DestinationChangeListener(this)


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only a result for request 345 containing a granted entry logs at_notification_allowed
        // and starts the service. Every other result, including a denial of 345 and the storage
        // request 123 from requestStoragePermission, passes c_2.F's value for
        // NOTIFICATION_PERMISSION_REQUESTED plus one to c_2.Y, so a value of 2 is passed on as 3.
        if (requestCode == 345 && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            if (firebaseAnalytics == null) firebaseAnalytics = Firebase.analytics

            firebaseAnalytics?.let {
                it.logEvent("at_notification_allowed", ParametersBuilder().bundle)
            }


            startNotificationService()
            return
        }
        c_2.Y(
            this, "NOTIFICATION_PERMISSION_REQUESTED",
            c_2.F(this, "NOTIFICATION_PERMISSION_REQUESTED") + 1
        )
    }

    override fun onResume() {
        super.onResume()
        var navController: NavController? = null
        try {
            navController = Navigation.findNavController(this, R.id.hostContainer)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (navController != null) {
            navController.addOnDestinationChangedListener(destinationListener)
        }
        // Runs on every resume, not only on the first.
        EventTracker.trackCameraPhotos(this)
    }

    /** An action that reaches the open app (a notification's button, a widget, a shortcut) starts over at the splash, which opens its screen. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents whose action is not an AnalyticsCategory name, such as a plain launcher tap, are
        // ignored and leave the current screen unchanged.
        if (AnalyticsCategory.values().none { it.name == intent.action }) return
        // setIntent makes later getIntent() calls see the new action; popping up to and including
        // main_graph empties the back stack, so back from the opened section does not return to
        // the old screens.
        setIntent(intent)
        Navigation.findNavController(this, R.id.hostContainer).navigate(R.id.splashFragment, null, NavOptions.Builder().setPopUpTo(R.id.main_graph, true).build())
    }

    /**
     * Destinations are checked in order: the dashboard, the three result screens, three screens
     * where back does nothing, ten screens that lead to the dashboard, then progress and splash
     * screens that only show a toast. With no current destination every id check fails and the
     * press reaches super.onBackPressed.
     */
    override fun onBackPressed() {
        val controller: NavController? = Navigation.findNavController(this, R.id.hostContainer)
        if (controller?.currentDestination?.id == R.id.dashboardFragment) {
            // On the dashboard, paused chooses the exit dialog; showExitDialog itself falls back
            // to exitOnDoubleBack when primaryType is null.
            if (viewModel.paused) {
                showExitDialog(true)
            } else {
                exitOnDoubleBack()
            }
            return
        }
        if (controller?.currentDestination?.id == R.id.junkSuccessFragment || controller?.currentDestination?.id == R.id.successLastFragment || controller?.currentDestination?.id == R.id.antivirusResultFragment) {
            if (viewModel.paused) {
                showExitDialog(false)
            } else {
                handleBackForDashboard()
            }
            return
        }
        // Back is ignored on these screens
        if (controller?.currentDestination?.id == R.id.junkFragment || controller?.currentDestination?.id == R.id.introFragment || controller?.currentDestination?.id == R.id.introProgressFragment) {
            return
        }
        val navBackStackEntry: NavBackStackEntry? = controller?.previousBackStackEntry
        val id: Int? = controller?.currentDestination?.id
        // For each of these ten screens the dashboard is opened unless it is directly beneath on
        // the back stack. openDashboard sets isNavigatingToDashboard, which makes the final check
        // skip super.onBackPressed; when the dashboard is beneath, nothing navigates here and
        // super.onBackPressed pops back to it.
        if (id != null && id == R.id.infoDeviceFragment) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) openDashboard()
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.infoBatteryFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.infoWifiFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.infoMemoryFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.fileManagerFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.appsMonitoringFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.antivirusFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.sensorCalibrationFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.permissionIntroFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        } else if ((id != null) && (id == R.id.permissionIntroAFragment)) {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination.id != R.id.dashboardFragment) {
                    openDashboard()
                }
            } else {
                openDashboard()
            }
        }
        // Screens with work in progress keep the user in place with a toast. Because
        // isNavigatingToDashboard stays true for 1000 ms after openDashboard, further presses on
        // other screens in that second are swallowed.
        if ((controller?.currentDestination?.id == R.id.progressFragment) || (controller?.currentDestination?.id == R.id.antivirusProgressFragment) || (controller?.currentDestination?.id == R.id.splashFragment)) {
            Toast.makeText(this, "Please wait progress finish.", Toast.LENGTH_LONG)
                .show()
        } else if (!isNavigatingToDashboard) {
            super.onBackPressed()
        }
    }

    /**
     * The prompt only runs when the view model is paused and has a primaryType; otherwise exit
     * chooses exitOnDoubleBack (true) or handleBackForDashboard (false). exit also sets the
     * secondary button text to leaving the app or going to the dashboard.
     */
    fun showExitDialog(exit: Boolean) {
        val isPaused = viewModel.paused
        val primaryType = viewModel.primaryType
        if (isPaused && primaryType != null) {
            val bindExitDialog = ExitCallback(this, exit, primaryType)

            val manager = ExitDialogHelper(this, primaryType, exit, bindExitDialog)
            val now = System.currentTimeMillis()
            val lastShown = c_2.F(this, "LAST_CLOSED_EXIT")

            // Check if 2 minutes (120,000ms) have passed
            if ((now - lastShown) > 2 * 60 * 1000) {
                val dialog: AlertDialog = AlertDialog.Builder(this, R.style.CustomAlertDialog).create()

                val binding3: DialogOnBackBinding = DialogOnBackBinding.inflate(LayoutInflater.from(this))


                val btnyes: AppCompatButton = binding3.exitButton
                val btnno: AppCompatButton = binding3.actionButton
                val iconView: ImageView = binding3.closeButton
                // These when expressions list every AnalyticsCategory with no else, so adding a
                // category to the enum requires a new case in each of them.
                iconView.setImageResource(
                    when (primaryType) {
                        AnalyticsCategory.JUNK -> R.drawable.ic_main_apps
                        AnalyticsCategory.ANTIVIRUS -> R.drawable.ic_main_antivirus
                        AnalyticsCategory.FILE_MANGER -> R.drawable.ic_main_file_manager
                        AnalyticsCategory.APP_MONITORING -> R.drawable.ic_main_apps
                        AnalyticsCategory.BATTERY_INFO -> R.drawable.ic_main_battery
                        AnalyticsCategory.WIFI_INFO -> R.drawable.ic_main_wifi
                        AnalyticsCategory.DEVICE_INFO -> R.drawable.ic_main_device_info
                        AnalyticsCategory.DEVICE_MEMORY -> R.drawable.ic_main_memory
                        AnalyticsCategory.SENSORS_CALIBRATION -> R.drawable.ic_main_sensors
                        AnalyticsCategory.ABOUT -> R.drawable.ic_main_device_info
                    }
                )
                binding3.description.setText(
                    when (primaryType) {
                        AnalyticsCategory.JUNK -> R.string.exit_dialog_title_junk
                        AnalyticsCategory.ANTIVIRUS -> R.string.exit_dialog_title_antivirus
                        AnalyticsCategory.FILE_MANGER -> R.string.exit_dialog_title_files
                        AnalyticsCategory.APP_MONITORING -> R.string.exit_dialog_title_monitor
                        AnalyticsCategory.BATTERY_INFO -> R.string.exit_dialog_title_battery
                        AnalyticsCategory.WIFI_INFO -> R.string.exit_dialog_title_wifi
                        AnalyticsCategory.DEVICE_INFO -> R.string.exit_dialog_title_device
                        AnalyticsCategory.DEVICE_MEMORY -> R.string.exit_dialog_title_memory
                        AnalyticsCategory.SENSORS_CALIBRATION -> R.string.exit_dialog_title_sensors
                        AnalyticsCategory.ABOUT -> R.string.exit_dialog_title_about
                    }
                )

                binding3.title.setText(
                    when (primaryType) {
                        AnalyticsCategory.JUNK -> R.string.exit_dialog_desc_junk
                        AnalyticsCategory.ANTIVIRUS -> R.string.exit_dialog_desc_antivirus
                        AnalyticsCategory.FILE_MANGER -> R.string.exit_dialog_desc_files
                        AnalyticsCategory.APP_MONITORING -> R.string.exit_dialog_desc_monitor
                        AnalyticsCategory.BATTERY_INFO -> R.string.exit_dialog_desc_battery
                        AnalyticsCategory.WIFI_INFO -> R.string.exit_dialog_desc_wifi
                        AnalyticsCategory.DEVICE_INFO -> R.string.exit_dialog_desc_device
                        AnalyticsCategory.DEVICE_MEMORY -> R.string.exit_dialog_desc_memory
                        AnalyticsCategory.SENSORS_CALIBRATION -> R.string.exit_dialog_desc_sensors
                        AnalyticsCategory.ABOUT -> R.string.exit_dialog_desc_about
                    }
                )

                binding3.actionButton.setText(
                    when (primaryType) {
                        AnalyticsCategory.JUNK -> R.string.exit_dialog_cta_junk
                        AnalyticsCategory.ANTIVIRUS -> R.string.exit_dialog_cta_antivirus
                        AnalyticsCategory.FILE_MANGER -> R.string.exit_dialog_cta_files
                        AnalyticsCategory.APP_MONITORING -> R.string.exit_dialog_cta_monitor
                        AnalyticsCategory.BATTERY_INFO -> R.string.exit_dialog_cta_battery
                        AnalyticsCategory.WIFI_INFO -> R.string.exit_dialog_cta_wifi
                        AnalyticsCategory.DEVICE_INFO -> R.string.exit_dialog_cta_device
                        AnalyticsCategory.DEVICE_MEMORY -> R.string.exit_dialog_cta_memory
                        AnalyticsCategory.SENSORS_CALIBRATION -> R.string.exit_dialog_cta_sensors
                        AnalyticsCategory.ABOUT -> R.string.exit_dialog_cta_about
                    }
                )

                if (exit) {
                    binding3.exitButton.setText(R.string.exit_dialog_app_exit)
                } else {
                    binding3.exitButton.setText(R.string.exit_dialog_go_dashboard)
                }


                // actionButton and exitButton get ExitDialogClickListener with index 0 and 1, and
                // the close icon uses the overload without an index; all three receive the dialog
                // and the ExitDialogHelper built above.
                btnno.setOnClickListener(ExitDialogClickListener(dialog, manager, 0))

                btnyes.setOnClickListener(ExitDialogClickListener(dialog, manager, 1))

                binding3.icon.setOnClickListener(ExitDialogClickListener(manager, dialog))


                dialog.setView(binding3.root)
                // Back presses and taps outside do not close this dialog.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                // Size and gravity are set after show() so they act on the window that is actually
                // displayed.
                val window = dialog.window
                if (window != null) {
                    window.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                if (window != null) {
                    window.setGravity(Gravity.CENTER)
                }
            } else {

                bindExitDialog.invoke(false, true)
            }


            // Reset primary type
            viewModel.primaryType = viewModel.fallbackType

            viewModel.fallbackType = null

            // at_exit_event with at_shown is logged on both paths, including when the two-minute
            // gap skipped the dialog; the section is primaryType as read before the reset above.
            try {
                if (firebaseAnalytics == null) {
                    firebaseAnalytics = Firebase.analytics
                }

                firebaseAnalytics?.let {
                    val params = ParametersBuilder().also {

                        it.param("at_exit_param_type", "at_shown")
                        it.param("at_exit_param_section", primaryType.toString())


                    }.bundle

                    it.logEvent("at_exit_event", params)
                }

            } catch (p3: Exception) {
                p3.printStackTrace()
            }

            return
        } else {
            if (exit) {
                exitOnDoubleBack()
                return
            }
            handleBackForDashboard()
            return
        }
    }

    fun exitOnDoubleBack() {
        if (backPressedOnce) {
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity.
            finishAffinity()
            return
        }
        backPressedOnce = true
        // Same 2000 ms window and shared flag as handleBackForDashboard.
        Toast.makeText(this, "Click back button again to exit", Toast.LENGTH_SHORT).show()
        Handler().postDelayed({ backPressedOnce = false }, 2000)
    }

    fun navigateToPermissionIntro() {
        val controller = Navigation.findNavController(this, R.id.hostContainer)
        // subType's ordinal picks one of two intro screens; any ordinal above 1 throws
        // NoWhenBranchMatchedException out of this call.
        when (viewModel.subType.ordinal) {
            0 -> controller.navigate(R.id.permissionIntroFragment)
            1 -> controller.navigate(R.id.permissionIntroAFragment)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Logs recommendation_click_event with no parameters, then navigates. forceShowAd is only put
     * into the bundle when true, so the receiver finds the key missing rather than false. Most
     * sections go through progressFragment with a type string; sensors and antivirus go straight
     * to their screens, and ABOUT, the only category not listed, only gets the log event.
     */
    fun navigateToSection(section: AnalyticsCategory, forceShowAd: Boolean) {
        try {
            if (firebaseAnalytics == null) {
                firebaseAnalytics = Firebase.analytics
            }

            firebaseAnalytics?.let { firebaseAnalytics ->
                val bundle = ParametersBuilder().bundle
                firebaseAnalytics.logEvent("recommendation_click_event", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bundle = Bundle()
        val controller: NavController = Navigation.findNavController(this, R.id.hostContainer)
        if (forceShowAd == true) {
            bundle.putBoolean("forceShowAd", true)
        }

        when (section) {
            AnalyticsCategory.JUNK -> {
                if (viewModel.isEnabled()) {
                    Toast.makeText(
                        this, "Not available in DEMO mode.", Toast.LENGTH_LONG
                    ).show()
                    navigateToPermissionIntro()
                } else {
                    // For junk the type comes from ProgressState.JUNK_SCAN.name, while the other
                    // progress types are literal strings; cardsLiveData receives
                    // ConsumableValue(true) before navigating, as alertLiveData does for the file
                    // manager.
                    viewModel.cardsLiveData.setValue(ConsumableValue(true))
                    bundle.putString("type", ProgressState.JUNK_SCAN.name)
                    controller.navigate(R.id.progressFragment, bundle)
                }
            }

            AnalyticsCategory.DEVICE_INFO -> {
                bundle.putString(
                    "type", "DEVICE_INFO"
                )
                controller.navigate(R.id.progressFragment, bundle)
            }

            AnalyticsCategory.SENSORS_CALIBRATION -> controller.navigate(R.id.sensorCalibrationFragment)
            AnalyticsCategory.APP_MONITORING -> {
                bundle.putString(
                    "type", "APP_MONITORING"
                )
                controller.navigate(R.id.progressFragment, bundle)
            }

            // Antivirus first needs the policy agreement keyed ALREADY_AGREED_1. In DEMO mode the
            // policy dialog closes into MainActivityCallback index 11, otherwise into a
            // DispatchingCallback on the NavController with index 19; once agreed, DEMO mode goes
            // to the permission intro and normal mode straight to antivirusFragment.
            AnalyticsCategory.ANTIVIRUS -> if (viewModel.isEnabled()) {
                Toast.makeText(
                    this, "Not available in DEMO mode.", Toast.LENGTH_LONG
                ).show()
                if (!c_2.B(
                        this@MainActivity,
                        "ALREADY_AGREED_1"
                    )
                ) {
                    showPolicyDialog(
                        MainActivityCallback(
                            this, 11
                        )
                    )
                } else {
                    navigateToPermissionIntro()
                }
            } else if (!c_2.B(
                    this@MainActivity,
                    "ALREADY_AGREED_1"
                )
            ) {
                showPolicyDialog(
                    androidx.room.DispatchingCallback(
                        controller, 19
                    )
                )
            } else {
                controller.navigate(R.id.antivirusFragment)
            }

            AnalyticsCategory.DEVICE_MEMORY -> {
                bundle.putString(
                    "type", "DEVICE_MEMORY"
                )
                controller.navigate(R.id.progressFragment, bundle)
            }

            AnalyticsCategory.FILE_MANGER -> {
                viewModel.alertLiveData.setValue(ConsumableValue(true))
                bundle.putString(
                    "type", "FILE_MANGER"
                )
                controller.navigate(R.id.progressFragment, bundle)
            }

            AnalyticsCategory.BATTERY_INFO -> {
                bundle.putString(
                    "type", "BATTERY_INFO"
                )
                controller.navigate(R.id.progressFragment, bundle)
            }

            AnalyticsCategory.WIFI_INFO -> {
                bundle.putString(
                    "type", "WIFI_INFO"
                )
                controller.navigate(R.id.progressFragment, bundle)
            }

            else -> {}
        }
    }

    fun setEnglishLocale() {
        // Acts only while c_2.B reports ALREADY_ENGLISH as false, so repeated calls change
        // nothing. updateConfiguration affects resources read and views inflated afterwards;
        // ALREADY_ENGLISH is also what attachBaseContext checks on the next creation.
        if (!c_2.B(this, "ALREADY_ENGLISH")) {
            c_2.W(this, "ALREADY_ENGLISH", true)
            val englishContext = LocaleHelper.localizedContext(this, "en")
            resources.updateConfiguration(
                englishContext.resources.configuration, englishContext.resources.displayMetrics
            )
        }
    }


    /**
     * Forced keys are checked in a fixed order, English, Spanish, Mexican Spanish, Filipino, so
     * only the first one set applies. The three non-English branches act only while FORCED_ALREADY
     * is false and pass it true to c_2.W, so each is applied once; attachBaseContext reads the
     * same FORCED_ALREADY and language keys.
     */
    fun applyForcedLanguage() {

        // Attach English
        if (c_2.B(this, "FORCED_ENGLISH")) {
            setEnglishLocale()
        }

        // Attach Spanish
        else if (c_2.B(this, "FORCED_SPANISH")) {
            if (!c_2.B(this, "FORCED_ALREADY")) {
                c_2.W(this, "FORCED_ALREADY", true)
                val abc = LocaleHelper.localizedContext(this, "es")
                resources.updateConfiguration(
                    abc.resources.configuration, abc.resources.displayMetrics
                )
            }
        } else if (c_2.B(this, "FORCED_SPANISH_MX")) {
            if (!c_2.B(this, "FORCED_ALREADY")) {
                c_2.W(this, "FORCED_ALREADY", true)
                val locale = Locale("es", "MX")
                Locale.setDefault(locale)

                // Create configuration with all necessary settings
                val config = resources.configuration
                config.setLocale(locale)

                // For API 17+ set layout direction
                if (Build.VERSION.SDK_INT >= 17) {
                    config.setLayoutDirection(locale)
                }

                // Get context with new configuration
                val updatedContext = createConfigurationContext(config)
                resources.updateConfiguration(
                    updatedContext.resources.configuration,
                    updatedContext.resources.displayMetrics
                )
            }
        } else if (c_2.B(this, "FORCED_FILIPINO")) {
            // Attach Filipino
            if (!c_2.B(this, "FORCED_ALREADY")) {
                c_2.W(this, "FORCED_ALREADY", true)
                val abc = LocaleHelper.localizedContext(this, "tl")
                resources.updateConfiguration(
                    abc.resources.configuration, abc.resources.displayMetrics
                )
            }
        } else {
            // With no forced language, a running scan puts the UI in English; otherwise, if
            // English had been applied, ALREADY_ENGLISH is cleared and the device's first system
            // locale is restored, so a device set to German returns to German.
            if (viewModel.scanning) {
                setEnglishLocale()
                return
            }
            if (c_2.B(this, "ALREADY_ENGLISH")) {
                c_2.W(this, "ALREADY_ENGLISH", false)
                val deviceLocale = Resources.getSystem().configuration.locales[0]
                Locale.setDefault(deviceLocale)

                // Create configuration with all necessary settings
                val config = resources.configuration
                config.setLocale(deviceLocale)

                // For API 17+ set layout direction
                if (Build.VERSION.SDK_INT >= 17) {
                    config.setLayoutDirection(deviceLocale)
                }

                // Get context with new configuration
                val updatedContext = createConfigurationContext(config)
                resources.updateConfiguration(
                    updatedContext.resources.configuration,
                    updatedContext.resources.displayMetrics
                )
            }
        }
    }

    fun showBatteryOptimizationDialog() {


        // Only shown while viewModel.active is true; the shown event is logged before the dialog
        // opens, and the dialog's callback is MainActivityCallback index 10.
        if (viewModel.active) {
            val callback = MainActivityCallback(
                this, 10
            )

            if (firebaseAnalytics == null) {
                firebaseAnalytics = Firebase.analytics
            }
            firebaseAnalytics?.let {
                it.logEvent("at_battery_optimization_shown", ParametersBuilder().bundle)
            }


            val batteryOptimizationDialog = BatteryOptimizationDialog()
            batteryOptimizationDialog.callback = callback
            batteryOptimizationDialog.show(supportFragmentManager, "Battery_TYPE_BASE")
        }

    }

    fun requestNotificationOrBattery() {
        // On Android 13 and later without notification permission, adType's ordinal picks one of
        // six dialog variants (1 to 6), all sharing MainActivityCallback index 9; ordinal 0 shows
        // nothing. With the permission, or on older versions, the battery prompt appears instead,
        // but only when the app is not yet exempt from battery optimizations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasNotificationPermission()) {
                var onClickClose = MainActivityCallback(
                    this, 9
                )

                when (viewModel.adType.ordinal) {
                    0 -> { // No dialog
                    }

                    1 -> {
                        val dialogA = NotificationTypeADialog()
                        dialogA.callback = onClickClose
                        dialogA.show(supportFragmentManager, "Notification_TYPE_A")
                    }

                    2 -> {
                        val dialogB = NotificationTypeBDialog()
                        dialogB.callback = onClickClose
                        dialogB.show(supportFragmentManager, "Notification_TYPE_B")
                    }

                    3 -> {
                        val dialogC = NotificationTypeCDialog()
                        dialogC.callback = onClickClose
                        dialogC.show(supportFragmentManager, "Notification_TYPE_C")
                    }

                    4 -> {
                        val dialogD = NotificationTypeDDialog()
                        dialogD.callback = onClickClose
                        dialogD.show(supportFragmentManager, "Notification_TYPE_D")
                    }

                    5 -> {
                        val dialogE = NotificationTypeEDialog()
                        dialogE.callback = onClickClose
                        dialogE.show(supportFragmentManager, "Notification_TYPE_E")
                    }

                    6 -> {
                        val dialogF = NotificationTypeFDialog()
                        dialogF.callback = onClickClose
                        dialogF.show(supportFragmentManager, "Notification_TYPE_F")
                    }
                }
            } else {
                val pm = getSystemService(POWER_SERVICE) as PowerManager
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    showBatteryOptimizationDialog()
                }
            }
        } else {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                showBatteryOptimizationDialog()
            }
        }
    }

    fun bindAdView(owner: LifecycleOwner, adView: FrameLayout) {
        // Nothing happens until initAdMediation has set viewModel.interstitial.
        val manager = viewModel.interstitial

        if (manager != null) {
            val adReady = manager.nativeReadyPublic

            val receivedView = adReady

            // Shared holder for the observer callback
            val adRef = Ref.ObjectRef<Any?>()

            // The OneShotObserver is bound to owner's lifecycle and shares adRef with AdCallback,
            // so the callback can hold the received ad between calls.
            receivedView.observe(
                owner,
                OneShotObserver<Boolean?>(AdCallback(adView, adRef, this, manager, 0), receivedView)
            )

            val nativeAds = adReady.value
            // A native load starts only when the current value is false; a null value, meaning
            // nothing was posted yet, starts none.
            if (nativeAds == false) {
                manager.loadNative(this)
            }
        }
    }

    fun requestStoragePermission() {
        // Request code 123 is used on both paths. Below Android 11 it asks for the read and write
        // storage grants, whose result comes back through onRequestPermissionsResult; from 11 on
        // it opens the all-files access screen for this package, and if that intent cannot start,
        // the general all-files access list instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 123
            )
        } else {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setData(Uri.parse("package:$packageName"))
                startActivityForResult(intent, 123)
            } catch (e: Exception) {
                val intent = Intent()
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivityForResult(intent, 123)
            }
        }
    }

    fun openDashboard() {
        try {
            // The flag is raised before navigating and lowered 1000 ms later on the main looper;
            // onBackPressed reads it so the press that opened the dashboard does not also pop the
            // stack.
            isNavigatingToDashboard = true
            val navController = Navigation.findNavController(this, R.id.hostContainer)
            navController.navigate(R.id.dashboardFragment)

            Handler(Looper.getMainLooper()).postDelayed({
                isNavigatingToDashboard = false
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackAdRevenue(adValue: Any?, adUnitId: String) {

        // Input that is not an AdValue is ignored. Micros are converted to currency units by
        // dividing by one million: 2,500 micros become 0.0025.
        if (adValue is AdValue) {
            val revenue = adValue.valueMicros / 1_000_000.0

            try {
                val adjustEvent = AdjustAdRevenue("admob_sdk")

                adjustEvent.setRevenue(revenue, adValue.currencyCode)


                adjustEvent.setAdRevenueUnit(adUnitId)

                adjustEvent.setAdRevenueNetwork("admob")

                Adjust.trackAdRevenue(adjustEvent)

            } catch (e: Exception) {
                Log.e("RevenueTracker", "sendRevenue: error tracking Adjust revenue", e)
            }

            // The same revenue feeds two running totals, each with its own key, threshold and
            // sink: minThreshold with revenueCallback, and maxThreshold with trackerSink.
            revengeManager?.let { manager ->

                manager.accumulateRevenue(
                    revenue,
                    "accumulated_google_revenue",
                    manager.minThreshold,
                    manager.revenueCallback
                )

                manager.accumulateRevenue(
                    revenue,
                    "accumulated_adjust_revenue",
                    manager.maxThreshold,
                    manager.trackerSink
                )
            }
        }
    }

    /** Runs once the user has allowed notifications: starts the notification service. */
    fun onNotificationPermissionGranted() {
        startNotificationService()
    }

    fun startNotificationService() {
        // Returns early when NotificationService is already among the running services, so no
        // second start is requested; on recent Android versions getRunningServices lists only the
        // caller's own services, which is all this check needs. A start failure goes to
        // ErrorReporter instead of crashing.
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (NotificationService::class.java.name == service.service.className) {
                return
            }
        }
        try {
            startService(Intent(this, NotificationService::class.java))
        } catch (e: java.lang.Exception) {
            ErrorReporter.report(e)
        }
    }

    fun showPolicyDialog(onClickClose: (Any?) -> Any?) {
        val dialog2 = android.app.AlertDialog.Builder(this, R.style.CustomAlertDialog).create()

        val view = layoutInflater.inflate(R.layout.dialog_policy, null)
        val params = dialog2.window
        params?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val cTnclbtnOk = view.findViewById<View>(R.id.okBtn)!!
        val revertButton = view.findViewById<View>(R.id.closeBtn)!!
        val checkBox = view.findViewById<CheckBox>(R.id.policy_agreement)!!
        val textView = view.findViewById<TextView>(R.id.policy_text)!!

        // LinkMovementMethod makes links in the policy text clickable.
        textView.movementMethod = LinkMovementMethod.getInstance()


        // Initial state: "OK" button disabled and dimmed
        cTnclbtnOk.isEnabled = false
        cTnclbtnOk.alpha = 0.5f

        // The OK button starts disabled at half opacity and is passed to DialogCheckedListener
        // index 2, which receives each toggle of the agreement box.
        checkBox.setOnCheckedChangeListener(DialogCheckedListener(cTnclbtnOk, 2))

        // OK goes to DialogAgreeListener with onClickClose, close goes to ClickDispatcher index
        // 12, and DismissListener index 1 runs on every dismissal, however the dialog closes.
        cTnclbtnOk.setOnClickListener(DialogAgreeListener(this, onClickClose, 3, dialog2))

        revertButton.setOnClickListener(ClickDispatcher(12, this, dialog2))

        params?.setGravity(Gravity.CENTER)

        dialog2.setOnDismissListener(DismissListener(this, 1))


        dialog2.setView(view)
        dialog2.setCanceledOnTouchOutside(false) // Prevent touch outside dismissals

        dialog2.show()

    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Loads the font resource, then overwrites the named static field of Typeface by
         * reflection, storing null if getFont returns null. Any failure, such as a field name that
         * does not exist on the running Android version, is reported and leaves that field
         * unchanged.
         */
        fun setTypefaceField(context: Context, fontResId: Int, fieldName: String) {
            try {
                val typeface: Typeface? = ResourcesCompat.getFont(context, fontResId)
                val monospace = Typeface::class.java.getDeclaredField(fieldName)
                monospace.isAccessible = true
                monospace[null] = typeface
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }

    }

}
