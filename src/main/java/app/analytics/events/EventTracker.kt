/*
 * Turns device and usage facts into Adjust analytics events: a ratio becomes one of ten tenth-wide
 * buckets, a byte total and a percent become bucket tokens, and another event records whether the
 * camera folder holds any images. The one-time senders share the "adjust_once_prefs" preferences
 * file, where a "sent_" or fixed key marks an event as sent so later calls return early.
 * countMediaRows is the MediaStore counting helper that trackCameraPhotos runs against each
 * storage volume. listHevcProfileLevels sends nothing and only reports decoder capabilities as a
 * JSONArray.
 */
package app.analytics.events

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.d
import com.utils.antivirustoolkit.ui.MainActivity
import app.locale.RatioBucket
import app.locale.TokenTotalBucket
import app.locale.TokenUsageBucket
import org.json.JSONArray
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil

object EventTracker {
    /**
     * Counts the rows a MediaStore query matches; only the _id column is requested because just
     * the row count is read.
     */
    fun countMediaRows(
        activity: MainActivity,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>,
    ): Int {
        // A null cursor skips the block and yields 0; use closes the cursor even on the early
        // return from inside it.
        activity.contentResolver.query(uri, arrayOf("_id"), selection, selectionArgs, null)?.use { cursor ->
            return cursor.count
        }

        return 0
    }

    fun trackRatioBucket(value: Double) {
        // BigDecimal(value) throws NumberFormatException for NaN or infinite input; otherwise the
        // value is rounded half-up to two decimals, so 0.456 becomes 0.46.
        val normalized = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
        // The rounded value and the bounds 0.0 and 1.0 are passed to d.u, and its result alone
        // chooses the bucket below.
        val clamped = d.u(normalized, 0.0, 1.0)
        // Each branch is a strict upper bound, so 0.46 falls in RANGE_0_4_0_5 and anything not
        // below 0.9 lands in RANGE_0_9_1_0.
        val bucket = when {
            clamped < 0.1 -> RatioBucket.RANGE_0_0_1
            clamped < 0.2 -> RatioBucket.RANGE_0_1_0_2
            clamped < 0.3 -> RatioBucket.RANGE_0_2_0_3
            clamped < 0.4 -> RatioBucket.RANGE_0_3_0_4
            clamped < 0.5 -> RatioBucket.RANGE_0_4_0_5
            clamped < 0.6 -> RatioBucket.RANGE_0_5_0_6
            clamped < 0.7 -> RatioBucket.RANGE_0_6_0_7
            clamped < 0.8 -> RatioBucket.RANGE_0_7_0_8
            clamped < 0.9 -> RatioBucket.RANGE_0_8_0_9
            else -> RatioBucket.RANGE_0_9_1_0
        }

        Adjust.trackEvent(AdjustEvent(bucket.token))
        // Sent on every call after the bucket event, unlike the one-time events in the other
        // methods.
        Adjust.trackEvent(AdjustEvent("ug85oo"))
    }

    // Sends each one-time event at most once; the photo event only when the camera folder holds images.
    fun trackCameraPhotos(activity: MainActivity) {
        val prefs = activity.getSharedPreferences("adjust_once_prefs", Context.MODE_PRIVATE)
        val sentGeneralKey = "sent_" + "92rcyh"
        val sentPhotoKey = "sent_" + "b8z6o7"
        val sentGeneral = prefs.getBoolean(sentGeneralKey, false)
        val sentPhoto = prefs.getBoolean(sentPhotoKey, false)
        // Returns when both flags are set or when activity.hasStoragePermission() is false; in the
        // second case neither flag changes, so a later call made with permission can still send
        // both events.
        if (sentGeneral && sentPhoto || !activity.hasStoragePermission()) {
            return
        }

        if (!sentGeneral) {
            // The flag is written synchronously with commit before the event goes out, so a second
            // call never resends it.
            prefs.edit().putBoolean(sentGeneralKey, true).commit()
            Adjust.trackEvent(AdjustEvent("92rcyh"))
        }

        if (!sentPhoto) {
            val cameraCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A failure or an empty result from getExternalVolumeNames falls back to the
                // primary external volume alone.
                val volumes = runCatching { MediaStore.getExternalVolumeNames(activity) }
                    .getOrNull()
                    .orEmpty()
                    .ifEmpty { setOf(MediaStore.VOLUME_EXTERNAL) }

                // Matches images whose relative path contains DCIM/Camera or whose bucket is named
                // Camera.
                val selectionArgs = arrayOf("%DCIM/Camera%", "Camera")
                // Per-volume counts are summed, so two photos on one volume and three on another
                // give 5.
                volumes.sumOf { volume ->
                    val uri = MediaStore.Images.Media.getContentUri(volume)
                    val count = countMediaRows(
                        activity = activity,
                        uri = uri,
                        selection = "relative_path LIKE ? OR bucket_display_name = ?",
                        selectionArgs = selectionArgs,
                    )

                    // Zero matches on a volume triggers a second query on the bucket name alone.
                    if (count == 0) {
                        countMediaRows(
                            activity = activity,
                            uri = uri,
                            selection = "bucket_display_name = ?",
                            selectionArgs = arrayOf("Camera"),
                        )
                    } else {
                        count
                    }
                }
            } else {
                // Before Android Q the file path column _data is matched, and this first pattern
                // needs a slash after Camera.
                val count = countMediaRows(
                    activity = activity,
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    selection = "_data LIKE ?",
                    selectionArgs = arrayOf("%/DCIM/Camera/%"),
                )

                // With no match, the pattern without the trailing slash is tried, which also
                // accepts folders whose names start with Camera.
                if (count == 0) {
                    countMediaRows(
                        activity = activity,
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        selection = "_data LIKE ?",
                        selectionArgs = arrayOf("%/DCIM/Camera%"),
                    )
                } else {
                    count
                }
            }

            // The photo flag is set only when images were found, so an empty camera folder is
            // checked again on every later call.
            if (cameraCount > 0) {
                prefs.edit().putBoolean(sentPhotoKey, true).commit()
                Adjust.trackEvent(AdjustEvent("b8z6o7"))
            }
        }
    }

    fun trackTokenStorageTotal(activity: MainActivity, value: String?) {
        if (value == null) {
            return
        }

        // All non-digit characters are removed, so "64,000,000,000" becomes 64000000000 and then
        // 64.0 after division by one billion; a value with no digits counts as 0.0.
        val digits = value.replace("[^0-9]".toRegex(), "")
        val totalGb = (digits.toDoubleOrNull() ?: 0.0) / 1_000_000_000.toDouble()
        val prefs = activity.getSharedPreferences("adjust_once_prefs", Context.MODE_PRIVATE)
        // The flag is read only after parsing, but a set flag still returns before any event is
        // built.
        val alreadySent = prefs.getBoolean("token_storage_total", false)
        if (alreadySent) {
            return
        }

        // The total is rounded up to a whole number before bucketing: 7.2 becomes 8, which is
        // below 9 and picks RANGE_5_10, while 64 picks RANGE_64_100.
        val ceil = ceil(totalGb).toInt()
        val bucket = when {
            ceil < 4 -> TokenTotalBucket.RANGE_0_5
            ceil < 9 -> TokenTotalBucket.RANGE_5_10
            ceil < 15 -> TokenTotalBucket.RANGE_10_16
            ceil < 31 -> TokenTotalBucket.RANGE_16_32
            ceil < 63 -> TokenTotalBucket.RANGE_32_64
            ceil < 98 -> TokenTotalBucket.RANGE_64_100
            ceil < 253 -> TokenTotalBucket.RANGE_100_256
            else -> TokenTotalBucket.RANGE_256_512
        }
        // apply writes the flag asynchronously; it is set before the event is tracked.
        prefs.edit().putBoolean("token_storage_total", true).apply()
        Adjust.trackEvent(AdjustEvent(bucket.token))
    }

    fun trackTokenStorageUsed(activity: MainActivity, value: String?) {
        // Null, blank or unparseable input gives null; "45.7%" parses to 45.7 and truncates to 45.
        val percent = value
            ?.takeIf { it.isNotBlank() }
            ?.replace("%", "")
            ?.trim()
            ?.toDoubleOrNull()
            ?.toInt()
        val prefs = activity.getSharedPreferences("adjust_once_prefs", Context.MODE_PRIVATE)
        val sentAlready = prefs.getBoolean("token_storage_used", false)
        // A null percent returns without setting the flag, so a later call with a usable value can
        // still send the event.
        if (sentAlready || percent == null) {
            return
        }

        val bucket = when {
            // Zero and negatives go to the lowest bucket, 100 and above to the highest.
            percent <= 0 -> TokenUsageBucket.RANGE_0_10
            percent >= 100 -> TokenUsageBucket.RANGE_90_100
            else -> {
                // Integer division rounds down to a multiple of ten: 45 gives 40, and the bucket
                // whose lowerBound is 40 is taken; with no such bucket RANGE_90_100 is used.
                val lowerBound = percent / 10 * 10
                TokenUsageBucket.all.firstOrNull { it.lowerBound == lowerBound } ?: TokenUsageBucket.RANGE_90_100
            }
        }
        prefs.edit().putBoolean("token_storage_used", true).apply()
        Adjust.trackEvent(AdjustEvent(bucket.token))
    }

    // Collects the HEVC profile level names (or raw level values) supported by the device's decoders.
    fun listHevcProfileLevels(): JSONArray {
        // A set drops duplicates when several decoders report the same level; its iteration order
        // decides the JSONArray order.
        val levelNames = hashSetOf<String>()
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.forEach { codec ->
            if (codec.isEncoder || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && codec.isAlias)) {
                return@forEach
            }

            codec.supportedTypes.forEach { type ->
                if (type != MediaFormat.MIMETYPE_VIDEO_HEVC) {
                    return@forEach
                }

                codec.getCapabilitiesForType(type)?.let { capabilities ->
                    capabilities.profileLevels.forEach { profileLevel ->
                        var resolved: String? = null
                        // The first static int HEVC level field (not an HEVC profile field) whose
                        // value equals the level supplies the name; with no match, the numeric
                        // level is written instead.
                        MediaCodecInfo.CodecProfileLevel::class.java.fields.forEach { field ->
                            if (resolved != null) return@forEach
                            // Only int fields are read with getInt; the name tests keep HEVC level
                            // constants and drop HEVC profile constants.
                            if (field.type != Int::class.javaPrimitiveType || !field.name.contains("HEVC") ||
                                field.name.contains("HEVCProfile")
                            ) {
                                return@forEach
                            }

                            val value = try {
                                // The fields are static, so a null receiver is passed; an
                                // IllegalAccessException skips that field.
                                field.getInt(null)
                            } catch (e: IllegalAccessException) {
                                null
                            } ?: return@forEach
                            if (value == profileLevel.level) {
                                resolved = field.name
                            }
                        }
                        levelNames.add(resolved ?: profileLevel.level.toString())
                    }
                }
            }
        }

        return JSONArray().apply {
            levelNames.forEach(::put)
        }
    }

}
