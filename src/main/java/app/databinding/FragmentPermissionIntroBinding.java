/*
 * Keeps the permission intro screen's views in public final fields assigned once from the
 * constructor. With no variables and no observed fields, nothing here schedules or runs a binding
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the permission intro screen: holds the permission state block, the action block and the
 * storage figures.
 */
public abstract class FragmentPermissionIntroBinding extends ViewDataBinding {

    public final ConstraintLayout actionButton;

    public final ImageView actionIcon;

    public final ImageView actionImage;

    public final TextView actionText;

    public final TextView percentText;

    public final View actionBackground;

    public final ConstraintLayout stateContainer;

    public final ImageView stateDetail;

    public final ImageView stateImage;

    public final AppCompatButton skipButton;

    public final TextView titleText;

    public final TextView sizeText;

    /**
     * Most views are stored under names that differ from their arguments. actionBlockArrow becomes
     * actionIcon, actionBlockIndicator becomes actionImage and freeStorage becomes percentText.
     * lineView becomes actionBackground, permissionBlock becomes stateContainer,
     * permissionBlockArrow becomes stateDetail, permissionBlockIndicator becomes stateImage and
     * usedStorage becomes sizeText. Callers must pass views in the declared order.
     */
    public FragmentPermissionIntroBinding(DataBindingComponent component, View root, ConstraintLayout actionBlock,
            ImageView actionBlockArrow, ImageView actionBlockIndicator, TextView actionBlockTitle,
            TextView freeStorage, View lineView, ConstraintLayout permissionBlock, ImageView permissionBlockArrow,
            ImageView permissionBlockIndicator, AppCompatButton skipButton, TextView titleText,
            TextView usedStorage) {
        super(component, root, 0);
        this.actionButton = actionBlock;
        this.actionIcon = actionBlockArrow;
        this.actionImage = actionBlockIndicator;
        this.actionText = actionBlockTitle;
        this.percentText = freeStorage;
        this.actionBackground = lineView;
        this.stateContainer = permissionBlock;
        this.stateDetail = permissionBlockArrow;
        this.stateImage = permissionBlockIndicator;
        this.skipButton = skipButton;
        this.titleText = titleText;
        this.sizeText = usedStorage;
    }
}
