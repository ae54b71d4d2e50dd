/*
 * Concrete binding that looks up the seven card views by id once, at construction, and hands them
 * to the base constructor in order. It has no variables or observed fields: invalidateAll only
 * requests a rebind, and executeBindings has nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Binding of R.layout.fragment_onboarding_earn_miles: its views are found by id; nothing is bound.
 */
public class FragmentOnboardingEarnMilesBindingImpl extends FragmentOnboardingEarnMilesBinding {
    /**
     * Ids map to slots 1 to 7, and slot 0 is the root. This is why mapBindings is asked for 8
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mActionButton, 1);
        sViewsWithIds.put(R.id.mAmountText, 2);
        sViewsWithIds.put(R.id.mCard, 3);
        sViewsWithIds.put(R.id.mDateText, 4);
        sViewsWithIds.put(R.id.mDivider, 5);
        sViewsWithIds.put(R.id.mLeftImage, 6);
        sViewsWithIds.put(R.id.mRightImage, 7);
    }

    public FragmentOnboardingEarnMilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns the filled array of 8 slots, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentOnboardingEarnMilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the id map and the base parameter order. For example,
        // R.id.mCard maps to slot 3, is cast to CardView and becomes the third view argument,
        // mCard.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]);
        setRootTag(root);
        // Schedules one rebind, which runs the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so this stays false even right after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
