package com.utils.antivirustoolkit

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Starts the app as Android does: the manifest's Application, then the launcher activity by its launcher intent. */
object AppStarter {

    fun launch(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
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
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        // Lets the start-up's posted and delayed work run, the splash's waits included.
        repeat(30) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        return controller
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
