package intro

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingBinding

/**
 * Keeps the progress row binding and its adapter, whose selected index decides the row's state.
 */
internal class IntroProgressViewHolder(val adapter: IntroProgressAdapter, val binding: LoadingBinding) :
    RecyclerView.ViewHolder(binding.root)
