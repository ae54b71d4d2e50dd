/*
 * Declares the title and body text views of a partner terms layout and a bindable
 * PartnerTermsScreen slot. A concrete subclass passes the views in and implements setViewModel,
 * and getViewModel reads the slot back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnerTermsScreen;

/**
 * Base of R.layout.partners_term_condition_fragment: the partner's name over its terms, bound to
 * the partner's terms screen model by OfferPartnerBinding.
 */
public abstract class TitleBodyBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;

    @Bindable
    protected PartnerTermsScreen mViewModel;

    /**
     * Also takes a divider view, but keeps only the title and body views as fields.
     */
    protected TitleBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, TextView bodyView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public abstract void setViewModel(@Nullable PartnerTermsScreen viewModel);

    /**
     * Null until a subclass has assigned mViewModel.
     */
    @Nullable
    public PartnerTermsScreen getViewModel() {
        return mViewModel;
    }
}
