package speedtest2

/** One download or upload speed test: its server, connections and progress, and the counters its workers share. */
class SpeedTestRunner {
    /** Parallel connections to the server. */
    var threadCount = 0

    /** The response handler that holds the speed test view model. */
    var handler: Any? = null

    var url: String = ""

    /** Multiplier of the test file size. */
    var sizeFactor = 1

    /** Longest run of the test, in seconds. */
    var duration = 10.0

    var startTime = 0L

    /** Seconds since startTime. */
    var elapsed = 0.0

    /** The current speed that the workers report. */
    var speed = 0.0

    /** Test setup's name for threadCount. */
    var connections: Int
        get() = threadCount
        set(value) { threadCount = value }

    /** Test setup's name for handler. */
    var responseHandler: Any?
        get() = handler
        set(value) { handler = value }

    companion object {
        @JvmField
        var bytesReceived = 0L

        @JvmField
        var bytesSent = 0L

        /** Set while a download test runs. */
        @JvmField
        var running = false

        /** Ends a download test early. */
        @JvmField
        var finished = false

        /** Ends an upload test early. */
        @JvmField
        var stopped = false

        /** Test setup's name for running. */
        var isBusy: Boolean
            get() = running
            set(value) { running = value }

        /** Test setup's name for finished. */
        var isDownloadActive: Boolean
            get() = finished
            set(value) { finished = value }

        /** Test setup's name for stopped. */
        var isUploadActive: Boolean
            get() = stopped
            set(value) { stopped = value }
    }
}
