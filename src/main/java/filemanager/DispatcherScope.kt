package filemanager

import permissions.HeaderUtils

/** The write permission dialog's SD card mode. */
class DispatcherScope private constructor() : HeaderUtils() {
    override fun toString(): String = "SdCard"

    companion object {
        @JvmField
        val DEFAULT = DispatcherScope()
    }
}
