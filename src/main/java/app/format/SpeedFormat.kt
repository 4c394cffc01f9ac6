package app.format

import java.math.BigDecimal
import java.math.RoundingMode

/** A speed in megabits per second rounded to two decimals. */
fun Double.toMbps(): Double = BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()
