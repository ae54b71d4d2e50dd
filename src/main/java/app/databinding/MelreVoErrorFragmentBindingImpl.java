/*
 * Shows the claim error page with two buttons that forward clicks to a MelreVoErrorViewModel. The
 * listeners are attached once, in the constructor. Each one reads the current view model field
 * when clicked, so a new model needs no new listeners, and a click made while no model is set is
 * ignored. No view takes a value from the model, so setViewModel only marks the binding dirty and
 * requests a rebind. executeBindings only clears those bits, and onFieldChange never reports a
 * change.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.missing_miles_error_fragment, the page shown when a claim could not be sent.
 * Views: 0 content state, 1 retry, 2 cancel.
 */
public class MelreVoErrorFragmentBindingImpl extends MelreVoErrorFragmentBinding {
    @NonNull
    private final android.widget.Button retryButton;
    @NonNull
    private final android.widget.Button cancelButton;
    /**
     * -1 sets every bit, so the binding counts as pending until the first pass. Bit 1 stands for
     * the view model.
     */
    private long mDirtyFlags = -1L;

    public MelreVoErrorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the view count: the content state view at 0 and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MelreVoErrorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so the view model is stored but never watched for changes.
        super(bindingComponent, root, 0, (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[0]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[0]).setTag(null);
        retryButton = (android.widget.Button) bindings[1];
        retryButton.setTag(null);
        cancelButton = (android.widget.Button) bindings[2];
        cancelButton.setTag(null);
        // The lambda reads viewModel on each click instead of capturing a model, so it calls
        // whichever model was set last.
        retryButton.setOnClickListener(view -> {
            app.melrevo.MelreVoErrorViewModel model = this.viewModel;
            if (model != null) {
                model.onRetryClicked(view);
            }
        });
        cancelButton.setOnClickListener(view -> {
            app.melrevo.MelreVoErrorViewModel model = this.viewModel;
            if (model != null) {
                model.onCancelClicked(view);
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
            setViewModel((app.melrevo.MelreVoErrorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.melrevo.MelreVoErrorViewModel viewModel) {
        // The field is written before the rebind is requested, so the pass that follows sees the
        // new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells anything observing this binding that the viewModel property changed.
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
        // Reads and clears the flags under the lock, so hasPendingBindings returns false once the
        // pass runs.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
