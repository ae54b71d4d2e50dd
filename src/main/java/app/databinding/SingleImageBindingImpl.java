/*
 * Keeps a row's image and retry text in step with one observable view model. setVariable stores
 * the model, registers it and marks the single dirty bit, and property changes on the model reach
 * onFieldChange, which marks the bit too. executeBindings takes and clears the bit under the lock,
 * then copies the model's two visibility values onto the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import loading.LoadingViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.core_paging_view, the paging row of a list: the loading image and the retry
 * text follow the LoadingViewModel, which is observed. Views: 0 root, 1 image, 2 retry text.
 */
public class SingleImageBindingImpl extends SingleImageBinding {
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll narrows it to
     * the one bit used.
     */
    private long mDirtyFlags = -1L;

    public SingleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SingleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        imageView.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        // Reads mViewModel at tap time, so a later setVariable redirects taps without a new
        // listener; taps while no model is set are dropped.
        mboundView2.setOnClickListener(view -> {
            LoadingViewModel model = mViewModel;
            if (model != null) {
                model.onRetryClick(view);
            }
        });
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
        if (BR.viewModel == variableId) {
            // Slot 0 is the only local field, per the count of 1 given to the superclass;
            // replacing the model moves the observation to the new one.
            updateRegistration(0, (LoadingViewModel) variable);
            mViewModel = (LoadingViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of the observed view model rebinds both views
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingViewModel model = mViewModel;
        // With no model the pass ends after the bit is cleared, so the views keep the visibility
        // they last had.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        imageView.setVisibility(model.getLoadingViewVisibility());
        mboundView2.setVisibility(model.getErrorViewVisibility());
    }
}
