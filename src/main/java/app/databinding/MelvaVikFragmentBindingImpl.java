/*
 * Two-way binds the opt-in switch of an enrollment step to a MelvaVikViewModel and sends the
 * continue click to it. Each pass first pushes getOptIn into the switch. It then attaches a switch
 * listener that writes changes back through setOptIn, plus a click listener for the button. All
 * listeners are replaced on every pass and removed when there is no model. The model is not
 * observed, so the switch refreshes only when a model is set or invalidateAll is called.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;

import enrollment.melvavik.MelvaVikViewModel;

/**
 * The e-mail opt-in step (email_optin_fragment) bound to its MelvaVikViewModel: the switch sets the
 * choice and the button submits it.
 */
public class MelvaVikFragmentBindingImpl extends MelvaVikFragmentBinding {
    @NonNull
    private final CompoundButton optInSwitch;
    @NonNull
    private final Button continueButton;
    /**
     * One flag for the whole binding, true at start so the first pass runs.
     */
    private boolean dirty = true;

    public MelvaVikFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at 0, the switch at 1 and the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MelvaVikFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so changes inside the model do not rebind.
        super(bindingComponent, root, 0);
        optInSwitch = (CompoundButton) bindings[1];
        continueButton = (Button) bindings[2];
        // Clears the tags of all three views, including the root.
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
        setViewModel((MelvaVikViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable MelvaVikViewModel viewModel) {
        // Stores the model, then notifies observers and schedules a full pass that rewires both
        // listeners.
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
        MelvaVikViewModel model = viewModel;
        if (model != null) {
            optInSwitch.setChecked(model.getOptIn());
        }
        // Attached after setChecked, so this pass's own setChecked does not reach the new model.
        // When there is no model, the listener is removed.
        optInSwitch.setOnCheckedChangeListener(model == null ? null : (button, checked) -> model.setOptIn(checked));
        continueButton.setOnClickListener(model == null ? null : model::onContinueClicked);
    }
}
