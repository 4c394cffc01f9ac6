// Stand-in for the Digital Turbine Ignite SDK: the com.digitalturbine.ignite.cl.aidl classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.digitalturbine.ignite.cl.aidl

/** The Ignite service's binder interface; the service is not on the device, so none is ever bound. */
interface IIgniteServiceAPI : android.os.IInterface
