package com.bumptech.glide

import app.calibration.sensor.CalibrationSensorListener
import java.nio.charset.Charset
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer

/** Shared compass-calibration state and small comparison, charset and serializer helpers. */
object f {
    /** The compass screen's sensor listener while calibration runs. */
    @JvmField
    var h: CalibrationSensorListener? = null

    /** What the compass screen does once calibration completes. */
    @JvmField
    var g: (() -> Unit)? = null

    /** The compass screen while calibration runs; its updates animate it. */
    @JvmField
    var fragment: Any? = null

    /** Compares two values, null first. */
    @JvmStatic
    fun k(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a as Comparable<Any>?, b as Comparable<Any>?)

    /** The charset's name. */
    @JvmStatic
    fun p(charset: Charset): String = charset.name()

    /** Serializer of arrays of the class, with the given element serializer. */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun a(kClass: KClass<Any>, elementSerializer: Any?): KSerializer<Array<Any?>> =
        ArraySerializer(kClass, elementSerializer as KSerializer<Any?>)
}
