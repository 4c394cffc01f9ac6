/*
 * Holds the dashboard screen's views: two included child bindings for a bottom sheet and an
 * extra-action panel, the content and bottom containers, and two frames. It also holds a
 * MainViewModel and a DashboardViewModel, which a concrete subclass binds through the abstract
 * setters. The constructor only keeps what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DashboardViewModel;
import app.main.MainViewModel;

public abstract class DashboardBinding extends ViewDataBinding {

    // Variables
    public DashboardViewModel extraActionModel;
    public MainViewModel dashboardModel;

    // InstanceVariables
    public final DashboardBottomSheetBinding bottomSheetBinding;

    public final ConstraintLayout bottomContainer;

    public final DashboardExtraActionBinding extraActionBinding;

    public final ConstraintLayout contentLayout;

    public final FrameLayout mainFrame;

    public final FrameLayout scanFrame;

    /**
     * Instantiates a new dashboard binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     */
    public DashboardBinding(DataBindingComponent _bindingComponent, View _root,
                               DashboardBottomSheetBinding bottomSheetBinding, DashboardExtraActionBinding extraActionBinding,
                               ConstraintLayout contentLayout, FrameLayout mainFrame, FrameLayout scanFrame,
                               ConstraintLayout bottomContainer) {

        // The 2 is ViewDataBinding's local field count. It provides slots 0 and 1, which the
        // subclass uses to observe the two included bindings.
        super((Object)_bindingComponent, _root, 2);

        this.bottomSheetBinding = bottomSheetBinding;
        this.extraActionBinding = extraActionBinding;
        this.contentLayout = contentLayout;
        this.mainFrame = mainFrame;
        this.scanFrame = scanFrame;
        this.bottomContainer = bottomContainer;

    }

    abstract public void setDashboardModel(MainViewModel dashboardModel);

    abstract public void setExtraActionModel(DashboardViewModel extraActionModel);
}
