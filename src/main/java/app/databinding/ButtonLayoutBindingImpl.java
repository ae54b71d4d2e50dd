/*
 * Binds a CashTrackerViewModel to the home balance tracker. setVariable stores the model and
 * invalidates, and executeBindings sets the label text, the button's visibility and its click
 * target. A single boolean records whether a rebind is pending. The model is never registered as
 * an observable, so its changes appear only after another setVariable or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.balance.binding.CashTrackerViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.home_balance_tracker: the cash tracker message, and the explore button
 * while there are dollars to spend.
 */
public class ButtonLayoutBindingImpl extends ButtonLayoutBinding {
    /**
     * Starts true, so hasPendingBindings reports work before the first bind.
     */
    private boolean dirty = true;

    public ButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters take slots 4, 1, 2 and 3. Slot 0, the root, is not kept as a field.
        super(bindingComponent, root, 0, (Button) bindings[4], (LinearLayout) bindings[1], (ImageView) bindings[2],
                (AppCompatTextView) bindings[3]);
        actionButton.setTag(null);
        container.setTag(null);
        iconView.setTag(null);
        labelView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        mViewModel = (CashTrackerViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the null check, so a pass with no model still counts as done.
        dirty = false;
        CashTrackerViewModel tracker = mViewModel;
        // With no model the views keep whatever they last showed.
        if (tracker == null) {
            return;
        }
        // The context is passed in so the message can be built from resources.
        labelView.setText(tracker.getTrackerMessage(labelView.getContext()));
        actionButton.setVisibility(tracker.hasDollarsToSpend() ? View.VISIBLE : View.GONE);
        // The method reference captures this tracker, and the next bind replaces the listener.
        actionButton.setOnClickListener(tracker::onPartnersButtonClicked);
    }
}
