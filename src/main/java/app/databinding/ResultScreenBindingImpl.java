package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.antivirus.AntivirusHolder;
import app.main.MainViewModel;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

/**
 * Result screen binding with no bound expressions. Views are only located, and the two accepted
 * variables are type-checked and then discarded.
 */
public final class ResultScreenBindingImpl extends ResultScreenBinding {

    /**
     * These ids map to binding-array slots 1–13.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {

        viewIds.put(R.id.shadow, 1);

        viewIds.put(R.id.bgGreen, 2);

        viewIds.put(R.id.iconCenter, 3);

        viewIds.put(R.id.iconSuccess, 4);

        viewIds.put(R.id.imageView7, 5);

        viewIds.put(R.id.title, 6);

        viewIds.put(R.id.textStatus, 7);

        viewIds.put(R.id.statisticResultList, 8);

        viewIds.put(R.id.resultResultList, 9);

        viewIds.put(R.id.nativeAd, 10);

        viewIds.put(R.id.adView, 11);

        viewIds.put(R.id.doneButton, 12);

        viewIds.put(R.id.recommendationView, 13);

    }

    /**
     * Only bit 0x4 is ever set, and only by invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Instantiates a new result screen binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ResultScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                   FrameLayout adView, View shadow, AppCompatButton doneBtn, View bg,
                                   ImageView icon, CardView nativeAdHome, RecommendationView recommendationView,
                                   RecyclerView statisticResultList, RecyclerView selectedResultList,
                                   TextView status, TextView title) {
        // Eleven views are forwarded by position. Their order must match the ResultScreenBinding
        // constructor, since several share a type.
        super(bindingComponent, root, adView, shadow, doneBtn, bg, icon, nativeAdHome, recommendationView,
                statisticResultList, selectedResultList, status, title);
        setRootTag(root);
    }

    /**
     * Execute bindings.
     */
    @Override
    public final void executeBindings() {

        synchronized(this) {

            // A pass only clears the pending bit.
            mDirtyFlags = 0;
        }

    }
    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public final void invalidateAll() {

        synchronized(this) {
                // This uses 0x4 rather than 0x1. Any non-zero value keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param observable   the observable
     * @param fieldId      the field id
     * @return true, if successful
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is observed, so no change is handled.
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable   the variable
     * @return true, if successful
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        // A wrong-typed value for id 6 or 11 throws ClassCastException rather than returning
        // false. Any other id returns false.
        boolean variableSet = true;
        // both variables are only type-checked, the layout does not use them
        if (6 == variableId) {

            MainViewModel mainModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {

            AntivirusHolder holder = (AntivirusHolder) variable;
        }
        else {

            variableSet = false;
        }
            return variableSet;
    }
}
