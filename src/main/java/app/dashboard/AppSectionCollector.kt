package app.dashboard

import kotlinx.coroutines.flow.FlowCollector

/** Collector of the dashboard's section writes; the writes are the work, so each value is dropped. */
object AppSectionCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
