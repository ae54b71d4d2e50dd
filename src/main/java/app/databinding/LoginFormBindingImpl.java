/*
 * Tracks pending work with one boolean instead of dirty bits: invalidateAll, a property change of
 * the model and setViewModel all set it, and executeBindings clears it. Each pass compares the
 * current model with the one last wired and re-attaches the button, text-watcher and focus
 * listeners only when the two differ. It then copies both field errors from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.core.ui.view.CoreEditText;
import com.fendatia.core.ui.view.FendatiaEditView;
import com.google.android.material.textfield.TextInputLayout;

import app.enrollment.ghost.GhostLoginViewModel;
import enrollment.profile.ProfileBindingAdapters;

/**
 * The ghost-login form (enroll_ghost_login_fragment) bound to its GhostLoginViewModel: the card
 * number and PIN go to the model's watchers and focus checks, its errors come back to the two
 * fields, and the scan and continue buttons call it. Listeners are set when the model is set; the
 * errors again on every change of the model.
 */
public class LoginFormBindingImpl extends LoginFormBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ghostLogin_scrollView, 7);
    }
    /**
     * The model whose listeners are currently attached; it is compared by identity, so setting the
     * same model twice keeps its listeners.
     */
    @Nullable
    private GhostLoginViewModel boundModel;
    /**
     * True at construction, so the binding reads as pending before the constructor's invalidateAll
     * runs.
     */
    private boolean dirty = true;

    public LoginFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 6 are the form views and 7 is the scroll view found by
        // its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[6], (ScrollView) bindings[7], (FendatiaEditView) bindings[2],
                (CoreEditText) bindings[5], (ImageButton) bindings[3], (TextInputLayout) bindings[1], (TextInputLayout) bindings[4]);
        // Clears the tag of every mapped view; null slots are skipped so the cast never
        // dereferences null.
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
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
        if (variableId != com.fendatia.BR.viewModel) {
            return false;
        }
        setViewModel((GhostLoginViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable GhostLoginViewModel viewModel) {
        // Observes the model as local field 0, so its property changes reach onFieldChange and
        // mark the form dirty.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        notifyPropertyChanged(com.fendatia.BR.viewModel);
        // Reuses invalidateAll, so setting a model always schedules a full pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        GhostLoginViewModel viewModel = mViewModel;
        // Example: setting model A wires A's listeners; a later property change of A fails this
        // check and only refreshes the errors; setting model B rewires to B; setting null detaches
        // every listener and watcher.
        if (viewModel != boundModel) {
            boundModel = viewModel;
            button.setOnClickListener(viewModel == null ? null : viewModel::continueClicked);
            imageButton.setOnClickListener(viewModel == null ? null : viewModel::cameraClicked);
            // The watcher fills the onTextChanged slot; the before-change, after-change and
            // inverse slots stay null.
            TextViewBindingAdapter.setTextWatcher(editView, null, viewModel == null ? null : viewModel::collectorNumberTextWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(editText, null, viewModel == null ? null : viewModel::pinTextWatcher, null, null);
            editView.setOnFocusChangeListener(viewModel == null ? null : viewModel.getCollectorNumberFocusChangeListener());
            editText.setOnFocusChangeListener(viewModel == null ? null : viewModel.getPinFocusChangeListener());
        }
        // Errors are copied on every pass that has a model, so each property change of the model
        // refreshes them.
        if (viewModel != null) {
            ProfileBindingAdapters.setErrorMessage(inputLayoutPrimary, viewModel.getCollectorNumberError());
            ProfileBindingAdapters.setErrorMessage(inputLayoutSecondary, viewModel.getPinError());
        }
    }
}
