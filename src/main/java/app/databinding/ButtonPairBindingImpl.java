/*
 * Binds EmailVerificationViewModel to the verification step. setVariable and setViewModel both end
 * in invalidateAll, which sets a single dirty flag under the instance lock and requests a rebind.
 * executeBindings clears that flag, formats the message with the model's e-mail and points the
 * primary button at onResendEmailClick.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;
import com.fendatia.R;

import emailverification.EmailVerificationViewModel;

/**
 * The e-mail verification step (join_now_email_verification_fragment) bound to its
 * EmailVerificationViewModel: the message names the address the link went to, and the primary
 * button asks for the e-mail again.
 */
public class ButtonPairBindingImpl extends ButtonPairBinding {
    /**
     * Starts true so the binding counts as pending from construction. It is guarded by the
     * instance lock in each method that touches it.
     */
    private boolean dirty = true;

    public ButtonPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ButtonPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are the two buttons and slots 1 and 2 the two text views. Slot 0 is not
        // passed to the parent.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        // Includes slot 0, so the root's tag is cleared too before setRootTag stores this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        // Routed through setViewModel so both paths notify BR.viewModel and rebind.
        setViewModel((EmailVerificationViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable EmailVerificationViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        EmailVerificationViewModel model = viewModel;
        // This runs even with a null model, in which case the string resource is formatted with a
        // null argument.
        messageView.setText(messageView.getResources().getString(R.string.joinNow_email_verification_message,
                model == null ? null : model.getEmail()));
        // A null model removes any listener left by an earlier model.
        primaryButton.setOnClickListener(model == null ? null : model::onResendEmailClick);
    }
}
