/*
 * Holds one section binding with its context and listener; VIEW_TYPE 0 equals RecyclerView's
 * default view type.
 */
package app.dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppSectionBinding
import dashboard.DashboardListener

class SectionViewHolder(val context: Context, val binding: AppSectionBinding, val callback: DashboardListener) : RecyclerView.ViewHolder(binding.root) {
	companion object {
		const val VIEW_TYPE = 0
	}
}
