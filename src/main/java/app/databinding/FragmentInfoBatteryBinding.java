/*
 * Declares the battery info screen's views and an AnalyticsCategory item for a concrete subclass.
 * getItem returns whatever sits in mItem. setItem is abstract, so whether that field changes when
 * it is called depends on the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

import app.model.AnalyticsCategory;

/**
 * Base for the battery info screen: holds its views, the included toolbar and the item variable.
 */
public abstract class FragmentInfoBatteryBinding extends ViewDataBinding {

    /**
     * Stays null until something assigns it, and getItem returns it as it is, including null.
     */
    public AnalyticsCategory mItem;

    public final ImageView batteryView;

    public final MaterialButton usageButton;

    public final RecyclerView featureList;

    public final RecyclerView infoList;

    public final TextView levelText;

    public final AppCompatButton settingsButton;

    public final RecommendationView recommendationView;

    public final ImageView levelIndicator;

    public final AppCompatImageButton saverButton;

    public final TextView temperatureText;

    public final ToolbarBinding toolbar;

    /**
     * Several fields take arguments with other names: copyBtn goes to usageButton, energyRecycler
     * to featureList, infoRecycler to infoList, shadowView to levelIndicator and shareBtn to
     * saverButton. Callers must match the parameter positions, not the names.
     */
    public FragmentInfoBatteryBinding(DataBindingComponent bindingComponent, View root, ImageView batteryView,
            MaterialButton copyBtn, RecyclerView energyRecycler, RecyclerView infoRecycler, TextView level,
            AppCompatButton openBatterySettingsBtn, RecommendationView recommendationView, ImageView shadowView,
            AppCompatImageButton shareBtn, TextView temperature, ToolbarBinding toolbar) {
        // One observed slot: the included toolbar.
        super(bindingComponent, root, 1);
        this.batteryView = batteryView;
        this.usageButton = copyBtn;
        this.featureList = energyRecycler;
        this.infoList = infoRecycler;
        this.levelText = level;
        this.settingsButton = openBatterySettingsBtn;
        this.recommendationView = recommendationView;
        this.levelIndicator = shadowView;
        this.saverButton = shareBtn;
        this.temperatureText = temperature;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass. Apart from writing the public mItem directly, this is the only
     * declared way to change the item.
     */
    public abstract void setItem(AnalyticsCategory item);

    public AnalyticsCategory getItem() {
        return mItem;
    }
}
