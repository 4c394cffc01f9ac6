/*
 * Turns each emitted HTTP response into a handler call: an unsuccessful one becomes onError with
 * its status message, and a successful one is parsed as XML together with the config response in
 * holder before going to handleServers.
 */
package speedtest2

import app.speedtest.ServerResponseHandler
import com.alnero.speedtest.models.STProvider
import com.alnero.speedtest.models.ServersResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.parser.Parser
import retrofit2.Response
import speedtest.ServerParser

/** Collects the server list response and reports its servers with the client that the config response in holder names. */
class AdViewHolder(
    private val parser: ServerParser,
    private val holder: Ref.ObjectRef<Any?>,
    private val handler: ServerResponseHandler,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as Response<*>
        if (!response.isSuccessful) {
            handler.onError(response.message())
            return
        }
        val servers = Parser.xmlParser()
            .parseInput((response.body() as ResponseBody?)?.string().orEmpty(), "")
            .getElementsByTag("server")
        // The config response must already be in holder when the first value arrives; a null or
        // another type there fails this cast.
        val config = holder.element as Response<*>
        val client = Parser.xmlParser()
            .parseInput((config.body() as ResponseBody?)?.string().orEmpty(), "")
            .select("client")
        val provider = STProvider(client.attr("isp"), client.attr("providerName"), client.attr("lat"), client.attr("lon"))
        // A missing body parses as empty input and so ends here too, as the no-servers error
        // rather than an empty list.
        if (!servers.isEmpty()) {
            handler.handleServers(ServersResponse(provider, ServerParser.parseServers(parser, servers, provider)))
        } else {
            handler.onError("No servers found")
        }
    }
}
