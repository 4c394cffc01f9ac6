/*
 * Binding for the splash screen that maps six view ids and accepts two variables without binding
 * any data to views. Its only state is the dirty flag, which invalidateAll sets to 0x4 and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.callbacks.CompassViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import app.main.MainViewModel;

public final class SplashScreenBinding extends BaseSplashBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 cover the skip button, two text views, the animation, the compass and the
        // progress bar.
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.skipButton, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.textView3, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.animationView, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.compassView, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.progressBar, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.textView10, 6);
    }

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root, ImageView compassView,
            CircularProgressBar progressBar, AppCompatButton skipButton) {
        super(bindingComponent, root, compassView, progressBar, skipButton);
        setRootTag(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class sets; hasPendingBindings reports true until the
                // next pass clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 11 return true and any other id returns false; a wrong-typed value fails its
        // cast with ClassCastException.
        if (6 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            CompassViewModel globals = (CompassViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
}
