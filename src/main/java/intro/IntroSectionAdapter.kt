/*
 * Reports 1000 items and maps each position onto introSections by modulo, so the same cards repeat
 * as the list moves forward. Each bound card gets its section as the binding model and a
 * ClickDispatcher on its root view.
 */
package intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionCardBinding
import app.model.AnalyticsCategory
import app.observe.ClickDispatcher
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.intro.IntroFragment

internal class IntroSectionAdapter(
    private val introSections: List<AnalyticsCategory>,
    private val callback: IntroFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // The count is fixed and does not depend on introSections, so positions 0 to 999 all wrap
        // back onto the list.
        return 1000
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // -- Get View Holder
        val vh = holder as IntroViewHolder

        // -- Get the Model
        val cm = introSections[position % introSections.size]

        // -- Bind the UI
        val binding: ActionCardBinding = vh.binding
        binding.setModel(cm)
        // Clicks go to ClickDispatcher, built from code 21, the holder and this position's model.
        binding.getRoot().setOnClickListener(ClickDispatcher(21, vh, cm))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntroViewHolder(
            parent.getContext(),
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_intro,
                parent,
                false
            ),
            callback
        )
    }
}
