/*
 * Concrete binding for the intro screen, holding its title, list, policy checkbox, policy text and
 * continue button. The layout binds no expressions, so executeBindings only clears the dirty flags
 * set by invalidateAll, and setVariable only checks the types of the two models it accepts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

import app.main.MainViewModel;
import intro.IntroEmptyViewModel;

public final class IntroFragmentBindingImpl extends FragmentIntroBinding  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The numbers are the slot indices under which mapBindings places these views.
        viewIdMap.put(R.id.introTitleText, 1);
        viewIdMap.put(R.id.introRecyclerView, 2);
        viewIdMap.put(R.id.clickIndicator, 3);
        viewIdMap.put(R.id.policyContainer, 4);
        viewIdMap.put(R.id.policyCheckBox, 5);
        viewIdMap.put(R.id.policyText, 6);
        viewIdMap.put(R.id.continueIntro, 7);
        viewIdMap.put(R.id.progressBar, 8);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public IntroFragmentBindingImpl(
            DataBindingComponent bindingComponent, View root, TextView introTitleText,
            AppCompatButton continueIntro, RecyclerView introRecyclerView, CheckBox policyCheckBox,
            TextView policyText, LinearLayout policyContainer) {
        super(bindingComponent, root, introTitleText, continueIntro, introRecyclerView, policyCheckBox, policyText, policyContainer);
        // The constructor sets no initial flags, so hasPendingBindings stays false until
        // invalidateAll is called.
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
            // Value 4 overwrites any earlier bits.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any change reports that no rebind is needed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 6 must be a MainViewModel and id 11 an IntroEmptyViewModel, or the cast throws
        // ClassCastException. Neither value is kept.
        switch(variableId) {
            case 6 :
                MainViewModel model = (MainViewModel) variable;
                return true;
            case 11 :
                IntroEmptyViewModel stateModel = (IntroEmptyViewModel) variable;
                return true;
        }
        return false;
    }

}
