/*
 * Builds the CPU widget and offers a short vibration helper. updateCpuWidget reads each core's
 * current and maximum frequency from the sysfs cpufreq files, turns them into a percentage for
 * that core's progress bar, sums the percentages and divides the sum by d.I() to get the overall
 * figure that picks the progress image, text colour and title background. Unreadable files fall
 * back to fixed values in place of stopping the update. Each call rebuilds the whole RemoteViews
 * and pushes it to the one widget id passed in.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.d
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import cpu.CpuFileFilter
import java.io.File
import java.io.RandomAccessFile

object WidgetHelper {

    /**
     * Keeps no state between calls; every refresh rereads the files and rebuilds all views.
     */
    fun updateCpuWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_cpu).apply {
            // Counts the entries under the cpu directory that CpuFileFilter accepts; if the
            // listing fails or throws, one core is assumed so the loop still runs once.
            val cpuCount: Int = try {
                File("/sys/devices/system/cpu/").listFiles(CpuFileFilter()).size
            } catch (e: Exception) {
                1
            }

            var cpuUsage = 0
            for (i in 0 until cpuCount) {
                val curFreqPath = "/sys/devices/system/cpu/cpu$i/cpufreq/scaling_cur_freq"
                // The /10 applies to the whole try result, fallback 0 included, so that dividing
                // by the max in MHz gives a percentage: a current of 1_500_000 becomes 150_000,
                // and with a max of 2000 that yields 75.
                val currentFreq = try {
                    RandomAccessFile(curFreqPath, "r").use {
                        it.readLine()!!.toInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }/10

                val minFreqPath = "/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_min_freq"
                val maxFreqPath = "/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq"
                // (min, max) in MHz, or (-1, -1) when the frequency files can't be read
                val freqPair = try {
                    val minFreq = RandomAccessFile(minFreqPath, "r").use {
                        it.readLine().toLong() / 1000
                    }
                    val maxFreq = RandomAccessFile(maxFreqPath, "r").use {
                        it.readLine().toLong() / 1000
                    }
                    Pair(minFreq, maxFreq)
                } catch (e: Exception) {
                    Pair(-1L, -1L)
                }

                // Int divided by Long gives a Long that is truncated before toInt, so 74.9 becomes
                // 74.
                val progress = (currentFreq / freqPair.second).toInt()
                cpuUsage+=progress
                // Core 0 and any index above 7 all draw into the cpu1 bar. The last of
                // these cores written in the loop is the one shown.
                val progressBarId = when(i) {
                    1 -> R.id.cpu2
                    2 -> R.id.cpu3
                    3 -> R.id.cpu4
                    4 -> R.id.cpu5
                    5 -> R.id.cpu6
                    6 -> R.id.cpu7
                    7 -> R.id.cpu8
                    else -> R.id.cpu1
                }
                // Every bar has a maximum of 100 and is never indeterminate.
                setProgressBar(
                    progressBarId,
                    100,
                    progress,
                    false
                )

                // RemoteViews.setColorStateList exists only from API 31, so older devices keep the
                // tint defined in the layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    // The first matching range wins: 90 is orange, 91 to 100 red, and anything
                    // below 0 or above 100 green.
                    val colorRes = when (progress) {
                        in 0..69 -> R.color.colorStatusGreen
                        in 70..90 -> R.color.colorStatusOrange
                        in 90..100 -> R.color.colorStatusRed
                        else -> R.color.colorStatusGreen
                    }

                    setColorStateList(
                        progressBarId,
                        "setProgressTintList",
                        ColorStateList.valueOf(context.getColor(colorRes))
                    )
                }
            }




            // Columns five to eight are hidden when d.I() is below the matching number; columns
            // one to four are not touched here.
            if (d.I() < 8) {
                setViewVisibility(R.id.cpuC8, View.GONE)
            }
            if (d.I() < 7) {
                setViewVisibility(R.id.cpuC7, View.GONE)
            }
            if (d.I() < 6) {
                setViewVisibility(R.id.cpuC6, View.GONE)
            }
            if (d.I() < 5) {
                setViewVisibility(R.id.cpuC5, View.GONE)
            }

            // Integer division of the summed percentages: bars 75, 40, 20 and 5 sum to 140, and
            // with d.I() returning 4 this gives 35.
            val totalUsage = cpuUsage / d.I()

            var background = R.drawable.img_progress_0
            // A shared bound goes to the lower bucket, so 10 picks img_progress_10 and 35 picks
            // img_progress_40; values outside 0..100 show img_progress_0.
            val batteryIcon: Int = when (totalUsage) {
                in 0..10 -> R.drawable.img_progress_10
                in 10..20 -> R.drawable.img_progress_20
                in 20..30 -> R.drawable.img_progress_30
                in 30..40 -> R.drawable.img_progress_40
                in 40..50 -> R.drawable.img_progress_50
                in 50..60 -> R.drawable.img_progress_60
                in 60..70 -> R.drawable.img_progress_70
                in 70..80 -> R.drawable.img_progress_80
                in 80..90 -> R.drawable.img_progress_90
                in 90..100 -> R.drawable.img_progress_100
                else -> R.drawable.img_progress_0
            }
            val batteryColor: Int = when (totalUsage) {
                in 0..70 -> R.color.colorStatusGreen
                in 70..90 -> R.color.colorStatusOrange
                in 90..100 -> R.color.colorStatusRed
                else -> R.color.colorStatusGreen
            }

            // This when has no else, so a total outside 0..100 leaves img_progress_0 as the title
            // background.
            when (totalUsage) {
                in 0..70 -> {
                    background = R.drawable.bg_widget_btn_green
                }

                in 70..90 -> {
                    background = R.drawable.bg_widget_btn_orange
                }

                in 90..100 -> {
                    background = R.drawable.bg_widget_btn_red
                }
            }

            setImageViewResource(R.id.progressImageView, batteryIcon)
            setTextViewText(R.id.percentage, "${totalUsage}%")
            // The colour goes on the freeRam view and uses the same green, orange and red bands as
            // the title background.
            setTextColor(R.id.freeRam, context.getColor(batteryColor))
            val intent = Intent(context, MainActivity::class.java).apply {
                action = "DEVICE_INFO"
            }
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // RemoteViews can't call setBackgroundResource directly, so the method is invoked by
            // name with the drawable id.
            setInt(R.id.statusTitle, "setBackgroundResource", background)
            setOnClickPendingIntent(R.id.statusTitle, pendingIntent)
        }

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }


    /**
     * Requests a 300 ms vibration: on API 31 and above through the VibratorManager's default
     * vibrator, below that through the Vibrator service. A null service is skipped by the safe
     * calls.
     */
    fun vibrate(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            vibratorManager?.defaultVibrator?.vibrate(300)
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator?.vibrate(300)
            } else {
                vibrator?.vibrate(300)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            vibratorManager?.defaultVibrator?.vibrate(300)
        }
    }
}
