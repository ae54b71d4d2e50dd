/*
 * Keeps the dream tab's title and balance text in step with a CashMilesBalanceViewModel.
 * setViewModel registers the model as observed slot 0 and sets the single dirty bit, and any
 * change the model reports sets the same bit. executeBindings then clears the bit and writes the
 * title, the balance text and the balance colour. Because there is only one bit, every rebind
 * rewrites all three values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import app.screens.CashMilesBalanceViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_dream_tab_new, the dream tab of the rewards screen: its title and the
 * dream balance in the balance colour. Views: 0 root, 1 icon, 2 title, 3 balance.
 */
public class RewardsDreamTabNewBindingImpl extends RewardsDreamTabNewBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public RewardsDreamTabNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots found by tag; there are no includes and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RewardsDreamTabNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the view model; the icon is only stored and
        // executeBindings never touches it.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, because bit 1 is the only flag this class uses.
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
        // Any other id returns false and leaves the model unchanged.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((CashMilesBalanceViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CashMilesBalanceViewModel viewModel) {
        // Re-registering slot 0 drops the old model's change notifications.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Any change of the view model (notifyChange) rebinds both texts. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // localFieldId and fieldId are ignored; true tells the framework that a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so any call rewrites everything.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        CashMilesBalanceViewModel viewModel = this.viewModel;
        // With a null model the views keep their last values.
        if (viewModel != null) {
            titleText.setText(viewModel.getDreamTabTitle());
            subtitleText.setText(viewModel.getDreamBalance());
            // getDreamBalanceColor is treated as a colour resource id and resolved through the
            // root's context on every rebind.
            subtitleText.setTextColor(ContextCompat.getColor(getRoot().getContext(), viewModel.getDreamBalanceColor()));
        }
    }
}
