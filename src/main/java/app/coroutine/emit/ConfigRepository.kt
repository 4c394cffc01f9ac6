package app.coroutine.emit

import app.network.api.SpeedTestApi

/** Source of the speed test configuration and server list responses. */
class ConfigRepository(val api: SpeedTestApi)
