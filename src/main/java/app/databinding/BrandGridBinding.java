/*
 * Holds the views of a grid of brand images with a title and subtitle, and tracks pending work in
 * dirtyFlags, which every method reads or writes under the instance lock. The public constructor
 * collects 14 views with mapBindings, and the private one passes them up and requests the first
 * rebind; executeBindings clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenTwoViewModel;

public class BrandGridBinding extends AnimatedLandingCarouselSecondFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray sparseIds;
    static {
        // Slot 0 of the bindings array is the root layout, so the 13 ids here take slots 1 to 13
        // and mapBindings is asked for 14.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.shoes, 1);
        sparseIds.put(R.id.pepper, 2);
        sparseIds.put(R.id.fruits, 3);
        sparseIds.put(R.id.head_phones, 4);
        sparseIds.put(R.id.backpack, 5);
        sparseIds.put(R.id.metro, 6);
        sparseIds.put(R.id.expedia, 7);
        sparseIds.put(R.id.bay, 8);
        sparseIds.put(R.id.walmart, 9);
        sparseIds.put(R.id.amex, 10);
        sparseIds.put(R.id.samsung, 11);
        sparseIds.put(R.id.subtitle, 12);
        sparseIds.put(R.id.title, 13);
    }

    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public BrandGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sparseIds));
    }

    private boolean updateViewModelFlag(AnimatedLandingCarouselScreenTwoViewModel viewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty; a single property
        // change returns false and sets nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the flags, dropping earlier bits, then schedules a
            // rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AnimatedLandingCarouselScreenTwoViewModel viewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    private BrandGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 backs onFieldChange case 0; each index comes from sparseIds, so
        // bindings[12] is the subtitle and bindings[13] the title.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[9]
        );
        this.rootLayout.setTag(null);
        // Links this binding to root before invalidateAll asks for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateViewModelFlag(
                        (AnimatedLandingCarouselScreenTwoViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AnimatedLandingCarouselScreenTwoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
