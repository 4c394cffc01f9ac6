package batterystatus

/** One reading of the battery: charge level in percent, current and capacities, temperature in °C and voltage in mV. */
data class BatteryInfo(
    val level: Int,
    val current: Int,
    val health: String,
    val totalCapacity: Int,
    val currentCapacity: Int,
    val temperature: Float,
    val technology: String,
    val currentConsumption: String,
    val status: String,
    val voltage: Int
)
