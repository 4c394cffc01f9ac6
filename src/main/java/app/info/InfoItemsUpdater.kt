/*
 * Callback that puts one memory figure from a result map into the fragment's item list at a fixed
 * position.
 */
package app.info

import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment
import app.memory.MemoryType as ImageItemState
import app.memory.MemoryType as MemoryStatKey

class InfoItemsUpdater(
    val fragment: InfoDeviceFragment,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val map = value as Map<*, *>
        // Index 0 inserts at position 3 and any other index at position 4, so the list must
        // already hold at least 3 or 4 rows; a missing or non-string TOTAL value fails the cast.
        if (index == 0) {
            fragment.items.add(
                3, Pair(
                    "Virtual Memory",
                    map[MemoryStatKey.TOTAL] as String
                )
            )
        } else {
            fragment.items.add(
                4, Pair(
                    "Storage",
                    map[ImageItemState.TOTAL] as String
                )
            )
        }
    }
}
