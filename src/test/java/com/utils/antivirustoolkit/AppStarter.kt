package com.utils.antivirustoolkit

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.provider.Settings
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.os.Process
import android.os.storage.StorageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.StorageVolumeBuilder
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/** Starts the app as Android does: the manifest's Application, then the launcher activity by its launcher intent. */
object AppStarter {

    fun launch(): ActivityController<out Activity> {
        start()
        return open()
    }

    /** Starts the app's process as Android does, on a device with what a device has; no activity yet. */
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates a bound service on its first bind and hands its binder to the caller; Robolectric hands
        // back none. The service bound during start-up is Firebase Sessions' lifecycle service, bound by this intent.
        val sessions = Intent(app, SessionLifecycleService::class.java).setAction(Process.myPid().toString()).setPackage(app.packageName)
        val binder = Robolectric.buildService(SessionLifecycleService::class.java, sessions).create().get().onBind(sessions)
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sessions, sessions.component, binder)
        // Android creates the manifest's content providers (Firebase's start-up provider among them) when the
        // process starts; Robolectric leaves that to the caller.
        @Suppress("DEPRECATION")
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        // A device's primary shared storage, which Robolectric lists neither in Environment nor in the storage manager.
        ShadowEnvironment.addExternalDir("emulated/0")
        val storage = app.getSystemService(StorageManager::class.java)!!
        Shadows.shadowOf(storage).addStorageVolume(
            StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build()
        )
        // A device has an icon for every installed app, this one included; Robolectric has none.
        Shadows.shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.applicationInfo.loadIcon(app.packageManager))
        // A device's screen-off timeout, a system setting that Robolectric leaves unset.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 30_000)
        // A device publishes the network-stats service; Robolectric's service table for SDK 35 leaves it out.
        val addService = ShadowServiceManager::class.java.getDeclaredMethod("addBinderService", Map::class.java, String::class.java, Class::class.java)
        val services = ShadowServiceManager::class.java.getDeclaredField("binderServices").apply { isAccessible = true }.get(null)
        addService.apply { isAccessible = true }.invoke(null, services, Context.NETWORK_STATS_SERVICE, Class.forName("android.net.INetworkStatsService"))
    }

    /**
     * Starts the app's process after the device's boot, with notifications allowed: the boot broadcast, then the
     * intent of the service that the app's boot receiver starts.
     */
    fun boot(): Intent {
        val app = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        // Firebase Sessions starts its own lifecycle service at start-up, on its own thread, so it may come first.
        return generateSequence { Shadows.shadowOf(app).nextStartedService }
            .first { it.component?.className != SessionLifecycleService::class.java.name }
    }

    /** Opens the launcher activity in the running app, with [action] as a shortcut or a notification's button gives it. */
    fun open(action: String? = null): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (action != null) intent.setAction(action)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        // Lets the start-up's posted and delayed work run, the splash's waits included.
        run(15_000)
        return controller
    }

    /** Hands [action] to the open launcher activity, as Android does for a single-task activity already running. */
    fun send(controller: ActivityController<out Activity>, action: String) {
        val app = RuntimeEnvironment.getApplication()
        controller.newIntent(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setAction(action))
        run(15_000)
    }

    /**
     * Runs the main thread's messages in time order for [millis] of device time, as a device's main thread does.
     * Robolectric's idle() runs until nothing is due, which never happens while a message re-posts itself with no
     * delay, so messages run one at a time against the clock.
     */
    fun run(millis: Long) {
        val looper = Shadows.shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        while (SystemClock.uptimeMillis() < end) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next != 0L && next <= SystemClock.uptimeMillis()) {
                looper.runOneTask()
            } else {
                // Nothing due: time passes, and work on other threads gets a moment to post back.
                Thread.sleep(2)
                val step = if (next == 0L) 50L else minOf(50L, next - SystemClock.uptimeMillis())
                ShadowSystemClock.advanceBy(Duration.ofMillis(minOf(step, end - SystemClock.uptimeMillis())))
            }
        }
    }

    /**
     * Taps [view] where it is drawn, as a finger does: the touch goes to its window at the middle of the view's visible
     * part, so a covered control loses the tap and one with no size or off the screen can't be tapped. A view below the
     * fold is first scrolled to, as a user swipes to it, where a scrolling parent holds it; [holdMillis] makes a long press,
     * [across] a tap that far across the visible part instead of at its middle.
     */
    fun tap(view: View, holdMillis: Long = 50, across: Float = 0.5f) {
        val root = view.rootView
        if (view.isShown) view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        run(300)
        val seen = Rect()
        check(view.isShown && view.getGlobalVisibleRect(seen) && seen.intersect(0, 0, root.width, root.height)) { "not on the screen: $view" }
        val start = SystemClock.uptimeMillis()
        val x = seen.left + seen.width() * across
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, seen.exactCenterY(), 0))
        run(holdMillis)
        root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, seen.exactCenterY(), 0))
        run(100)
    }

    fun visibleText(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleText(group.getChildAt(it)) } }
        return listOfNotNull(own) + (children ?: emptyList())
    }

    fun savePng(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
