/*
 * Shows the first claim page and forwards the get-started click to a MelreVoLandingViewModel. The
 * title and subtitle go to the base class, and this class keeps the button. Its listener looks up
 * the model at click time, so a click with no model set does nothing. Because no view reads from
 * the model, a binding pass only clears the dirty bits, and the model is never observed.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.missing_miles_landing_fragment, the first page of a missing-miles claim.
 * Views: 0 content state, 1 title, 2 subtitle, 3 get started.
 */
public class MelreVoLandingFragmentBindingImpl extends MelreVoLandingFragmentBinding {
    @NonNull
    private final android.widget.Button getStartedButton;
    /**
     * All bits set at start, so the binding reports pending work until its first pass.
     * setViewModel uses bit 1.
     */
    private long mDirtyFlags = -1L;

    public MelreVoLandingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: content state, title, subtitle and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MelreVoLandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Changes inside the model never trigger a
        // rebind.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[0]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[0]).setTag(null);
        getStartedButton = (android.widget.Button) bindings[3];
        getStartedButton.setTag(null);
        // The model is fetched when the click happens, not when the listener is made, so replacing
        // it takes effect at once.
        getStartedButton.setOnClickListener(view -> {
            app.melrevo.MelreVoLandingViewModel model = this.viewModel;
            if (model != null) {
                model.onGetStartedButtonClicked(view);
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
            setViewModel((app.melrevo.MelreVoLandingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.melrevo.MelreVoLandingViewModel viewModel) {
        // Stores the model first, then sets its dirty bit and requests a pass.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Only notifies observers of this binding. It does not read anything from the model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock makes hasPendingBindings false after the pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
