/*
 * Shows the page for a received claim and forwards the done click to a MelreVoSuccessViewModel.
 * The base class gets the content state view and the message text, and this class keeps the
 * button. The button's listener looks up the model on each click, and ignores the click when none
 * is set. No view is filled from the model, so setting one only marks it dirty, and a pass just
 * clears the bits.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.missing_miles_success_fragment, the page shown once a claim was received.
 * Views: 0 content state, 1 message, 2 done.
 */
public class MelreVoSuccessFragmentBindingImpl extends MelreVoSuccessFragmentBinding {
    @NonNull
    private final android.widget.Button doneButton;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first pass. Bit 1 is the
     * view model.
     */
    private long mDirtyFlags = -1L;

    public MelreVoSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: content state at 0, the message at 1 and the done button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MelreVoSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed field count, so nothing in the model is watched.
        super(bindingComponent, root, 0, (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[0], (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        doneButton = (android.widget.Button) bindings[2];
        doneButton.setTag(null);
        // The current model is looked up when clicked, so the listener never has to be replaced.
        doneButton.setOnClickListener(view -> {
            app.melrevo.MelreVoSuccessViewModel model = this.viewModel;
            if (model != null) {
                model.onDoneClicked(view);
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
            setViewModel((app.melrevo.MelreVoSuccessViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.melrevo.MelreVoSuccessViewModel viewModel) {
        // The reference is stored before the dirty bit is set and the rebind is requested.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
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
        synchronized (this) {
            // Clears the bits under the lock. There are no views to write to.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
