package app.ui.base

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contract.BaseActivity
import app.filedirs.FileDirItem
import junk.JunkType

/**
 * Holds the junk screen's last scan: the sizes it found and the files to clean.
 */
class JunkViewModel: ViewModel() {

    /** Sizes of the junk found, in bytes: all of it, and its APK, temporary and log parts. */
    class JunkSizes(val size: Long, val apkSize: Long, val tempSize: Long, val errorSize: Long)

    private var found: List<FileDirItem>? = null

    /** Adds up, per kind, the junk that the activity's scan listed (BaseActivity.junkFiles). */
    fun scan(context: Context): LiveData<JunkSizes> {
        // The fragment's context wraps the activity.
        val junk = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<BaseActivity>().first().junkFiles
        found = junk.values.flatten().filterIsInstance<FileDirItem>()
        fun sizeOf(vararg types: JunkType) = types.sumOf { type -> junk[type].orEmpty().filterIsInstance<FileDirItem>().sumOf { it.size } }
        return MutableLiveData(JunkSizes(sizeOf(*JunkType.values()), sizeOf(JunkType.APK), sizeOf(JunkType.TEMP), sizeOf(JunkType.LOG, JunkType.ANR)))
    }

    /** The files the last scan found, to be cleaned; null before any scan. */
    fun clean(): LiveData<List<FileDirItem>>? = found?.let { MutableLiveData(it) }
}
