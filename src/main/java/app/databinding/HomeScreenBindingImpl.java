/*
 * Looks up twenty-one views of the screen's layout by id, hands them to the base constructor, then
 * keeps the two models that callers set. No binding expressions run here. executeBindings is
 * empty, hasPendingBindings always answers false and setVariable accepts no id, so the models are
 * only held in the settingsModel and viewModel fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.details.FileDetailsViewModel;
import app.types.CountState;
import com.utils.antivirustoolkit.R;

/**
 * Binding for the file manager details screen; it keeps the two view models the screen sets.
 */
public final class HomeScreenBindingImpl extends HomeScreenBinding {

    public HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Arguments must follow the base constructor's order. findViewById returns null for an id
        // missing from the inflated layout, and that null is passed on unchecked.
        super(bindingComponent, root,
                root.findViewById(R.id.backButton),
                root.findViewById(R.id.optionsButton),
                root.findViewById(R.id.closeButton),
                root.findViewById(R.id.shareButton),
                root.findViewById(R.id.addButton),
                root.findViewById(R.id.scanButton),
                root.findViewById(R.id.list),
                root.findViewById(R.id.overlayLayout),
                root.findViewById(R.id.titleText),
                root.findViewById(R.id.notificationView),
                root.findViewById(R.id.logoView),
                root.findViewById(R.id.filterButton),
                root.findViewById(R.id.statusBarView),
                root.findViewById(R.id.searchView),
                root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.refreshButton),
                root.findViewById(R.id.bottomBar),
                root.findViewById(R.id.bodyText),
                root.findViewById(R.id.footerText),
                root.findViewById(R.id.headerText),
                root.findViewById(R.id.rootLayout));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSettingsModel(FileDetailsViewModel viewModel) {
        // Stores the model and requests a rebind. Because executeBindings does nothing, that
        // rebind changes no view.
        this.settingsModel = viewModel;
        requestRebind();
    }

    @Override
    public void setViewModel(CountState viewModel) {
        // Same as the other setter: the CountState is stored, no dirty state is recorded, and the
        // scheduled pass writes nothing.
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no setter records dirty state.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so either model set through the generic variable path is
        // ignored. The typed setters are the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
