/*
 * Binds a MelvaVikViewModel to an opt-in form. The email and sms switches mirror the model's email
 * and BmoPreApproval flags and write changes back through its setters, and the save button calls
 * onSaveClick. The model is not observed. setViewModel or invalidateAll sets the single dirty
 * flag, and executeBindings then re-reads the model and reattaches every listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;
import com.fendatia.R;

import melvavik.MelvaVikViewModel;

/**
 * Binding of R.layout.profile_edit_email_opt_in_fragment: the two switches show and set the view
 * model's opt-ins, the save button saves them.
 */
public class ProfileEditMelvaVikBindingImpl extends ProfileEditMelvaVikBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 11, matching the 12 passed to mapBindings and the b[1] to b[11] casts in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.melvavik_email_title, 1);
        sViewsWithIds.put(R.id.melvavik_email_description, 2);
        sViewsWithIds.put(R.id.melvavik_opt_in_label, 3);
        sViewsWithIds.put(R.id.melvavik_marketing_label, 4);
        sViewsWithIds.put(R.id.melvavik_privacy_label, 5);
        sViewsWithIds.put(R.id.melvavik_opt_in_container, 6);
        sViewsWithIds.put(R.id.melvavik_save_button, 7);
        sViewsWithIds.put(R.id.melvavik_footer, 8);
        sViewsWithIds.put(R.id.melvavik_divider, 9);
        sViewsWithIds.put(R.id.melvavik_email_switch, 10);
        sViewsWithIds.put(R.id.melvavik_sms_switch, 11);
    }

    private boolean mDirty = true;

    public ProfileEditMelvaVikBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ProfileEditMelvaVikBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2], (TextView) b[3], (TextView) b[4],
                (TextView) b[5], (LinearLayout) b[6], (Button) b[7], (TextView) b[8], (View) b[9],
                (SwitchCompat) b[10], (SwitchCompat) b[11]);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until a model is set, that pass only clears the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((MelvaVikViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable MelvaVikViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is never registered, so its own changes reach the switches only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        final MelvaVikViewModel model = viewModel;
        // Listeners are removed before setChecked because setChecked fires the checked-change
        // listener. Otherwise it would push the model's own values back into its setters, or into
        // a previous model's setters.
        emailSwitch.setOnCheckedChangeListener(null);
        smsSwitch.setOnCheckedChangeListener(null);
        // With no model, the switches keep their last checked state but no longer write anywhere,
        // and the save button does nothing.
        if (model == null) {
            saveButton.setOnClickListener(null);
            return;
        }
        emailSwitch.setChecked(model.getEmail());
        smsSwitch.setChecked(model.getBmoPreApproval());
        // The lambdas capture this pass's model, so a later setViewModel takes effect only once
        // the next pass replaces them.
        emailSwitch.setOnCheckedChangeListener((button, checked) -> model.setEmail(checked));
        smsSwitch.setOnCheckedChangeListener((button, checked) -> model.setBmoPreApproval(checked));
        saveButton.setOnClickListener(model::onSaveClick);
    }
}
