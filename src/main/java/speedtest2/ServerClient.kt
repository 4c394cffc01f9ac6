package speedtest2

/** A test run against the speed-test server that [settings] name. */
class ServerClient(@JvmField val settings: ViewModelFactoryImpl)
