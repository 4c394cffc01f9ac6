/*
 * Concrete splash screen binding that binds no expressions. Its dirty flags only track
 * invalidation for hasPendingBindings, executeBindings just clears them, and setVariable checks
 * the types of the two models it accepts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.utils.antivirustoolkit.R;

import app.main.MainViewModel;
import app.progress.ProgressState;

public final class SplashFragmentBindingImpl extends SplashFragmentBinding  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // viewIdMap gives six view ids their slot numbers, while the constructor still takes its
        // three views directly.
        viewIdMap.put(R.id.centerGuideline, 1);
        viewIdMap.put(R.id.imageView, 2);
        viewIdMap.put(R.id.imageView2, 3);
        viewIdMap.put(R.id.progressBar, 4);
        viewIdMap.put(R.id.appVersion, 5);
        viewIdMap.put(R.id.continueBtn, 6);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public SplashFragmentBindingImpl(
            DataBindingComponent bindingComponent, View root, TextView appVersionText,
            Button continueButton, CircularProgressBar progressBar) {
        super(bindingComponent, root, appVersionText, continueButton, progressBar);
        // The flags start at 0, so nothing is pending until invalidateAll sets value 4.
        setRootTag(root);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, because none is registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 6 must be a MainViewModel and id 11 a ProgressState, or the cast throws. Either value
        // is dropped after the check, and other ids return false.
        switch(variableId) {
            case 6 :
                MainViewModel model = (MainViewModel) variable;
                return true;
            case 11 :
                ProgressState liveModel = (ProgressState) variable;
                return true;
        }
        return false;
    }

}
