package app.coroutine.emit

import app.network.api.SpeedTestApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

/** Source of the speed test configuration and server list responses. */
class ConfigRepository(val api: SpeedTestApi) {

    /** The API config response, which names the client and its servers. */
    fun getPremiumServerFlow(): Flow<Any?> = flow { CollectLambda(this@ConfigRepository, 1).invoke(this) }

    /** The full server list response. */
    fun getServerFlow(): Flow<Any?> = flow { CollectLambda(this@ConfigRepository, 2).invoke(this) }

    /** The speed test config response, which names the client. */
    suspend fun getPublicServer(): Response<ResponseBody> = api.fetchSpeedTestConfig()

    /** The API config response, which names the client. */
    suspend fun getDefaltServer(): Response<ResponseBody> = api.fetchApiConfig()
}
