/*
 * Emits one result from the repository's api into the collector: kind 0 speed-test config, kind 1
 * api config, any other kind the speed-test servers.
 */
package app.coroutine.emit

import kotlinx.coroutines.flow.FlowCollector

class CollectLambda(val target: ConfigRepository, val kind: Int) {

    suspend operator fun invoke(data: FlowCollector<Any?>) {
        when (kind) {
            0 -> data.emit(target.api.fetchSpeedTestConfig())
            1 -> data.emit(target.api.fetchApiConfig())
            else -> data.emit(target.api.fetchSpeedTestServers())
        }
    }
}
