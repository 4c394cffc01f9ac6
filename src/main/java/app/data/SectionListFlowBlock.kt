package app.data

import app.data.queries.SensorRepository
import com.utils.antivirustoolkit.data.models.AppSectionModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Flow body that writes the given section rows together, passing on the write's Unit. */
class SectionListFlowBlock(
    @JvmField val repository: SensorRepository,
    @JvmField val sections: List<AppSectionModel>,
    @JvmField val completion: Any?,
    @JvmField val kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(repository.updateSections(sections))
    }
}
