// Stand-in for the Pangle SDK: its download settings holder (qf.b_2) the app's download callback reads, answering as when no ad can be had.
@file:Suppress("ClassName")

package qf

/** Stand-in for the SDK class of this name; it holds the download buffer size. */
open class b_2 {
    companion object {
        @JvmField var l: Int = 8192
    }
}
