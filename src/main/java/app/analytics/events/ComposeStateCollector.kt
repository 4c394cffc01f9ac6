package app.analytics.events

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector

/** Hands each image state of a painter's request flow to the painter, as coil's `collect(::updateState)` does (updateState is private in coil). */
class ComposeStateCollector(private val painter: AsyncImagePainter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        AsyncImagePainter::class.java.getDeclaredMethod("updateState", AsyncImagePainter.State::class.java)
            .apply { isAccessible = true }.invoke(painter, value)
    }
}
