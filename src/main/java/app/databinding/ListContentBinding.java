/*
 * Binds a BrivaTixViewModel to a section: the title text, a view-all click handler and the
 * horizontal list's adapter. setViewModel registers the model as observed local field 0, stores
 * it, sets the dirty bit and requests a rebind. When the observed model reports a change,
 * onFieldChange sets the bit again and returns true so the base schedules a rebind.
 * executeBindings clears the flag and, if a model is set, pushes the title, the click handler and
 * the adapter into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.BrivaTixViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.cash_rewards_category_view: a section of the cash-rewards tab. Views: 0
 * root, 1 title, 2 view-all link, 3 horizontal list of the section's items.
 */
public class ListContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView viewAllView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected BrivaTixViewModel mViewModel;

    /**
     * All bits set so the section is bound on its first pass.
     */
    private long mDirtyFlags = -1L;

    public ListContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot that setViewModel registers the model in.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        viewAllView = (TextView) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        titleView.setTag(null);
        viewAllView.setTag(null);
        recyclerView.setTag(null);
        // The layout manager is set once here, horizontal and not reversed; executeBindings only
        // swaps adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public BrivaTixViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable BrivaTixViewModel viewModel) {
        // Registering before storing moves observation from the old model to the new one; a null
        // model drops the registration.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        setViewModel((BrivaTixViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the model reports, whatever its fieldId, marks the whole binding dirty.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Returning true tells the base that a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        final BrivaTixViewModel viewModel = mViewModel;
        // A null model leaves the title, listener and adapter as they were.
        if (viewModel == null) {
            return;
        }
        titleView.setText(viewModel.getTitle());
        viewAllView.setOnClickListener(viewModel::onViewAllClick);
        // Compared by reference so an unchanged adapter is not set again, which would make the
        // RecyclerView discard and rebind its item views.
        if (recyclerView.getAdapter() != viewModel.getBrivaTixListAdapter()) {
            recyclerView.setAdapter(viewModel.getBrivaTixListAdapter());
        }
    }
}
