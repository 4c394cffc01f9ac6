package formatting

/** The temperature with one decimal, for example 31.46 gives "31.5". */
fun Float.formatTemperature(): String = String.format("%.1f", this)
