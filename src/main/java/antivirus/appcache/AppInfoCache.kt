// GlideBitmapFactory and its helpers are package-private and private in Glide 5
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package antivirus.appcache

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.media3.ui.o_2
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation as ShapeAnimation
import app.autostart.AutoStartIntents
import com.bumptech.glide.e
import com.bumptech.glide.load.ImageHeaderParser
import com.moloco.sdk.internal.publisher.f0_2
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.utils.antivirustoolkit.R
import decoding.BitmapDecoding
import decoding.HardwareBitmapState
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as RewindableInputStream
import com.bumptech.glide.load.ImageHeaderParserUtils as ImageTypeReader
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import keys.ByteArrayKey
import com.airbnb.lottie.model.content.Mask as MaskModel
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import scan.AppInfo
import scan.ScanFileEntry
import org.jsoup.select.Elements as ElementList
import org.jsoup.select.Evaluator as ElementMatcher
import org.jsoup.select.NodeVisitor
import com.bumptech.glide.util.ByteBufferUtil
import java.io.InputStream
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.util.Preconditions

/**
 * Multi-purpose holder: [mode] selects which role [first], [second] and [third] play.
 */
class AppInfoCache(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val mode: Int,
    @JvmField var third: Any?
) : NodeVisitor {
    /**
     * Leaves every slot null with mode 0. getAppInfoFromMd5, clearAppInfoCache and
     * batchInsertCloudResults only open a database when first is null, and they then cast second
     * to SimplifiedDbHelper, so second must hold one before those calls.
     */
    constructor() : this(null, null, 0, null)

    /**
     * Mode 5: first receives one ShapeKeyframeAnimation per mask and second one opacity animation
     * per mask, in mask order, so entry i of each list belongs to mask i. third keeps the source
     * masks. An empty list leaves both lists empty.
     */
    constructor(masks: List<*>) : this(ArrayList<Any?>(masks.size), ArrayList<Any?>(masks.size), 5, masks) {
        for (i in 0 until masks.size) {
            val animations = first as ArrayList<Any?>
            val shape = (masks[i] as MaskModel).maskPath
            animations.add(ShapeAnimation(shape.keyframes))
            val value = (masks[i] as MaskModel).opacity
            (second as ArrayList<Any?>).add(value.createAnimation())
        }
    }

    /**
     * Mode 9: first is the context used by the dialog and the settings methods. second starts as a
     * copy of AutoStartIntents.autoStartIntents, and third is the empty list exposed through
     * payload.
     */
    constructor(context: Context) : this(context, ArrayList<Any?>(), 9, ArrayList<Any?>()) {
        (second as ArrayList<Any?>).addAll(AutoStartIntents.autoStartIntents)
    }

    /**
     * Mode 2: only the matcher is stored, in third. findFirst fills first and second itself, but
     * head needs first to hold the root Element and second an Elements list before a traversal, or
     * its casts fail.
     */
    constructor(matcher: ElementMatcher) : this(null, null, 2, matcher)

    /**
     * Mode 4: first is the concurrent map that getCachedList reads, and third keeps the given
     * class.
     */
    constructor(type: Class<*>) : this(ConcurrentHashMap<Any, Any>(), null, 4, type)

    /**
     * Mode 7 layout: first is the stream rewinder, second the pool and third the parsers. A null
     * pool or parser list makes Preconditions throw before the rewinder is built.
     */
    constructor(stream: InputStream, parsers: ArrayList<*>?, pool: ArrayPool?) : this(null, null, 7, null) {
        Preconditions.checkNotNull(pool, "Argument must not be null")
        second = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        third = parsers
        first = InputStreamRewinder(stream, pool)
    }

    /**
     * Mode 8 layout differs from mode 7: first is the pool, second the parsers and third the
     * descriptor rewinder. hasImage, getImageType and decodeBitmap send every mode other than 6
     * and 7 to their else branch, which reads this layout.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>?, pool: ArrayPool?) : this(null, null, 8, null) {
        Preconditions.checkNotNull(pool, "Argument must not be null")
        first = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        second = parsers
        third = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Returns true at once for brands outside the list. For listed brands it is true only when the
     * reflective app-op check returns MODE_ALLOWED. If that check throws, oppo and realme get
     * false and the other listed brands get true.
     */
    fun isAutoStartAllowed(): Boolean {
        val context = first as Context
        // Lowercasing with Locale.ROOT keeps the brand comparison the same under any default
        // locale, so "Xiaomi" always becomes "xiaomi" and matches.
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        if (brand == "asus" || brand == "xiaomi" || brand == "poco" || brand == "redmi" || brand == "letv" || brand == "honor" || brand == "oppo" || brand == "vivo" || brand == "nokia" || brand == "samsung" || brand == "oneplus" || brand == "realme") {
            var allowed = false
            try {
                val opsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // Looks up checkOpNoThrow with the parameter types (int, int, String), then
                // invokes it with the fixed op code, this process's uid and the app's package
                // name.
                val method = AppOpsManager::class.java.getMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
                val result = method.invoke(
                    opsManager, 10008, android.os.Process.myUid(), context.packageName
                ) as Int
                // Any other mode the call returns, such as ignored or default, counts as not
                // allowed.
                allowed = (result == AppOpsManager.MODE_ALLOWED)
            } catch (e: Exception) {
                e.printStackTrace()
                // Reflection or invocation failed, so the answer falls back to the brand alone.
                val fallbackBrand = Build.BRAND.lowercase(Locale.ROOT)
                return fallbackBrand != "oppo" && fallbackBrand != "realme"
            }
            return allowed
        }
        return true
    }

    /**
     * Walks the tree depth-first from [start] and returns the first element that the matcher
     * accepts against [root], or null.
     */
    fun findFirst(root: Element, start: Element): Element? {
        // The matcher is given the root together with each candidate. second is cleared so that a
        // result from an earlier call cannot be returned.
        first = root
        second = null
        // Walks the tree in pre-order without recursion. depth counts levels below start, so the
        // upward climb can never go above start.
        var depth = 0
        var node: Node? = start
        while (node != null) {
            var current: Node = node
            var nextState = 1
            var state: Int
            // The first element the matcher accepts ends the walk. Because the walk is pre-order,
            // a parent wins over its descendants and earlier siblings win over later ones.
            if (current is Element && (third as ElementMatcher).matches(first as Element, current)) {
                second = current
                state = 5
            } else {
                state = 1
            }
            if (state == 5) {
                break
            }
            // Descends into the first child before visiting any siblings.
            if (state == 1 && current.childNodeSize() > 0) {
                node = current.childNode(0)
                depth++
                continue
            }
            // Climbs out of finished subtrees. Example: start has children A (with child A1) and
            // B. The visit order is start, A, A1. A1 has no sibling, so the walk climbs to A at
            // depth 1 and moves to B. B has no sibling either, so it climbs to start at depth 0
            // and stops.
            while (current.nextSibling() == null && depth > 0) {
                if (state == 1 || state == 2) {
                    state = 1
                }
                val parent: Node = current.parentNode()!!
                depth--
                if (state == 4) {
                    current.remove()
                }
                current = parent
                state = 1
            }
            if (state != 1 && state != 2) {
                nextState = state
            }
            // Reaching start again means its subtree is finished. Siblings of start are never
            // visited.
            if (current === start) break
            val sibling = current.nextSibling()
            if (nextState == 4) {
                current.remove()
            }
            node = sibling
        }
        // Stays null when no element in the subtree matched.
        return second as Element?
    }

    /**
     * NodeVisitor callback: adds every matching element to the list in second, in visit order.
     * Non-element nodes such as text are skipped.
     */
    override fun head(node: Node, depth: Int) {
        if (node is Element) {
            if ((third as ElementMatcher).matches(first as Element, node)) {
                (second as ElementList).add(node)
            }
        }
    }

    /**
     * Nothing happens when a node is left, because all matching is done in head.
     */
    override fun tail(node: Node, depth: Int) {}

    /**
     * Opens the writable database from the SimplifiedDbHelper in second only on first use and
     * keeps it in first. It selects rows of table_appinfo whose md5 equals the record's, using the
     * columns in third; a null projection selects all columns. Any exception is logged and the
     * value found so far is returned.
     */
    fun getAppInfoFromMd5(record: ScanFileEntry?): AppInfo? {
        var appInfo: AppInfo? = null
        try {
            if (first == null) {
                first = (second as SimplifiedDbHelper).writableDatabase
            }
            // A null record throws here. The catch below turns that into a null result.
            val selectionArgs = arrayOf(record!!.md5)
            val query = (first as SQLiteDatabase).query(
                "table_appinfo",
                third as Array<String>?,
                "md5 = ?",
                selectionArgs,
                null,
                null,
                null
            )
            // Each row replaces the previous result, so with several rows the last one wins. A row
            // rejected by readAppInfo also sets the result back to null.
            while (query.moveToNext()) {
                appInfo = readAppInfo(query, record)
            }
            query.close()
            return appInfo
        } catch (e: Exception) {
            f0_2.e(e, StringBuilder("getAppInfoFromMD5 Exception: "))
            return appInfo
        }
    }

    @Throws(IOException::class)
    fun hasImage(): Boolean {
        when (mode) {
            6 -> {
                val list = second as List<*>
                // A null rewound buffer skips all parsers and gives false.
                val buffer: ByteBuffer? = ByteBufferUtil.rewind(first as ByteBuffer)
                val pool = third as ArrayPool
                val flag = false
                if (buffer != null) {
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        val parser = list[i] as HeaderParser
                        // Resetting the position in finally means every parser reads from byte 0,
                        // even if an earlier parser threw.
                        val result = try {
                            parser.hasJpegMpf(buffer, pool)
                        } finally {
                            (buffer as Buffer).position(0)
                        }
                        if (result) {
                            return true
                        }
                        i++
                    }
                    return flag
                }
                return flag
            }
            7 -> {
                val list = third as List<*>
                val stream = (first as InputStreamRewinder).rewindAndGet() as RewindableInputStream
                // Returns the shared stream to its start before marking, so the mark is set at
                // byte 0.
                stream.reset()
                val pool = second as ArrayPool
                // 5 MiB read limit so the stream can be reset after each parser
                stream.mark(5242880)
                val sz = list.size
                var found = false
                var idx = 0
                while (idx < sz) {
                    val parser = list[idx] as HeaderParser
                    val result = try {
                        // Resetting in finally returns the stream to the mark for the next parser.
                        // This works only while a parser reads no more than the 5 MiB mark limit.
                        parser.hasJpegMpf(stream, pool)
                    } finally {
                        stream.reset()
                    }
                    if (result) {
                        found = true
                        break
                    }
                    idx++
                }
                return found
            }
            else -> {
                // Mode 8 has no shared stream. Each parser gets a fresh buffered stream over the
                // rewound descriptor. release() hands its buffer back to the pool, and rewinding
                // again leaves the descriptor at offset 0 for the next parser or caller.
                var found = false
                val list = second as List<*>
                val rewinder = third as ParcelFileDescriptorRewinder
                val pool = first as ArrayPool
                val size = list.size
                var i = 0
                while (i < size) {
                    val parser = list[i] as HeaderParser
                    var stream: RewindableInputStream? = null
                    val result = try {
                        stream = RewindableInputStream(
                            FileInputStream(rewinder.rewindAndGet().fileDescriptor),
                            pool
                        )
                        parser.hasJpegMpf(stream, pool)
                    } finally {
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    if (result) {
                        found = true
                        break
                    }
                    i++
                }
                return found
            }
        }
    }

    /**
     * Returns the first type a parser reports other than UNKNOWN. Modes 6 and 7 delegate the loop
     * to the header-utils helper after rewinding. An empty parser list, or parsers that all fail
     * to recognise the data, gives UNKNOWN.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        when (mode) {
            6 -> {
                val list = second as List<*>
                val data = ByteBufferUtil.rewind(first as ByteBuffer)
                return ImageTypeReader.getType(list as List<ImageHeaderParser>, data)
            }
            7 -> {
                val list = third as List<*>
                val stream = (first as InputStreamRewinder).rewindAndGet() as RewindableInputStream
                stream.reset()
                return ImageTypeReader.getType(list as List<ImageHeaderParser>, stream, second as ArrayPool)
            }
            else -> {
                val list = second as List<*>
                val rewinder = third as ParcelFileDescriptorRewinder
                val pool = first as ArrayPool
                val size = list.size
                var i = 0
                while (i < size) {
                    val parser = list[i] as HeaderParser
                    var stream: RewindableInputStream? = null
                    try {
                        stream = RewindableInputStream(
                            FileInputStream(rewinder.rewindAndGet().fileDescriptor),
                            pool
                        )
                        // A parser that throws ends the loop with that exception; the finally
                        // block still releases the stream and rewinds the descriptor.
                        val imageType = parser.getType(stream)
                        if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                            return imageType
                        }
                    } finally {
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    i++
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * Every path rewinds its source before decoding, so earlier header probing by hasImage or
     * getImageType does not shift the start of the data. Modes 6 and 7 pass this holder to
     * BitmapDecoding with the stream.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (mode) {
            6 -> {
                val buffer = ByteBufferUtil.rewind(first as ByteBuffer)
                return BitmapDecoding.decodeStream(ByteBufferUtil.toStream(buffer), options, this)
            }
            7 -> {
                val stream = (first as InputStreamRewinder).rewindAndGet() as RewindableInputStream
                stream.reset()
                return BitmapDecoding.decodeStream(stream, options, this)
            }
            else -> {
                val fileDescriptor = (third as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor
                // The software-then-hardware path is tried only on API 34. Every other version
                // decodes the descriptor directly with the caller's options.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt == 34) {
                    val hardwareRequested = if (sdkInt != 34 || options.inPreferredConfig != Bitmap.Config.HARDWARE) {
                        false
                    } else {
                        // The hardware path also needs the global HardwareBitmapState flag to be
                        // true.
                        HardwareBitmapState.enabled.get() as Boolean
                    }
                    if (hardwareRequested && BitmapDecoding.isHardwareAllowed(this)) {
                        // Decode in software first, then copy into a hardware bitmap
                        Preconditions.checkArgument(options.inPreferredConfig == Bitmap.Config.HARDWARE, "")
                        // Decodes into ARGB_8888 first. The result is then converted with
                        // toHardwareBitmap, and a null decode gives null.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        var softwareBitmap: Bitmap? = null
                        try {
                            softwareBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                            return if (softwareBitmap == null) null else BitmapDecoding.toHardwareBitmap(softwareBitmap)
                        } finally {
                            // The software copy is recycled, and HARDWARE is restored in finally,
                            // so the caller's options leave this call the same as they came in,
                            // even after an exception.
                            softwareBitmap?.recycle()
                            options.inPreferredConfig = Bitmap.Config.HARDWARE
                        }
                    }
                }
                return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            }
        }
    }

    /**
     * Synchronized on this instance. A null database does nothing. Example: if writableDatabase
     * throws in clearAppInfoCache, first stays null and this call is a no-op. Exceptions from
     * endTransaction are swallowed so they cannot replace the original failure.
     */
    @Synchronized
    fun endTransactionQuietly(sdb: SQLiteDatabase?) {
        try {
            sdb?.endTransaction()
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /** The mode-9 list that starts empty and that showProtectedAppsDialog clears. */
    val payload: MutableCollection<Any?>
        get() = third as MutableCollection<Any?>

    /** Opens the first auto-start settings screen among the mode-9 intents that the device has. */
    fun openAutostartSettings() {
        // Only an intent that resolves to an activity with MATCH_DEFAULT_ONLY is started, and only
        // the first such intent. If none resolves, nothing happens.
        val context = first as Context
        for (intent in second as List<*>) {
            if (context.packageManager.resolveActivity(intent as Intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent)
                break
            }
        }
    }

    /**
     * Clears payload before building the dialog. The title uses the device manufacturer, and %n in
     * the message expands to the platform line separator. The dialog can be cancelled, and the
     * positive button's listener is given this holder and the context.
     */
    fun showProtectedAppsDialog() {
        (third as ArrayList<*>).clear()
        val context = first as Context
        val title = "${Build.MANUFACTURER} Protected Apps"
        val message = String.format(
            "%s requires to be enabled in 'Protected Apps' to function properly.%n",
            context.getString(R.string.app_name)
        )
        val dialog = AlertDialog.Builder(context)
        dialog.setTitle(title)
            .setMessage(message)
            .setPositiveButton("Go to settings", o_2(1, this, context))
            .setCancelable(true)
            .show()
    }

    /**
     * Looks up the entry under a ByteArrayKey built from the bytes. A missing entry returns the
     * shared immutable empty list, never null, so callers must not add to the result.
     */
    fun getCachedList(contents: ByteArray): List<*> {
        val list = (first as ConcurrentHashMap<Any, List<*>>)[ByteArrayKey(contents)]
        return list ?: Collections.EMPTY_LIST
    }

    /**
     * Deletes every row of table_appinfo inside one transaction. If anything throws before
     * setTransactionSuccessful, ending the transaction in finally rolls the delete back, and the
     * error is logged under "TL".
     */
    fun clearAppInfoCache() {
        try {
            if (first == null) {
                first = (second as SimplifiedDbHelper).writableDatabase
            }
            (first as SQLiteDatabase).beginTransaction()
            (first as SQLiteDatabase).compileStatement("DELETE FROM table_appinfo").execute()
            (first as SQLiteDatabase).setTransactionSuccessful()
        } catch (t: Exception) {
            Log.e("TL", "clearAppInfoCache Exception: ${t.message}")
        } finally {
            endTransactionQuietly(first as SQLiteDatabase?)
        }
    }

    /**
     * Writes the whole batch in one transaction. One failing record stops the loop, skips
     * setTransactionSuccessful, and so rolls back every row written so far. REPLACE INTO replaces
     * a row that conflicts under the table's constraints instead of failing.
     */
    fun batchInsertCloudResults(records: ArrayList<*>) {
        try {
            if (first == null) {
                first = (second as SimplifiedDbHelper).writableDatabase
            }
            (first as SQLiteDatabase).beginTransaction()
            val insertStmt = (first as SQLiteDatabase).compileStatement(
                "REPLACE INTO table_appinfo (" +
                        "md5, " +
                        "risk_score, " +
                        "virus_name, " +
                        "upload, " +
                        "deep_scan, " +
                        "summary_zh, " +
                        "summary_en, " +
                        "category_zh, " +
                        "category_en)" +
                        "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);"
            )
            var i = 0
            val length = records.size
            while (i < length) {
                val record = records[i] as AppInfo
                // A record is written only when e.C returns false for its md5. Skipped records
                // still reach clearBindings below.
                if (!e.C(record.md5)) {
                    insertStmt.bindString(1, record.md5)
                    insertStmt.bindLong(2, record.score.toLong())
                    val virusName = record.virusName
                    // bindString rejects null, so a missing virus name is stored as an empty
                    // string.
                    insertStmt.bindString(3, virusName.orEmpty())
                    insertStmt.bindLong(4, record.upFlag.toLong())
                    insertStmt.bindLong(5, record.dpFlag.toLong())
                    insertStmt.bindLong(5, record.dpFlag.toLong())
                    val summary = record.summary
                    // Array index 0 goes to the zh column and index 1 to the en column, matching
                    // how readAppInfo rebuilds the arrays. A null array stores two empty strings.
                    insertStmt.bindString(6, if (summary != null) summary[0] else "")
                    insertStmt.bindString(7, if (summary != null) summary[1] else "")
                    val category = record.category
                    insertStmt.bindString(8, if (category != null) category[0] else "")
                    insertStmt.bindString(9, if (category != null) category[1] else "")
                    insertStmt.execute()
                }
                // Clearing after every record stops one record's values from being bound to the
                // next record's insert.
                insertStmt.clearBindings()
                i += 1
            }
            (first as SQLiteDatabase).setTransactionSuccessful()
        } catch (t: Exception) {
            val message = t.message
            Log.e("TL", "batchInsertRalvoRioResult Exception: $message")
        } finally {
            endTransactionQuietly(first as SQLiteDatabase?)
        }
    }

    companion object {
        @JvmStatic
        fun readAppInfo(query: Cursor, record: ScanFileEntry): AppInfo? {
            val result = AppInfo(record.packageName, record.md5).also {
                it.appName = record.appName
                it.versionName = record.versionName
                it.path = record.path
            }
            val md5 = query.getString(query.getColumnIndex("md5"))
            if (md5 == null || record.md5 == null || !md5.equals(record.md5, ignoreCase = true)) {
                result.score = -1
                result.virusName = ""
                return null
            }
            result.score = query.getInt(query.getColumnIndex("risk_score"))
            result.virusName = query.getString(query.getColumnIndex("virus_name"))
            val summaryZh = query.getString(query.getColumnIndex("summary_zh"))
            val summaryEn = query.getString(query.getColumnIndex("summary_en"))
            result.summary = arrayOf(summaryZh, summaryEn)
            val categoryZh = query.getString(query.getColumnIndex("category_zh"))
            val categoryEn = query.getString(query.getColumnIndex("category_en"))
            result.category = arrayOf(categoryZh, categoryEn)
            return result
        }
    }
}
