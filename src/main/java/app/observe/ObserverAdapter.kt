/*
 * Adapts one stored callback into a LiveData Observer, so each value given to onChanged goes to
 * the delegate after it is cast to the function type that the integer kind picks. The same
 * kind-to-type table appears in onChanged, getFunctionDelegate, equals and hashCode, so adding or
 * moving a kind means changing all four together. Equality and hashing look only at the delegate
 * and never at kind, so two adapters that wrap the same delegate act as one observer. Kind is
 * fixed when the adapter is built. If the delegate is not of the type its kind names, any of these
 * methods throws ClassCastException when it runs.
 */
package app.observe

import androidx.lifecycle.Observer
import functions.ValueCallback
import app.callbacks2.ActionDispatcher
import app.files.CalibrationDispatcher
import app.functions.FunctionTwoArg
import app.ui.base.JunkFragmentCallback
import kotlin.jvm.internal.FunctionAdapter

// مُحوِّل Observer يمرّر قيمة LiveData إلى الدالة المغلّفة حسب النوع
class ObserverAdapter(
    @JvmField val delegate: ValueCallback,
    @JvmField val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Runs once for each emitted value, including null, since the parameter is Any?. The value is
     * passed on unchanged and whatever the delegate returns is thrown away.
     */
    override fun onChanged(value: Any?) {
        // Kinds 0 through 6 all cast to the same target. A kind with no branch, such as 24 or any
        // negative number, falls to the else branch and is handled exactly like 21 and 23.
        when (kind) {
            0 -> (delegate as androidx.room.DispatchingCallback).invoke(value)
            1 -> (delegate as androidx.room.DispatchingCallback).invoke(value)
            2 -> (delegate as androidx.room.DispatchingCallback).invoke(value)
            3 -> (delegate as androidx.room.DispatchingCallback).invoke(value)
            4 -> (delegate as androidx.room.DispatchingCallback).invoke(value)
            5 -> (delegate as androidx.room.DispatchingCallback).invoke(value)
            6 -> (delegate as androidx.room.DispatchingCallback).invoke(value)

            // Kinds 7, 10, 12, 17 and 18 cast to the same type as the group below. Splitting them
            // into two groups changes nothing about what runs.
            7 -> (delegate as CalibrationDispatcher).invoke(value)
            10 -> (delegate as CalibrationDispatcher).invoke(value)
            12 -> (delegate as CalibrationDispatcher).invoke(value)
            17 -> (delegate as CalibrationDispatcher).invoke(value)
            18 -> (delegate as CalibrationDispatcher).invoke(value)

            8 -> (delegate as CalibrationDispatcher).invoke(value)
            11 -> (delegate as CalibrationDispatcher).invoke(value)
            13 -> (delegate as CalibrationDispatcher).invoke(value)
            14 -> (delegate as CalibrationDispatcher).invoke(value)
            15 -> (delegate as CalibrationDispatcher).invoke(value)
            16 -> (delegate as CalibrationDispatcher).invoke(value)
            19 -> (delegate as CalibrationDispatcher).invoke(value)
            20 -> (delegate as CalibrationDispatcher).invoke(value)

            // Kinds 21 and 23 use the same cast and call as the else branch, so removing these two
            // lines would not change the result for those kinds.
            21 -> (delegate as ActionDispatcher).invoke(value)
            23 -> (delegate as ActionDispatcher).invoke(value)

            22 -> (delegate as JunkFragmentCallback).invoke(value)
            // Example: kind 9 casts the delegate to FunctionTwoArg and calls its invoke with the
            // single value. If the delegate was built as a different type, the cast throws before
            // anything is invoked.
            9 -> (delegate as FunctionTwoArg).invoke(value)

            else -> (delegate as ActionDispatcher).invoke(value)
        }
    }

    /**
     * Returns the one stored delegate object for every kind, and the cast only checks its type.
     * This is the value that equals on another adapter reads through functionDelegate, so both
     * sides compare the callbacks themselves rather than their wrappers.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> delegate as androidx.room.DispatchingCallback
            1 -> delegate as androidx.room.DispatchingCallback
            2 -> delegate as androidx.room.DispatchingCallback
            3 -> delegate as androidx.room.DispatchingCallback
            4 -> delegate as androidx.room.DispatchingCallback
            5 -> delegate as androidx.room.DispatchingCallback
            6 -> delegate as androidx.room.DispatchingCallback

            7 -> delegate as CalibrationDispatcher
            10 -> delegate as CalibrationDispatcher
            12 -> delegate as CalibrationDispatcher
            17 -> delegate as CalibrationDispatcher
            18 -> delegate as CalibrationDispatcher

            8 -> delegate as CalibrationDispatcher
            11 -> delegate as CalibrationDispatcher
            13 -> delegate as CalibrationDispatcher
            14 -> delegate as CalibrationDispatcher
            15 -> delegate as CalibrationDispatcher
            16 -> delegate as CalibrationDispatcher
            19 -> delegate as CalibrationDispatcher
            20 -> delegate as CalibrationDispatcher

            21 -> delegate as ActionDispatcher
            23 -> delegate as ActionDispatcher

            22 -> delegate as JunkFragmentCallback
            9 -> delegate as FunctionTwoArg

            else -> delegate as ActionDispatcher
        }

    /**
     * Another object matches when it is both an Observer and a FunctionAdapter and this delegate
     * equals its function delegate. Kind is not compared, so adapters of different kinds over one
     * delegate are equal. Observer collections that look entries up by equals, as LiveData's does,
     * therefore treat a new adapter over an already registered callback as that same observer, for
     * example when removing it.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && (delegate as androidx.room.DispatchingCallback).equals(other.functionDelegate)
        1 -> other is Observer<*> && other is FunctionAdapter && (delegate as androidx.room.DispatchingCallback).equals(other.functionDelegate)
        2 -> other is Observer<*> && other is FunctionAdapter && (delegate as androidx.room.DispatchingCallback).equals(other.functionDelegate)
        3 -> other is Observer<*> && other is FunctionAdapter && (delegate as androidx.room.DispatchingCallback).equals(other.functionDelegate)
        4 -> other is Observer<*> && other is FunctionAdapter && (delegate as androidx.room.DispatchingCallback).equals(other.functionDelegate)
        5 -> other is Observer<*> && other is FunctionAdapter && (delegate as androidx.room.DispatchingCallback).equals(other.functionDelegate)
        6 -> other is Observer<*> && other is FunctionAdapter && (delegate as androidx.room.DispatchingCallback).equals(other.functionDelegate)

        7 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        10 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        12 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        17 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        18 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)

        8 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        11 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        13 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        14 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        15 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        16 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        19 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)
        20 -> other is Observer<*> && other is FunctionAdapter && (delegate as CalibrationDispatcher).equals(other.functionDelegate)

        21 -> other is Observer<*> && other is FunctionAdapter && (delegate as ActionDispatcher).equals(other.functionDelegate)
        23 -> other is Observer<*> && other is FunctionAdapter && (delegate as ActionDispatcher).equals(other.functionDelegate)

        22 -> other is Observer<*> && other is FunctionAdapter && (delegate as JunkFragmentCallback).equals(other.functionDelegate)
        // The other side only has to be an Observer that also implements FunctionAdapter, not this
        // class. Any such wrapper whose function delegate equals ours compares equal.
        9 -> other is Observer<*> && other is FunctionAdapter && (delegate as FunctionTwoArg).equals(other.functionDelegate)

        else -> other is Observer<*> && other is FunctionAdapter && (delegate as ActionDispatcher).equals(other.functionDelegate)
    }

    /**
     * Uses only the delegate's hash, in line with equals, which also ignores kind, so adapters
     * that compare equal always hash alike. Changing either method to take kind into account
     * without changing the other would break lookups in hash-based collections.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> (delegate as androidx.room.DispatchingCallback).hashCode()
        1 -> (delegate as androidx.room.DispatchingCallback).hashCode()
        2 -> (delegate as androidx.room.DispatchingCallback).hashCode()
        3 -> (delegate as androidx.room.DispatchingCallback).hashCode()
        4 -> (delegate as androidx.room.DispatchingCallback).hashCode()
        5 -> (delegate as androidx.room.DispatchingCallback).hashCode()
        6 -> (delegate as androidx.room.DispatchingCallback).hashCode()

        7 -> (delegate as CalibrationDispatcher).hashCode()
        10 -> (delegate as CalibrationDispatcher).hashCode()
        12 -> (delegate as CalibrationDispatcher).hashCode()
        17 -> (delegate as CalibrationDispatcher).hashCode()
        18 -> (delegate as CalibrationDispatcher).hashCode()

        8 -> (delegate as CalibrationDispatcher).hashCode()
        11 -> (delegate as CalibrationDispatcher).hashCode()
        13 -> (delegate as CalibrationDispatcher).hashCode()
        14 -> (delegate as CalibrationDispatcher).hashCode()
        15 -> (delegate as CalibrationDispatcher).hashCode()
        16 -> (delegate as CalibrationDispatcher).hashCode()
        19 -> (delegate as CalibrationDispatcher).hashCode()
        20 -> (delegate as CalibrationDispatcher).hashCode()

        21 -> (delegate as ActionDispatcher).hashCode()
        23 -> (delegate as ActionDispatcher).hashCode()

        22 -> (delegate as JunkFragmentCallback).hashCode()
        // Like every other branch, this one returns the delegate's own hash code. The cast adds
        // only a type check, which throws if the delegate does not match kind 9.
        9 -> (delegate as FunctionTwoArg).hashCode()

        else -> (delegate as ActionDispatcher).hashCode()
    }
}
