/*
 * Binds one row per label in processes and marks progress against selectedIndex. Rows up to and
 * including selectedIndex show the icon, and later rows show the loader. selectedIndex is read on
 * every bind, so a change to it shows only in rows bound after the change. The last row also hides
 * its loadingContainer.
 */
package intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingBinding
import com.utils.antivirustoolkit.R

internal class IntroProgressAdapter(val processes: List<String>, var selectedIndex: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return processes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntroProgressViewHolder(
            this,
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_intro_progress,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // -- Get View Holder
        val vh = holder as IntroProgressViewHolder

        // -- Get the Model
        val cm = processes[position]

        // -- Bind the UI
        val binding: LoadingBinding = vh.binding
        binding.labelText.setText(cm)
        // With selectedIndex 1 and four labels, rows 0 and 1 hide the loader and rows 2 and 3 show
        // it. INVISIBLE keeps each view's space in the layout.
        binding.loader.setVisibility(if (position > vh.adapter.selectedIndex) View.VISIBLE else View.INVISIBLE)
        binding.iconView.setVisibility(if (position <= vh.adapter.selectedIndex) View.VISIBLE else View.INVISIBLE)
        try {
            // Of four rows, only row 3 (size - 1) gets an INVISIBLE loadingContainer. A failure
            // here is printed and not rethrown, so the label and the icon or loader set above stay
            // bound.
            binding.loadingContainer.setVisibility(if (vh.adapter.processes.size - 1 != position) View.VISIBLE else View.INVISIBLE)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
