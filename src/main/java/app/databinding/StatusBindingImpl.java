/*
 * Shows cash and dream balance texts, an optional error text with a retry button, and an arrow
 * icon, all read from an observed BalancePreferenceViewModel. setViewModel registers the model and
 * sets the single dirty bit; any property change of the model sets the same bit through
 * onFieldChange, and executeBindings clears it and rewrites every view in one pass. Taps on the
 * root and on retry go to whichever model is set at the moment of the tap.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import com.fendatia.BR;

/**
 * Binding of R.layout.more_balance_preference_card, the More row with the cash/dream split. The
 * view model is observed. Views: 0 root (opens the balance preference), 1 cash share, 2 dream share,
 * 3 no-data text, 4 retry, 5 arrow.
 */
public class StatusBindingImpl extends StatusBinding {
    @NonNull
    private final TextView cashText;
    @NonNull
    private final TextView dreamText;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final TextView retryButton;
    @NonNull
    private final ImageView arrowIcon;
    /**
     * Starts at -1, all bits set, so a pass is pending from creation; invalidateAll then narrows
     * it to bit 1, the only bit any method uses.
     */
    private long mDirtyFlags = -1L;

    public StatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots found by binding tags rather than ids, hence the null id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private StatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setViewModel fills as slot 0.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        cashText = (TextView) bindings[1];
        cashText.setTag(null);
        dreamText = (TextView) bindings[2];
        dreamText.setTag(null);
        errorText = (TextView) bindings[3];
        errorText.setTag(null);
        retryButton = (TextView) bindings[4];
        retryButton.setTag(null);
        arrowIcon = (ImageView) bindings[5];
        arrowIcon.setTag(null);
        ((View) bindings[0]).setOnClickListener(view -> {
            // Reads the field at tap time, so a model set later is used without re-attaching the
            // listener; with no model the tap does nothing.
            app.more.BalancePreferenceViewModel model = this.viewModel;
            if (model != null) {
                model.goToBalancePreference(view);
            }
        });
        retryButton.setOnClickListener(view -> {
            app.more.BalancePreferenceViewModel model = this.viewModel;
            if (model != null) {
                model.onRetryClick(view);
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
            setViewModel((app.more.BalancePreferenceViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.more.BalancePreferenceViewModel viewModel) {
        // Stops observing the previous model and starts observing this one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of the observed view model rebinds the views
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Returning true makes the superclass schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock before the views are touched, so a
            // change arriving during the pass sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.more.BalancePreferenceViewModel model = this.viewModel;
        // With no model the views keep whatever they last showed.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        TextViewBindingAdapter.setText(cashText, model.getFormattedCashBalance());
        TextViewBindingAdapter.setText(dreamText, model.getFormattedDreamBalance());
        String errorInfo = model.getErrorInfoText();
        TextViewBindingAdapter.setText(errorText, errorInfo);
        // Hidden only for a null text; an empty string still makes the view visible.
        errorText.setVisibility(errorInfo == null ? View.GONE : View.VISIBLE);
        retryButton.setVisibility(model.isRetryButtonVisible() ? View.VISIBLE : View.GONE);
        // The icon value goes to a shared adapter that sets the image from it.
        ViewBindingAdapters.setImageViewResource(arrowIcon, model.getMoreBalancePreferenceCardIcon());
    }
}
