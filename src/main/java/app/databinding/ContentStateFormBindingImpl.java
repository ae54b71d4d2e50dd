/*
 * Binds a PinSetupViewModel to the PIN form. Both fields feed the model's text watchers and focus
 * listeners, the model's two error messages go to the field layouts, and the submit button sends
 * the PIN field's text to finishClick. The model is observed through field slot 0, so a property
 * change from it marks the binding dirty and causes a new pass. Each pass reinstalls the listeners
 * and the description only when the model object itself has changed, but it refreshes the errors
 * every time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.BR;
import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

import enrollment.pin.PinSetupViewModel;
import enrollment.profile.ProfileBindingAdapters;

/**
 * The PIN step (enroll_pin_setup_fragment) bound to its PinSetupViewModel: both fields go to the
 * model's watchers and focus checks, its errors come back to them, and finish submits the PIN
 * field's text. Listeners are set when the model is set; the errors again on every change of it.
 */
public class ContentStateFormBindingImpl extends ContentStateFormBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 7 and 8 are found by id; slots 0 to 6 are found by their binding tags.
        sViewsWithIds.put(R.id.content_pin_prompt_state, 7);
        sViewsWithIds.put(R.id.pinSetup_scrollView, 8);
    }
    @NonNull
    private final TextView descriptionView;
    /**
     * The model whose listeners are currently installed. executeBindings compares it by identity
     * to decide whether the listeners must be swapped.
     */
    @Nullable
    private PinSetupViewModel boundModel;
    private boolean dirty = true;

    public ContentStateFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ContentStateFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which setViewModel fills with the
        // model.
        super(bindingComponent, root, 1, (Button) bindings[6], (ContentStateView) bindings[7], (ScrollView) bindings[8],
                (CoreEditText) bindings[3], (CoreEditText) bindings[5], (TextInputLayout) bindings[2], (TextInputLayout) bindings[4]);
        descriptionView = (TextView) bindings[1];
        // Every slot has its tag cleared, including the two views found by id.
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
        setViewModel((PinSetupViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PinSetupViewModel viewModel) {
        // Registering first moves the change observer from the old model to the new one before the
        // field is replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes the library schedule a pass for this change.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the model is read, so a change that arrives during this pass
        // sets it again and gets a further pass.
        synchronized (this) {
            dirty = false;
        }
        PinSetupViewModel model = viewModel;
        // Say model A is set: the first pass installs A's listeners. A later property change from
        // A leaves model equal to boundModel, so only the errors below are rewritten.
        if (model != boundModel) {
            boundModel = model;
            if (model != null) {
                // The description is written only for a non-null model; going back to null leaves
                // the old title in place.
                descriptionView.setText(model.getTitle());
            }
            // The lambda reads the PIN field's text when the button is clicked, not when the
            // listener is bound.
            submitButton.setOnClickListener(model == null ? null : view -> model.finishClick(String.valueOf(emailField.getText())));
            // TextViewBindingAdapter swaps out the watcher it installed earlier, so a new model
            // does not add a second watcher to the field.
            TextViewBindingAdapter.setTextWatcher(emailField, null, model == null ? null : model::pinTextWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(passwordField, null, model == null ? null : model::confirmPinTextWatcher, null, null);
            emailField.setOnFocusChangeListener(model == null ? null : model.getPinFocusChangeListener());
            passwordField.setOnFocusChangeListener(model == null ? null : model.getConfirmPinFocusChangeListener());
        }
        if (model != null) {
            // Errors are re-applied on every pass, because a property change is what updates them.
            ProfileBindingAdapters.setErrorMessage(emailLayout, model.getPinError());
            ProfileBindingAdapters.setErrorMessage(passwordLayout, model.getConfirmPinError());
        }
    }
}
