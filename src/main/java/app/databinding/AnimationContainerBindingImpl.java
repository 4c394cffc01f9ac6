/*
 * Binding for a screen that includes the view_animation_container layout and has a skip button. It
 * binds no expressions of its own and passes most work to the included animationContainer binding.
 * Invalidation, pending checks, binding passes and the lifecycle owner all cascade to that child,
 * and a change reported by the child sets a dirty bit here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import lightsensor.LightViewModel;
import app.main.MainViewModel;

import com.utils.antivirustoolkit.R;

public final class AnimationContainerBindingImpl extends SkipAnimationAltBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // There are five binding slots: slot 0 includes view_animation_container as slot 1, and
        // the viewIdMap entries fill slots 2 to 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"view_animation_container"},
                new int[]{1}, new int[]{R.layout.view_animation_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.skipButton, 2);
        viewIdMap.put(R.id.textView3, 3);
        viewIdMap.put(R.id.textView12, 4);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only the child has bindings, so this pass just clears the flags and runs the child's
        // pending bindings at once.
        executeBindingsOn(animationContainer);
    }

    public AnimationContainerBindingImpl(
            DataBindingComponent bindingComponent, View root, AnimationContainerBinding myArcView,
            AppCompatButton skipButton) {
        super(bindingComponent, root, myArcView, skipButton);
        setRootTag(root);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child also counts, even when this binding's own flags are
        // zero.
        if (animationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        animationContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included child. A change from it with fieldId 0 sets bit
                // 0x1 and returns true, so a rebind is scheduled.
                return onChangeAnimationContainer((AnimationContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnimationContainer(AnimationContainerBinding AnimationContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        animationContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 6 and 11 return true once the cast succeeds, but neither model is stored. Any other
        // id returns false.
        switch(variableId) {
            case 6 :
                MainViewModel model = (MainViewModel) variable;
                return true;
            case 11 :
                LightViewModel stateModel = (LightViewModel) variable;
                return true;
        }
        return false;
    }

}
