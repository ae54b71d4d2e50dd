/*
 * Declares the views of the partner offers screen: a content-state view, a frame container and an
 * impressions recycler view. It also holds a bindable PartnerOffersViewModel slot that a concrete
 * subclass fills through setViewModel. inflate creates the binding from the layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;

import partner.offers.ui.PartnerOffersViewModel;

/**
 * Base of R.layout.digital_offers_fragment: one partner's offers on the card, bound to its
 * PartnerOffersViewModel.
 */
public abstract class DigitalOffersFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ContentStateView contentState;
    @NonNull
    public final FrameLayout containerView;
    @NonNull
    public final ImpressionsRecyclerView offersList;

    @Bindable
    protected PartnerOffersViewModel mViewModel;

    protected DigitalOffersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentStateView contentState, FrameLayout containerView, ImpressionsRecyclerView offersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentState = contentState;
        this.containerView = containerView;
        this.offersList = offersList;
    }

    public abstract void setViewModel(@Nullable PartnerOffersViewModel viewModel);

    @Nullable
    public PartnerOffersViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself; the concrete class returned comes from the data binding mapper for this
     * layout.
     */
    @NonNull
    public static DigitalOffersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.digital_offers_fragment, null, false);
    }
}
