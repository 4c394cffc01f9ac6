/*
 * Shows a list of string pairs in a RecyclerView, one inflated switch-item binding per row. The
 * adapter keeps the list it was given without copying it, so rows added to that list later appear
 * after a notify call.
 */
package app.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchItemBindingBase as ItemInfoBinding
import com.utils.antivirustoolkit.R

class InfoAdapter(dataSet: ArrayList<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as the caller's list, so the adapter and its owner see the same entries.
     */
    val items: List<Pair<*, *>> = dataSet

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as InfoViewHolder).also {
            val item = items[position]

            it.binding.apply {
                dataView.text = item.first as CharSequence?

                titleView.text = item.second as CharSequence?

                titleView.setTextColor(
                    titleView.resources.getColor(
                        when (item.first) {
                            "Health", "Status" -> R.color.colorTextSuccess
                            else -> R.color.colorTextDark
                        }
                    )
                )
            }
        }
    }

    /**
     * Each row gets its own binding, inflated without being attached so that RecyclerView can add
     * it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InfoViewHolder(
            ItemInfoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }
}
