/*
 * Binds permission types and their granted flags to settings-prompt rows. Each row gets a title
 * and a description chosen by type, plus an icon and title color chosen by the flag. The
 * open-settings button is hidden and disabled once the permission is granted. Otherwise it sends
 * clicks to a ClickDispatcher in mode 3, together with the holder and the pair.
 */
package app.permission.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsPromptBinding
import app.model.PermissionType
import app.observe.ClickDispatcher
import kotlin.Pair as Pair2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment

internal class PermissionRequestAdapter(
    private val dataSet: ArrayList<Pair2<PermissionType, Boolean>>,
    private val callback: PermissionRequestFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override
    fun getItemCount(): Int {
        return this.dataSet.size
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PermissionRequestViewHolder
        // instances.
        holder as PermissionRequestViewHolder
        val item = this.dataSet[position]
        val permission = item.first
        val granted = item.second
        val itemBinding = holder.binding
        val titleTextView = itemBinding.detailsView
        val titleTextView2 = itemBinding.openSettingsButton

        val title = titleTextView.context?.getString(
            when (permission) {
                PermissionType.USAGE -> R.string.permission_usage_title
                PermissionType.STORAGE -> R.string.permission_storage_title
                PermissionType.AUTOSTART -> R.string.permission_autostart_title
                else -> R.string.app_name
            }
        )

        titleTextView.text = HtmlCompat.fromHtml(title!!, 0)

        // This uses the plain details strings, not the type2 variants used by the intro list.
        // Unknown types fall back to app_name, as the title does.
        val description = titleTextView.context?.getString(
            when (permission) {
                PermissionType.USAGE -> R.string.permission_usage_details
                PermissionType.STORAGE -> R.string.permission_storage_details
                PermissionType.AUTOSTART -> R.string.permission_autostart_details
                else -> R.string.app_name
            }
        )

        itemBinding.titleView.text = HtmlCompat.fromHtml(description!!, 0)

        // For (STORAGE, false) the row gets the error icon, colorTextError and a visible, enabled
        // button. For (STORAGE, true) it gets the success icon, colorTextDark and no button.
        itemBinding.indicatorView.setImageResource(
            if (granted) R.drawable.ic_permission_state_success else R.drawable.ic_permission_state_error
        )

        val textColor = titleTextView.context?.getColor(
            if (granted) R.color.colorTextDark else R.color.colorTextError
        )

        // If the context is null, the title keeps whatever color it already had.
        textColor?.let {
            titleTextView.setTextColor(it)
        }

        // Visibility and enabled state are both set on every bind because a recycled row may still
        // carry another item's state.
        titleTextView2.visibility = if (granted) View.GONE else View.VISIBLE
        titleTextView2.isEnabled = !granted
        titleTextView2.setOnClickListener(ClickDispatcher(3, holder, item))
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemBinding = SettingsPromptBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PermissionRequestViewHolder(itemBinding, this.callback)
    }
}
