/*
 * Abstract holder for the antivirus result screen's views. A subclass passes in every view through
 * the constructor, and each one is kept in a public final field. The views include two result
 * lists, the status and title texts, the action button, and the ad and recommendation views. No
 * observed slots are reserved and no binding methods are defined here.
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
 * Base for the antivirus result screen: holds the two result lists, status texts and ad slots.
 */
public abstract class ResultScreenBinding extends ViewDataBinding {

    public final FrameLayout adView;

    public final View shadow;

    public final AppCompatButton actionButton;

    public final View bgGreen;

    public final ImageView iconSuccess;

    public final CardView nativeAd;

    public final RecommendationView recommendationView;

    public final RecyclerView statisticResultList;

    public final RecyclerView resultResultList;

    public final TextView textStatus;

    public final TextView title;

    /**
     * Several parameters are stored under other names: doneBtn becomes actionButton, bg becomes
     * bgGreen, icon becomes iconSuccess, nativeAdHome becomes nativeAd, selectedResultList becomes
     * resultResultList and status becomes textStatus. The two RecyclerView parameters sit side by
     * side, so swapping them would still compile.
     */
    public ResultScreenBinding(DataBindingComponent bindingComponent, View root, FrameLayout adView, View shadow,
            AppCompatButton doneBtn, View bg, ImageView icon, CardView nativeAdHome,
            RecommendationView recommendationView, RecyclerView statisticResultList,
            RecyclerView selectedResultList, TextView status, TextView title) {
        super(bindingComponent, root, 0);
        this.adView = adView;
        this.shadow = shadow;
        this.actionButton = doneBtn;
        this.bgGreen = bg;
        this.iconSuccess = icon;
        this.nativeAd = nativeAdHome;
        this.recommendationView = recommendationView;
        this.statisticResultList = statisticResultList;
        this.resultResultList = selectedResultList;
        this.textStatus = status;
        this.title = title;
    }
}
