package observers

import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsFragment

/** Keeps the junk details delete button enabled only while some file is checked. */
class JunkDetailsObserver(val fragment: JunkDetailsFragment) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        fragment.binding.deleteButton.isEnabled = fragment.adapter.selected.isNotEmpty()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
}
