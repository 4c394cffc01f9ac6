// Stand-in for the Moloco SDK: the com.moloco.sdk.internal.services classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.moloco.sdk.internal.services

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class AnalyticsSession(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class AppMetricsService(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ClockService(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ConnectivityService(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class DeviceIdentity(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class DeviceInfoService(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class EventQueue

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class EventStore

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class LifecycleObserver(@JvmField val c0: Any?, @JvmField val c1: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class NetworkInfo(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class PermissionChecker(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ProtoService

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class StorageAccess(@JvmField val c0: Any?)

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class StorageService

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class TransportService

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Uploader

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class UserTrackingService

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class b0_2 {
    lateinit var a: android.content.Context
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class r_2
