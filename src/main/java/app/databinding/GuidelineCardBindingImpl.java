/*
 * Finds nine views of its layout by id and hands them to the superclass constructor in a fixed
 * order. The layout has no variables, so every pass binds nothing. The constructor maps the views
 * into a ten-slot array and then requests one rebind, which does no work.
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
 * Binding of R.layout.fragment_onboarding_check_offers: its views are found by id; nothing is bound.
 */
public class GuidelineCardBindingImpl extends GuidelineCardBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids take 1 to 9,
     * and each index must match the cast at the same position in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardContainer, 1);
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textLabel1, 7);
        sViewsWithIds.put(R.id.textLabel2, 8);
        sViewsWithIds.put(R.id.textLabel3, 9);
    }

    public GuidelineCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private GuidelineCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        setRootTag(root);
        // Schedules a rebind, although executeBindings sets no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work here.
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
