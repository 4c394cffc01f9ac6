/*
 * Holds a TextPairBinding for a RecyclerView row, giving its root view to the base holder and
 * keeping the binding.
 */
package app.speedtest;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextPairBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextPairBinding binding;
    public ItemViewHolder(TextPairBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
