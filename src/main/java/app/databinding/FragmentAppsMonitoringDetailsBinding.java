/*
 * Holds the views of an app details screen as public final fields, so other code can reach them
 * without looking them up again. Each field is filled once from the constructor argument in the
 * same position and is never reassigned, so the binding points at the same views for its whole
 * life.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Base for the app details screen: the app header, its action buttons, the permission chips and
 * the three included usage blocks.
 */
public abstract class FragmentAppsMonitoringDetailsBinding extends ViewDataBinding {

    public final ImageView a;

    public final ImageView b;

    public final FrameLayout c;

    public final TextView d;

    public final FrameLayout e;

    public final ImageButton f;

    public final FrameLayout g;

    public final FrameLayout h;

    public final AppInfoViewModel i;

    public final ChipGroup j;

    public final TextView k;

    public final AppInfoViewModel l;

    public final AppInfoViewModel m;

    /**
     * Each argument lands in the field at the same position, from appIcon in a through
     * thirdDetails in m. firstDetails, secondDetails and thirdDetails go to i, l and m. Reordering
     * the arguments silently changes which view each field refers to.
     */
    public FragmentAppsMonitoringDetailsBinding(DataBindingComponent bindingComponent, View root, ImageView appIcon,
            ImageView appIconBackground, FrameLayout appIconContainer, TextView appName, FrameLayout appSettingsBtn,
            ImageButton backBtn, FrameLayout clearCacheBtn, FrameLayout deleteAppBtn, AppInfoViewModel firstDetails,
            ChipGroup permissionsChips, TextView permissionsTitle, AppInfoViewModel secondDetails,
            AppInfoViewModel thirdDetails) {
        // Three observed slots: the included usage blocks.
        super(bindingComponent, root, 3);
        this.a = appIcon;
        this.b = appIconBackground;
        this.c = appIconContainer;
        this.d = appName;
        this.e = appSettingsBtn;
        this.f = backBtn;
        this.g = clearCacheBtn;
        this.h = deleteAppBtn;
        this.i = firstDetails;
        this.j = permissionsChips;
        this.k = permissionsTitle;
        this.l = secondDetails;
        this.m = thirdDetails;
    }
}
