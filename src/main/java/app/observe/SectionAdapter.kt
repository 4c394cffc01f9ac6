/*
 * Shows file manager sections as a list of rows, one per (CountState, count) pair, each inflated
 * from item_file_manager_section. Every row's SectionViewHolder gets the same ListCallback, and a
 * tap on a row is handled by ClickDispatcher kind 0, which casts that callback to the
 * FileManagerFragment.
 */
package app.observe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseCountItemBinding
import kotlin.Pair as Pair2
import app.types.CountState
import filemanager.ListCallback
import com.utils.antivirustoolkit.R
import java.util.ArrayList

class SectionAdapter(
    val items: ArrayList<Pair2<CountState, Int>>,
    val callback: ListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder builds only SectionViewHolder, whatever the view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SectionViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SectionViewHolder(
            parent.context, DataBindingUtil.inflate<BaseCountItemBinding>(
                LayoutInflater.from(parent.context), R.layout.item_file_manager_section, parent, false,
                DataBindingUtil.getDefaultComponent()
            ), callback
        )
    }
}
