/*
 * Abstract base of the balance preference screen. It exposes only the ContentStateView and a
 * bindable BalancePreferenceViewModel that a subclass stores through setViewModel. inflate creates
 * the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

import app.account.balancepreference.BalancePreferenceViewModel;

/**
 * Binding of R.layout.balance_preference_fragment, the screen that splits earnings between the
 * cash and dream balances.
 */
public abstract class BalanceFragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final ContentStateView contentStateView;

    @Bindable
    protected BalancePreferenceViewModel viewModel;

    protected BalanceFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentStateView contentStateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentStateView = contentStateView;
    }

    /**
     * Implementations store the model that getViewModel then returns.
     */
    public abstract void setViewModel(@Nullable BalancePreferenceViewModel viewModel);

    @Nullable
    public BalancePreferenceViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BalanceFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout params until someone
        // adds it to a container. The null component selects the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.balance_preference_fragment, null, false, null);
    }
}
