/*
 * Holds two static parsers and also serves as a Gson object constructor that always fails.
 * parseServers turns a list of HTML elements into STServer entries and, when a provider location
 * is given, sets each server's distance from it. parseCodec reads a few bytes into a codec string
 * and wraps it in a ServerParser. The kind field decides how toString renders value.
 */
package speedtest

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonIOException
import com.alnero.speedtest.models.STProvider
import com.alnero.speedtest.models.STServer
import androidx.media3.common.util.ParsableByteArray
import com.google.gson.internal.ObjectConstructor
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class ServerParser(value: String?, val kind: Int) : ObjectConstructor<Any> {
    constructor(value: Int) : this(null, value)

    var value: String? = value

    override fun construct(): Any {
        // Every kind throws a JsonIOException carrying value, so construct never returns.
        throw when (kind) {
            2 -> JsonIOException(value)
            3 -> JsonIOException(value)
            else -> JsonIOException(value)
        }
    }

    companion object {
        @JvmStatic
        fun parseServers(
            parser: ServerParser,
            jsonArray: Elements,
            pos: STProvider?
        ): ArrayList<STServer> {
            val serverList = ArrayList<STServer>()
            for (jsonElement in jsonArray) {
                val jsonObject = (jsonElement as Element).attributes()

                // A missing url attribute makes the !! throw. A url that already contains 8080
                // anywhere is kept unchanged.
                var url = jsonObject.get("url")!!
                if (!url.contains("8080")) {
                    url = url.replace(":80", ":8080")
                }

                val server = STServer(
                    url,
                    jsonObject.get("lat"),
                    jsonObject.get("lon"),
                    jsonObject.get("name"),
                    jsonObject.get("sponsor")
                )
                if (pos != null) {
                    val locationA = LatLng(pos.lat!!.toDouble(), pos.lon!!.toDouble())
                    val locationB = LatLng(server.lat!!.toDouble(), server.lon!!.toDouble())

                    // Haversine formula to calculate distance between two points
                    val lat1 = Math.toRadians(locationA.latitude)
                    val lon1 = Math.toRadians(locationA.longitude)
                    val lat2 = Math.toRadians(locationB.latitude)
                    val earthRadius = 6371009.0
                    val dLon = lon1 - Math.toRadians(locationB.longitude)
                    val sinHalfLat = Math.sin((lat1 - lat2) * 0.5)
                    val sinHalfLon = Math.sin(dLon * 0.5)
                    val a = Math.cos(lat1) * (sinHalfLon * sinHalfLon)
                    // The result c is the central angle in radians. Multiplying by the radius in
                    // metres gives metres.
                    val c = Math.asin(Math.sqrt(Math.cos(lat2) * a + sinHalfLat * sinHalfLat)) * 2.0
                    val distance = c * earthRadius

                    // The distance is truncated to whole kilometres. For example, 12,999 m becomes
                    // 12.
                    server.distance = (distance / 1000).toInt()
                }
                serverList.add(server)
            }

            return serverList
        }

        @JvmStatic
        fun parseCodec(data: ParsableByteArray): ServerParser? {
            // The first two bytes are skipped unread, so the caller must position data at the
            // start of this record.
            data.skipBytes(2)
            val firstByte = data.readUnsignedByte()
            val profile = data.readUnsignedByte()
            // The low bit of the first byte becomes bit 5, and the top five bits of the second
            // byte fill bits 0 to 4.
            val codecId = (firstByte and 1) shl 5 or (profile shr 3 and 31)
            val codecStr = when (firstByte shr 1) {
                4 -> "dvhe"
                5, 7 -> "dvhe"
                8 -> "hev1"
                9 -> "avc3"
                else -> return null
            }

            // For example, first byte 16 and profile 40 give type 8 and codecId 5, so the string
            // is "hev1.08.05". IDs under 10 get a leading zero.
            return ServerParser("$codecStr.0${firstByte shr 1}${if (codecId < 10) ".0" else "."}$codecId", 0)
        }
    }

    override fun toString(): String {
        // Only kinds 1 and 6 have custom formats. Any other kind falls back to Object.toString.
        return when (kind) {
            1 -> "Phase('$value')"
            6 -> "<$value>"
            else -> super.toString()
        }
    }
}
