/*
 * Fetches speed-test server data over HTTP and hands it to a collector chosen by the value held in
 * viewModel. Each call to collect builds its own OkHttp client and Retrofit instance, wraps the
 * API in SpeedTestSource, then takes one of three branches. Each branch runs its flow on
 * Dispatchers.IO and sends errors to ServerFlowErrorAction with a different code: 0, 1 or 2. The
 * two non-premium branches first wait for a single server lookup, then pass its result to the
 * collector through a Ref holder.
 */
package speedtest2

import app.coroutine.emit.ConfigRepository as SpeedTestSource
import app.network.api.SpeedTestApi
import app.speedtest.ServerResponseHandler
import com.utils.antivirustoolkit.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.AdViewHolder as RendererCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import speedtest.ServerParser

class ServerFlowCollector(
    private val viewModel: ServerParser,
    private val settings: ServerResponseHandler
) {

    suspend fun collect() {
        val client = OkHttpClient.Builder().build()
        // The base URL comes from a string resource reached through settings' view model context,
        // so that context must be available before collect runs.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(settings.viewModel.context.getString(R.string.speed_test_url))  // Base URL
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val speedTestApi = retrofit.create(SpeedTestApi::class.java)
        val speedTestSource = SpeedTestSource(speedTestApi)

        // Only the exact strings "premium" and "public" pick their own branches; any other value,
        // null included, takes the default branch.
        when (viewModel.value) {
            "premium" -> {
                speedTestSource.getPremiumServerFlow()
                    .flowOn(Dispatchers.IO)
                    .catch(ServerFlowErrorAction(settings, null, 0))
                    .collect(RendererCollector(8, viewModel, settings))
            }
            "public" -> {
                // Holder handed to the collector
                val defCefaFilter = Ref.ObjectRef<Any?>()
                // Calling await right after async suspends collect until the lookup ends, so the
                // holder is filled before the flow below starts.
                defCefaFilter.element = CoroutineScope(Dispatchers.IO).async {
                    speedTestSource.getPublicServer()
                }.await()

                speedTestSource.getServerFlow()
                    .flowOn(Dispatchers.IO)
                    .catch(ServerFlowErrorAction(settings, null, 1))
                    .collect(AdViewHolder(viewModel, defCefaFilter, settings, 0))
            }
            else -> {
                // Holder handed to the collector
                val defadmost = Ref.ObjectRef<Any?>()
                defadmost.element = CoroutineScope(Dispatchers.IO).async {
                    speedTestSource.getDefaltServer()
                }.await()

                speedTestSource.getServerFlow()
                    .flowOn(Dispatchers.IO)
                    .catch(ServerFlowErrorAction(settings, null, 2))
                    .collect(AdViewHolder(viewModel, defadmost, settings, 1))
            }
        }
    }
}
