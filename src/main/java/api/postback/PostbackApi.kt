/*
 * Retrofit service with one GET to /postback that sends its argument as the cid query parameter.
 */
package api.postback

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PostbackApi {
    @GET("/postback")
    fun sendPostback(@Query("cid") value: String?): Call<Void>
}
