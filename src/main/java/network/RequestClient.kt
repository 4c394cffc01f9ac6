package network

import android.content.Context
import app.ralvorio.RalvoRioClient
import org.json.JSONArray
import org.json.JSONObject
import region.RegionCode
import scan.AppInfo
import scan.ScanFileEntry

/**
 * The cloud-scan client: sends the queued files' md5 keys to the region's server and returns a
 * verdict per file. Once cancelled it sends nothing more.
 */
class RequestClient(
    private val context: Context,
    private val region: RegionCode,
    private val connectTimeout: Int,
    private val readTimeout: Int
) {
    @Volatile
    var cancelled = false

    /** The verdicts for files; empty when the client was cancelled before sending. */
    fun scan(files: ArrayList<ScanFileEntry>): ArrayList<AppInfo> {
        if (cancelled || files.isEmpty()) return ArrayList()
        // Each file goes by the same short md5 key the server answers with.
        val packages = JSONArray()
        for (file in files) {
            packages.put(
                JSONObject()
                    .put("md5", file.md5.substring(0, 3) + file.md5.substring(15, 17) + file.md5.substring(29, 32))
                    .put("pn", file.packageName)
            )
        }
        val request = JSONObject().put("pks", packages).toString()
        @Suppress("UNCHECKED_CAST")
        return RalvoRioClient(context, connectTimeout, readTimeout)
            .queryRalvoRio(context.getString(region.urlRes), request, files) as ArrayList<AppInfo>
    }
}
