/*
 * Abstract binding for a FAQ screen with a content-state view, a RecyclerView and a bindable
 * MoreFaqViewModel. inflate(inflater) forwards to the two-argument form with the default binding
 * component. That form inflates more_faq_fragment without a parent and unattached. setViewModel is
 * left to a concrete subclass, and getViewModel reads the protected field, which is null until the
 * subclass assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.MoreFaqViewModel;
import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

public abstract class MoreFaqFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ContentStateView contentStateView;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected MoreFaqViewModel viewModel;

    protected MoreFaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentStateView contentStateView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentStateView = contentStateView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MoreFaqViewModel viewModel);

    @NonNull
    public static MoreFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root gets no container layout params when it is inflated, so the
        // caller has to place it in a view hierarchy.
        return ViewDataBinding.<MoreFaqFragmentBinding>inflateInternal(inflater, R.layout.more_faq_fragment, null, false, component);
    }


    @Nullable
    public MoreFaqViewModel getViewModel() {
        return viewModel;
    }
}
