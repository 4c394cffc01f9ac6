package app.main

import android.net.Uri
import api.postback.UrlPingTask
import app.continuation.CoroutineBuilders
import app.data.TaggedHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.Dispatchers

/**
 * Reads the install referrer once the Play Store connection is up, sends its cid as the postback
 * and marks "IS_SENT" in the postback preferences of holder.
 */
class ReferrerStateListener(
    private val client: InstallReferrerClient,
    private val holder: TaggedHolder
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            val referrer = client.installReferrer.installReferrer
            val cid = Uri.parse("?$referrer").getQueryParameter("cid")
            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.IO), null, UrlPingTask(cid, null), 3)
            holder.getPostbackPrefs().edit().putBoolean("IS_SENT", true).apply()
        }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
