/*
 * Wires the confirm view's click to the current OnboardingProvincesViewModel and binds nothing
 * else. setViewModel stores the model, sets the single dirty bit and requests a rebind.
 * executeBindings then clears the bit and replaces the click listener. The model is not registered
 * for property changes, so only another setViewModel or invalidateAll refreshes the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding2.OnboardingProvincesViewModel;

import com.fendatia.R;

/**
 * Binding of R.layout.onboarding_province_fragment: the province list in its frame and the confirm
 * button (titleView), whose click confirms the chosen province. Views: 0 root, 1 frame, 2 list,
 * 3 confirm.
 */
public class OnboardingProvinceFragmentBindingImpl extends OnboardingProvinceFragmentBinding {
    /**
     * Maps the three child ids to slots 1 to 3. The root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.onboarding_provinces_frame, 1);
        sViewsWithIds.put(R.id.onboarding_provinces_list, 2);
        sViewsWithIds.put(R.id.onboarding_provinces_confirm, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll resets it to 1, so the first pass
     * always runs.
     */
    private long mDirtyFlags = -1L;

    public OnboardingProvinceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OnboardingProvinceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, since nothing is ever registered. The superclass receives the confirm
        // view, the list and the frame from slots 3, 2 and 1.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[2], (FrameLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 202 is accepted, and a value of the wrong type throws ClassCastException.
        if (202 == variableId) {
            setViewModel((OnboardingProvincesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OnboardingProvincesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because none is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OnboardingProvincesViewModel model = viewModel;
        if (dirtyFlags != 0) {
            // A method reference on a null model would throw NullPointerException when evaluated,
            // so null is passed instead, which removes the listener. Each pass creates a new
            // listener object.
            titleView.setOnClickListener(model == null ? null : model::onClickConfirm);
        }
    }
}
