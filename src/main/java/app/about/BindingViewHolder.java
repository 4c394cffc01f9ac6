/*
 * Keeps an InfoCardBinding with its RecyclerView row so adapters reach the card views through
 * binding.
 */
package app.about;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InfoCardBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final InfoCardBinding binding;

    public BindingViewHolder(InfoCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
