package app.ui

import androidx.appcompat.app.AlertDialog
import app.data.queries.TaggedHolder

/** Dialog-shown callback chosen by kind: kind 2 keeps the shown dialog in the holder, as Simple Mobile Tools' message dialog keeps its own. */
class AdViewHolder(private val holder: TaggedHolder, private val kind: Int) : (AlertDialog) -> Unit {

    override fun invoke(dialog: AlertDialog) {
        when (kind) {
            2 -> holder.secondary = dialog
            else -> throw IllegalArgumentException("AdViewHolder kind $kind")
        }
    }
}
