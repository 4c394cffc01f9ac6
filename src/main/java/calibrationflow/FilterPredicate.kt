package calibrationflow

import com.utils.antivirustoolkit.data.models.SensorModel
import java.util.function.Predicate

/** Predicate form of a sensor-row matcher, for removeIf. */
class FilterPredicate(private val matcher: (SensorModel) -> Boolean, private val kind: Int) : Predicate<SensorModel> {
    override fun test(model: SensorModel): Boolean = matcher(model)
}
