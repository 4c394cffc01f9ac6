/*
 * Abstract holder for the junk-cleaning result screen's views. It looks nothing up itself: a
 * subclass passes every view into the constructor, which stores each one in a public final field.
 * It reserves no observed slots and defines none of the binding methods, so a subclass must supply
 * executeBindings and the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/**
 * Base for the junk cleaning result screen: holds the result list, ad slots and recommendation.
 */
public abstract class JunkSuccessBinding extends ViewDataBinding {

    public final FrameLayout adView;

    public final View bgGreen;

    public final AppCompatButton actionButton;

    public final View iconCenter;

    public final ImageView iconSuccess;

    public final RecyclerView junkResultList;

    public final CardView nativeAd;

    public final RecommendationView recommendationView;

    public final TextView title;

    public final TextView subtitle;

    public final TextView size;

    /**
     * Subclasses must pass the views in exactly this order; several parameters share a type (View,
     * TextView), so a swap would still compile but would put the wrong view in a field.
     */
    public JunkSuccessBinding(DataBindingComponent bindingComponent, View root, FrameLayout adView, View bgGreen,
            AppCompatButton doneButton, View iconCenter, ImageView iconSuccess, RecyclerView junkResultList,
            CardView nativeAd, RecommendationView recommendationView, TextView title, TextView subtitle,
            TextView size) {
        super(bindingComponent, root, 0);
        this.adView = adView;
        this.bgGreen = bgGreen;
        // The doneButton parameter is kept under the name actionButton.
        this.actionButton = doneButton;
        this.iconCenter = iconCenter;
        this.iconSuccess = iconSuccess;
        this.junkResultList = junkResultList;
        this.nativeAd = nativeAd;
        this.recommendationView = recommendationView;
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
    }
}
