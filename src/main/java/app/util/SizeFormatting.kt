package app.util

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/** The byte count in the largest fitting unit, for example 1536 gives "1.5 kB". */
fun Long.formatSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val digitGroups = (log10(toDouble()) / log10(1024.0)).toInt()
    return "${DecimalFormat("#,##0.#").format(this / 1024.0.pow(digitGroups))} ${units[digitGroups]}"
}
