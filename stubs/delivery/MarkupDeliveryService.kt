// Stand-in for the Moloco SDK's ad markup delivery service (under the package name the app's code uses).
package delivery

/** Fetches an ad's markup and reports timings to the metrics recorder; without the SDK no markup is fetched. */
class MarkupDeliveryService(val metricsRecorder: Any?)
