/*
 * Keeps a switch-row binding together with its PermissionIntroAFragment, so that
 * PermissionToggleListener can reach the fragment through the holder.
 */
package app.permission.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchRowBinding
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment

internal class PermissionViewHolder(
    val binding: SwitchRowBinding,
    val callback: PermissionIntroAFragment
) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        const val viewType = 0
    }
}
