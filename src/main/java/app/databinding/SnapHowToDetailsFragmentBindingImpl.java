/*
 * Looks up six views by id when constructed and hands them to the superclass, cast to the types
 * its constructor expects; after that it binds nothing. No variable is accepted and no field is
 * observed, so the overrides below are constants or no-ops.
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
 * Binding of R.layout.snap_how_to_details_fragment: its views are found by id; nothing is bound.
 */
public class SnapHowToDetailsFragmentBindingImpl extends SnapHowToDetailsFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image1, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.image2, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.titleText, 6);
    }

    public SnapHowToDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six ids fill slots 1 to 6 and slot 0 holds the root, giving the count of 7; a new id
        // would need slot 7 and a count of 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SnapHowToDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; a cast that does not match the view in the
        // layout fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
