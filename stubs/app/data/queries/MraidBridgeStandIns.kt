// Stand-in for the Moloco SDK's MRAID bridge, which the shrinker merged into app.data.queries.SensorRepository (made over the ad's web view); no ad is shown, so no MRAID state is sent.
package app.data.queries

/** The web view the MRAID bridge runs its JavaScript in: the [SensorRepository.source] it was made over. */
val SensorRepository.webView: Any?
    get() = source

/** Sends the MRAID ad [properties] to the ad's JavaScript; no ad is shown, so there is nothing to send. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun SensorRepository.onMraidEvent(properties: Any?) {}
