/*
 * Concrete binding for the color dialog. executeBindings writes nothing to the views, so the
 * dirty-flag long only serves hasPendingBindings, and no field change is reported. Its viewIdMap
 * assigns the six views their slots, and setVariable type-checks models for ids 6 and 11 without
 * keeping them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

import pixel.PixelViewModel;
import app.main.MainViewModel;

public final class ColorDialogBindingImpl extends ColorDialogBinding  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.colorView, 1);
        viewIdMap.put(R.id.skipButton, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.description, 4);
        viewIdMap.put(R.id.positiveBtn, 5);
        viewIdMap.put(R.id.negativeBtn, 6);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags that invalidateAll set.
            this.dirtyFlags = 0;
        }
    }

    public ColorDialogBindingImpl(
            DataBindingComponent bindingComponent, View root, View colorView, AppCompatButton skipButton,
            AppCompatButton positiveButton, AppCompatButton negativeButton) {
        super(bindingComponent, root, colorView, skipButton, positiveButton, negativeButton);
        // setRootTag records this binding on the root view so the root can be mapped back to it.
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
            // Value 4 replaces any earlier bits. It only makes hasPendingBindings true until the
            // next pass clears it.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false for any id.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 6 and 11 are accepted after a cast that throws ClassCastException on a wrong type.
        // Neither value is stored, and id 11 arrives as a PixelViewModel here.
        switch(variableId) {
            case 6 :
                MainViewModel model = (MainViewModel) variable;
                return true;
            case 11 :
                PixelViewModel colorModel = (PixelViewModel) variable;
                return true;
        }
        return false;
    }

}
