/*
 * Holds an ImageCardBinding for one RecyclerView row and uses the binding's root view as the item
 * view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageCardBinding;

public final class NativeAdHolder extends RecyclerView.ViewHolder {
    /**
     * Set to 0 in the static block, giving adapters a fixed value to compare against the results
     * of getItemViewType.
     */
    public static final int viewType;
    public final ImageCardBinding binding;

    static {
        viewType = 0;
    }

    public NativeAdHolder(ImageCardBinding imageCardBinding) {
        super(imageCardBinding.getRoot());
        this.binding = imageCardBinding;
    }
}
