package format

import app.bytes.ByteFormatter

/** A usage time in milliseconds as hours and minutes, for example "2h 5m". */
fun Long.formatUsageTime(): String = ByteFormatter.formatDuration(this)
