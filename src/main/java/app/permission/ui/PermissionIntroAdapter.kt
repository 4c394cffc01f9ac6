/*
 * Binds a list of permission types, each paired with a boolean, to switch rows. onCreateViewHolder
 * inflates a SwitchRowBinding and wraps it, together with the fragment, in a PermissionViewHolder.
 * onBindViewHolder sets the text from string resources chosen by type and sets the switch from the
 * boolean. It then attaches a PermissionToggleListener in mode 0, which reacts only when the
 * switch is turned on.
 */
package app.permission.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchRowBinding
import app.model.PermissionType
import kotlin.Pair as Pair2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment

internal class PermissionIntroAdapter(
    private val dataSet: ArrayList<Pair2<PermissionType, Boolean>>,
    private val callback: PermissionIntroAFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override
    fun getItemCount(): Int {
        return this.dataSet.size
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PermissionViewHolder instances.
        holder as PermissionViewHolder
        val item = this.dataSet[position]
        val permission = item.first
        val itemBinding = holder.binding
        val titleTextView = itemBinding.detailsText
        val switchCompat = itemBinding.switchControl

        // Types other than USAGE, STORAGE and AUTOSTART fall back to app_name. The title string
        // goes into detailsText and the description string into titleText.
        val title = titleTextView.context?.getString(
            when (permission) {
                PermissionType.USAGE -> R.string.permission_usage_title
                PermissionType.STORAGE -> R.string.permission_storage_title
                PermissionType.AUTOSTART -> R.string.permission_autostart_title
                else -> R.string.app_name
            }
        )

        // Flag 0 is legacy HTML mode, so markup in the string resources is rendered rather than
        // shown as text.
        titleTextView.text = HtmlCompat.fromHtml(title!!, 0)

        val description = titleTextView.context?.getString(
            when (permission) {
                PermissionType.USAGE -> R.string.permission_usage_details_type2
                PermissionType.STORAGE -> R.string.permission_storage_details_type2
                PermissionType.AUTOSTART -> R.string.permission_autostart_details_type2
                else -> R.string.app_name
            }
        )

        itemBinding.titleText.text = HtmlCompat.fromHtml(description!!, 0)

        switchCompat.isChecked = item.second
        // A new listener is built on each bind so that it carries this row's pair and holder.
        switchCompat.setOnCheckedChangeListener(PermissionToggleListener(holder, item, 0))
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemBinding = SwitchRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PermissionViewHolder(itemBinding, this.callback)
    }
}
