/*
 * Shows a CashBalanceViewModel's progress values on six views. setVariable and setViewModel store
 * the model, observe it as local field 0 and set the one dirty bit; any property change on the
 * model sets the bit again through onFieldChange. executeBindings clears the bit first and then
 * copies texts and visibilities from the current model, so a change arriving during a pass
 * schedules another.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.slider.Slider;

import app.cashbalance.CashBalanceViewModel;
import com.fendatia.BR;

/**
 * Views: 0 root, 1 header, 2 slider, 3 percentage, 4 footer, 5 last update, 6 info button. The
 * view model's property changes rebind all texts.
 */
public class SnapProgressBaseBindingImpl extends SnapProgressBaseBinding {
    private long mDirtyFlags = -1L;

    public SnapProgressBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so the slots are filled from the binding tags in the layout, which
        // the constructor clears afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private SnapProgressBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (Slider) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (ImageButton) bindings[6]);
        ((View) bindings[0]).setTag(null);
        header.setTag(null);
        slider.setTag(null);
        percentage.setTag(null);
        footer.setTag(null);
        lastUpdate.setTag(null);
        infoButton.setTag(null);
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
        if (variableId != BR.viewModel) {
            return false;
        }
        // The cast throws ClassCastException for a value of another type under BR.viewModel; null
        // is accepted and clears the model.
        setViewModel((CashBalanceViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CashBalanceViewModel viewModel) {
        // Replaces any earlier registration at index 0, so only the current model's changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        CashBalanceViewModel viewModel = mViewModel;
        // Views keep their last texts and visibilities while no model is set.
        if (viewModel == null) {
            return;
        }
        header.setText(viewModel.getProgressHeader());
        footer.setText(viewModel.getProgressFooter());
        percentage.setText(viewModel.getProgressPercentageLabel());
        // Only the slider's visibility is set here; its value is not written by this pass.
        slider.setVisibility(viewModel.getProgressBarVisibility());
        lastUpdate.setText(viewModel.getLastSeenTime());
        lastUpdate.setVisibility(viewModel.getLastUpdateVisibility());
    }
}
