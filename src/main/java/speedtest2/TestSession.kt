package speedtest2

/** The speed test run under the name the test setup uses. */
typealias TestSession = SpeedTestRunner
