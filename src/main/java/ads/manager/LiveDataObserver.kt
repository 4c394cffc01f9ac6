/*
 * Observer whose onChanged behaviour depends on msgType. Modes 0 and 1 store the Boolean in a
 * Ref.ObjectRef and invoke the holderB task. Any other mode counts updates in a Ref.IntRef and may
 * complete a CompletableDeferred. holder and holderB are cast separately in each mode, so their
 * actual types must match msgType or the cast throws.
 */
package ads.manager

import androidx.lifecycle.Observer
import androidx.lifecycle.compose.a_2
import kotlinx.coroutines.CompletableDeferred as FlowSourceImpl
import java.io.Serializable
import kotlin.jvm.internal.Ref

class LiveDataObserver<T>(
    val holder: Serializable,
    val holderB: Any,
    val msgType: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        when (msgType) {
            // Modes 0 and 1 perform the same steps; AdLoadCoordinator uses them for its two
            // separate holders.
            0 -> {
                val type = holder as Ref.ObjectRef<Boolean?>
                val guard = holderB as a_2
                val newValue = value as Boolean
                type.element = newValue
                guard.invoke()
            }
            1 -> {
                val type = holder as Ref.ObjectRef<Boolean?>
                val receiver = holderB as a_2
                val newValue = value as Boolean
                type.element = newValue
                receiver.invoke()
            }
            else -> {
                // Counts updates and completes the signal with the observed availability
                val type = holder as Ref.IntRef
                val dispatcher = holderB as FlowSourceImpl<Boolean>
                val newValue = value as Boolean
                type.element++
                if (newValue && dispatcher.isActive)
                    dispatcher.complete(true)
                else if (!newValue && dispatcher.isActive && type.element == 3)
                    dispatcher.complete(false)
            }
        }
    }
}
