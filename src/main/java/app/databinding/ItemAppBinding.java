/*
 * Binds one row of the app list. bindApp stores an AppData and marks the row dirty, and the next
 * binding pass writes the app's name into nameText. Only the name is bound here. The icon,
 * progress bar and size, permissions and time texts are never touched by this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usage.AppData;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.utils.antivirustoolkit.R;

/**
 * Binding for one app row of the monitoring list; the app variable fills the name.
 */
public class ItemAppBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView nameText;

    public final LinearProgressIndicator progressBar;

    public final TextView sizeText;

    public final TextView permissionsText;

    public final TextView timeText;

    /**
     * This field is public, so writing it directly skips invalidateAll and no pass is scheduled
     * for the new name. bindApp stores the item and schedules the pass together.
     */
    public AppData appItem;

    /** Set while the app variable has not been shown yet. */
    private boolean dirty;

    public ItemAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.icon = root.findViewById(R.id.icon);
        this.nameText = root.findViewById(R.id.nameText);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.sizeText = root.findViewById(R.id.sizeText);
        this.permissionsText = root.findViewById(R.id.permissionsText);
        this.timeText = root.findViewById(R.id.timeText);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_app, root, attachToRoot, null);
    }

    @Override
    protected void executeBindings() {
        // Cleared first so hasPendingBindings reports false once the pass runs. A null appItem
        // leaves nameText unchanged, so a reused row keeps its previous name.
        dirty = false;
        AppData appItem = this.appItem;
        if (appItem != null) {
            this.nameText.setText(appItem.getAppName());
        }
    }

    @Override
    public void invalidateAll() {
        // The constructor also calls this, so a new row counts as pending until its first pass.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reflects only the flag that invalidateAll sets and executeBindings clears.
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void bindApp(AppData appItem) {
        // Stored before invalidateAll, so the scheduled pass reads the new item rather than the
        // previous one.
        this.appItem = appItem;
        invalidateAll();
    }
}
