// AsyncImagePainter keeps updateState private; the copied onRemembered body collects into it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics.events

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector

/** Hands each image state of a painter's request flow to the painter, as coil's `collect(::updateState)` does. */
class ComposeStateCollector(private val painter: AsyncImagePainter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        painter.updateState(value as AsyncImagePainter.State)
    }
}
