// Stand-in for the Pangle SDK: its video download task (t1.a_2) that the app's download callback fills, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package t1

import java.io.File
import java.io.RandomAccessFile

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a_2 {
    @JvmField var i: Boolean = false
    @JvmField var b: Long = 0L
    @JvmField var f: Long = 0L
    @JvmField var c: Any = Any()
    @JvmField var k: Progress = Progress()
    @JvmField var a_5: Boolean = false
    @JvmField var l: Long = -1L
    lateinit var j: RandomAccessFile
    lateinit var d: File

    /** Stand-in for the SDK's download progress recorder; its calls do nothing. */
    open class Progress {
        open fun dzi() {}
        open fun xg() {}
    }

    companion object {
        @JvmStatic fun c(task: a_2, code: Int, message: String?) {}
        @JvmStatic fun a(task: a_2) {}
    }
}
