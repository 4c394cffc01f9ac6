package app.observe

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseCountItemBinding
import kotlin.Pair as Pair2
import app.types.CountState
import filemanager.ListCallback
import com.utils.antivirustoolkit.R

/**
 * Binds one file manager section row: the state goes to the binding, the count into a formatted
 * label, and a kind 0 ClickDispatcher carrying this holder and the pair is set as the row's click
 * listener.
 */
class SectionViewHolder(
    val context: Context,
    val binding: BaseCountItemBinding,
    val callback: ListCallback
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(section: Pair2<CountState, Int>) {
        binding.setState(section.first)
        // The count is passed as a string, so a pair holding 12 fills the format argument with
        // "12".
        binding.labelText.text = context.getString(
            R.string.file_manager_content_count,
            section.second.toString()
        )
        // A new listener is set on each bind, so a recycled row always dispatches the pair it
        // currently shows.
        binding.root.setOnClickListener(ClickDispatcher(0, this, section))
    }

    companion object {
        /**
         * It equals RecyclerView's default view type, 0.
         */
        const val viewType = 0
    }
}
