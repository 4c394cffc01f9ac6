/*
 * Abstract binding for the speed test screen. It keeps the gauge, speed texts, charts, lists,
 * share and start/stop buttons and an included toolbar binding, plus two model fields that
 * setModel and setLiveModel fill. The subclass observes changes and writes the views from those
 * models; this class only stores the references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AnalyticsCategory;
import app.speedtest.SpeedTestViewModel;

import com.db.williamchart.view.LineChartView;
import com.utils.antivirustoolkit.ui.info_wifi.Speedometer;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

public abstract class SpeedTestFragmentBinding extends ViewDataBinding {

    /**
     * Set by setModel; the subclass forwards it to the toolbar binding.
     */
    public AnalyticsCategory viewModel;
    /**
     * Set by setLiveModel; the subclass reads its premium flag LiveData to pick the button text.
     */
    public SpeedTestViewModel liveModel;
    public final AppCompatButton startStopButton;
    public final TextView downloadSpeedText;
    public final LineChartView mobileChart;
    public final TextView pingText;
    public final View wifiBgView;
    public final RecommendationView recommendationView;
    public final RecyclerView barListView;
    public final View mobileBgView;
    public final TextView uploadSpeedText;
    public final ConstraintLayout speedContainer;
    public final RecyclerView infoRecycler;
    public final AppCompatImageButton shareButton;
    public final Speedometer speedometer;
    /**
     * This is the binding of the included toolbar layout, not a view, and it runs its own
     * bindings.
     */
    public final ToolbarBinding toolbarBinding;
    public final LineChartView wifiChart;
    public SpeedTestFragmentBinding(DataBindingComponent bindingComponent, View root,
                                    LineChartView barChartMobile, LineChartView barChartWifi, RecyclerView barListView,
                                    TextView downloadSpeedText, RecyclerView infoRecycler, View mobileBgView, TextView pingText,
                                    RecommendationView recommendationView, AppCompatImageButton shareButton,
                                    ConstraintLayout speedContainer, AppCompatButton startStopButton, Speedometer speedometer,
                                    ToolbarBinding toolbarBinding, TextView uploadSpeedText, View wifiBgView) {
        // Two local fields are reserved for observation: the subclass uses slot 0 for the toolbar
        // binding and slot 1 for the premium flag LiveData.
        super((Object) bindingComponent, root, 2);
        // barChartMobile is stored as mobileChart and barChartWifi as wifiChart. The parameters
        // come in alphabetical order, not field order.
        this.mobileChart = barChartMobile;
        this.wifiChart = barChartWifi;
        this.barListView = barListView;
        this.downloadSpeedText = downloadSpeedText;
        this.infoRecycler = infoRecycler;
        this.mobileBgView = mobileBgView;
        this.pingText = pingText;
        this.recommendationView = recommendationView;
        this.shareButton = shareButton;
        this.speedContainer = speedContainer;
        this.startStopButton = startStopButton;
        this.speedometer = speedometer;
        this.toolbarBinding = toolbarBinding;
        this.uploadSpeedText = uploadSpeedText;
        this.wifiBgView = wifiBgView;
    }

    public abstract void setModel(AnalyticsCategory model);

    public abstract void setLiveModel(SpeedTestViewModel liveModel);

}
