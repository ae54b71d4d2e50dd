/*
 * Drives the account lock row from an observed AccountLockViewModel: padlock icon, a switch whose
 * checked, enabled, clickable and visible states come from the model, a progress indicator, a
 * retry button and the root's top margin. setViewModel registers the model and sets the single
 * dirty bit, model property changes set it again through onFieldChange, and executeBindings
 * applies every value in one pass. Switch toggles and retry taps go to the model set at that
 * moment.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.accountlock.AccountLockViewModel;
import app.binding.adapters.ViewBindingAdapters;
import com.fendatia.BR;

/**
 * Binding of R.layout.more_account_lock_item_view, the cash lock switch (a row of the More list and
 * the highlight dialog). The view model is observed. Views: 0 root (placed topMargin below its
 * parent's top), 1 padlock, 2 switch, 3 progress, 4 retry.
 */
public class SwitchSettingBinding extends ViewDataBinding {
    @Nullable
    private app.accountlock.AccountLockViewModel viewModel;
    @NonNull
    private final ImageView lockIcon;
    /**
     * Public, unlike the other views, so callers can reach the switch directly.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat lockSwitch;
    @NonNull
    private final ProgressBar progress;
    @NonNull
    private final TextView retryButton;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to bit 1, the only
     * bit used.
     */
    private long mDirtyFlags = -1L;

    public SwitchSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SwitchSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, filled by setViewModel.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        lockIcon = (ImageView) bindings[1];
        lockIcon.setTag(null);
        lockSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        lockSwitch.setTag(null);
        progress = (ProgressBar) bindings[3];
        progress.setTag(null);
        retryButton = (TextView) bindings[4];
        retryButton.setTag(null);
        retryButton.setOnClickListener(view -> {
            app.accountlock.AccountLockViewModel model = this.viewModel;
            if (model != null) {
                model.onRetryClick(view);
            }
        });
        // The listener reads the field when it fires, so it follows whatever model is set; with
        // none, toggles are dropped.
        lockSwitch.setOnCheckedChangeListener((button, checked) -> {
            AccountLockViewModel model = viewModel;
            if (model != null) {
                model.onCheckedChanged(button, checked);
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
            setViewModel((app.accountlock.AccountLockViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.accountlock.AccountLockViewModel viewModel) {
        // Moves observation from the previous model to this one; a null model just stops
        // observing.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public app.accountlock.AccountLockViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of the observed view model rebinds the views
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.accountlock.AccountLockViewModel model = this.viewModel;
        // Without a model nothing is written, so the views keep their earlier state.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        // The margin changes only when the root already has margin-capable layout params; null
        // params fail the instanceof test and the margin is skipped.
        if (getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getRoot().getLayoutParams()).topMargin = model.getTopMargin();
        }
        ViewBindingAdapters.setImageViewResource(lockIcon, model.getLockIcon());
        // setChecked notifies the listener set in the constructor when the checked state changes,
        // so a value coming from the model is also reported back to it through onCheckedChanged.
        lockSwitch.setChecked(model.isLocked());
        lockSwitch.setEnabled(model.isLockEnabled());
        lockSwitch.setClickable(model.isSwitchClickable());
        // These visibility getters return View visibility constants that are applied directly.
        lockSwitch.setVisibility(model.getSwitchButtonVisibility());
        progress.setVisibility(model.getLoadingIndicatorVisibility());
        retryButton.setVisibility(model.getRetryButtonVisibility());
    }
}
