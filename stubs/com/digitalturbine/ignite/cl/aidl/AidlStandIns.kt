// Stand-in for the Digital Turbine Ignite SDK: the com.digitalturbine.ignite.cl.aidl classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.digitalturbine.ignite.cl.aidl

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class IIgniteServiceAPI
