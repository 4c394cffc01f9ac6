/*
 * Keeps a settings-prompt row binding together with its PermissionRequestFragment, so that code
 * given the holder can reach the fragment.
 */
package app.permission.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsPromptBinding
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment

internal class PermissionRequestViewHolder(
    val binding: SettingsPromptBinding,
    val callback: PermissionRequestFragment
) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        const val viewType = 0
    }
}
