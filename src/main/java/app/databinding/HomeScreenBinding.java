/*
 * Declares the view references and two bound variables for a home-screen layout, and leaves it to
 * a concrete subclass to move those variables into the views. The constructor receives every view
 * once, stores each in a final field, and tells the base binding to reserve six local field ids
 * for observed objects. setViewModel and setSettingsModel are the abstract entry points through
 * which a CountState and a FileDetailsViewModel are supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.details.FileDetailsViewModel;
import app.types.CountState;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final LinearLayout bottomBar;
    public final ImageButton navButton;
    public final ImageButton shareButton;
    public final ImageButton editButton;
    public final ImageButton deleteButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemList;
    public final LinearLayout itemsContainer;
    public final TextView titleView;
    public final ImageButton scanButton;
    public final HorizontalScrollView tabScroll;
    public final ImageView logoView;
    public final ImageButton refreshButton;
    public final View dividerView;
    public final SearchView searchView;
    public final LinearLayout footerContainer;
    public final TextView summaryView;
    public final TextView detailView;
    public final TextView statusView;
    public final ImageButton filterButton;
    public CountState viewModel;
    public FileDetailsViewModel settingsModel;

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root, ImageButton backButton, ImageButton optionsButton, ImageButton closeButton, ImageButton shareButton, ImageButton addButton, ImageButton scanButton, RecyclerView list, LinearLayout overlayLayout, TextView titleText, HorizontalScrollView notificationView, ImageView logoView, ImageButton filterButton, View statusBarView, SearchView searchView, LinearLayout contentLayout, ImageButton refreshButton, LinearLayout bottomBar, TextView bodyText, TextView footerText, TextView headerText, ConstraintLayout rootLayout) {
        // The third argument reserves six local field ids, so a subclass's onFieldChange can
        // receive localFieldId values 0 to 5.
        super((Object) bindingComponent, root, 6);
        // Parameters are matched to fields by position, not by name: backButton becomes navButton,
        // optionsButton becomes shareButton, closeButton becomes editButton, shareButton becomes
        // deleteButton, and so on. Callers must pass views in the declared order.
        this.navButton = backButton;
        this.shareButton = optionsButton;
        this.editButton = closeButton;
        this.deleteButton = shareButton;
        this.closeButton = addButton;
        this.filterButton = scanButton;
        this.itemList = list;
        this.itemsContainer = overlayLayout;
        this.titleView = titleText;
        this.tabScroll = notificationView;
        this.logoView = logoView;
        this.refreshButton = filterButton;
        this.dividerView = statusBarView;
        this.searchView = searchView;
        this.footerContainer = contentLayout;
        this.scanButton = refreshButton;
        this.bottomBar = bottomBar;
        this.detailView = bodyText;
        this.summaryView = footerText;
        this.statusView = headerText;
        this.rootLayout = rootLayout;
    }

    public abstract void setSettingsModel(FileDetailsViewModel viewModel);

    public abstract void setViewModel(CountState viewModel);
}
