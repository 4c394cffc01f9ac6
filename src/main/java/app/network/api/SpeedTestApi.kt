/*
 * Declares three Retrofit suspend GET calls, resolved against the client's base URL. Each returns
 * the raw body undecoded, with status and headers kept in Response.
 */
package app.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface SpeedTestApi {

    @GET("speedtest-servers-static.php")
    suspend fun fetchSpeedTestServers(): Response<ResponseBody>

    @GET("speedtest-config.php")
    suspend fun fetchSpeedTestConfig(): Response<ResponseBody>

    @GET("api/android/config.php")
    suspend fun fetchApiConfig(): Response<ResponseBody>
}
