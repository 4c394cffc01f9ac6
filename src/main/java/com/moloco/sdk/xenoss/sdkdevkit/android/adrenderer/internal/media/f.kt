@file:Suppress("ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import app.memory.MemoryType
import app.util.formatSize
import java.io.File

/**
 * Holds the application context: kind 6 is the injection module that hands it out, kind 5 reads
 * the RAM (e) and storage (f) figures of the memory screens from it.
 */
class f(context: Context, @JvmField val kind: Int) {

    @JvmField
    val b: Context = context.applicationContext

    /** RAM figures: total, free, used, used percentage, the low-memory flag and the threshold. */
    fun e(): Map<MemoryType, String> {
        val memoryInfo = ActivityManager.MemoryInfo()
        (b.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        val used = memoryInfo.totalMem - memoryInfo.availMem
        return mapOf(
            MemoryType.PERCENTAGE to "${if (memoryInfo.totalMem > 0) used * 100 / memoryInfo.totalMem else 0}%",
            MemoryType.FREE to memoryInfo.availMem.formatSize(),
            MemoryType.USED to used.formatSize(),
            MemoryType.TOTAL to memoryInfo.totalMem.formatSize(),
            MemoryType.LOW_MEMORY to memoryInfo.lowMemory.toString(),
            MemoryType.THRESHOLD to memoryInfo.threshold.formatSize()
        )
    }

    /** Internal storage figures: total, free, used, used percentage and the share of each kind of content. */
    fun f(): Map<MemoryType, String> {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        val free = stat.availableBytes
        val used = total - free
        val apps = b.packageManager.getInstalledApplications(0).sumOf { File(it.sourceDir).length() }
        val images = mediaSize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val videos = mediaSize(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        val audios = mediaSize(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        val system = StatFs(Environment.getRootDirectory().path).totalBytes
        return mapOf(
            MemoryType.PERCENTAGE to "${if (total > 0) used * 100 / total else 0}%",
            MemoryType.FREE to free.formatSize(),
            MemoryType.USED to used.formatSize(),
            MemoryType.TOTAL to total.formatSize(),
            MemoryType.APP to apps.formatSize(),
            MemoryType.IMAGE to images.formatSize(),
            MemoryType.VIDEO to videos.formatSize(),
            MemoryType.AUDIO to audios.formatSize(),
            MemoryType.SYSTEM to system.formatSize(),
            MemoryType.OTHER to (used - apps - images - videos - audios - system).coerceAtLeast(0L).formatSize()
        )
    }

    // Sum of the sizes of the media rows under uri; 0 when the query is refused.
    private fun mediaSize(uri: android.net.Uri): Long {
        var size = 0L
        try {
            b.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) size += cursor.getLong(0)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return size
    }
}
