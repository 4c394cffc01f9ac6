/*
 * Binds each AppSectionModel to an inflated section layout and reports taps to the dashboard
 * listener.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppSectionBinding
import com.utils.antivirustoolkit.data.models.AppSectionModel
import app.model.AnalyticsCategory
import dashboard.DashboardListener

class SectionAdapter(val sections: ArrayList<AppSectionModel>, val callback: DashboardListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return sections.count()
    }



    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only SectionViewHolder.
        val holder = viewHolder as SectionViewHolder
        val model = sections[position]

        holder.binding.apply {
            // Enum valueOf throws if the section string is not exactly an AnalyticsCategory
            // constant name.
            setModel(AnalyticsCategory.valueOf(model.section))
            setSection(model)

            // The listener is reattached on every bind, so a recycled row reports the model it
            // currently shows.
            root.setOnClickListener { v: View? -> holder.callback.onSectionClicked(model) }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AppSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(parent.context, binding, callback)
    }
}
