/*
 * Binds the sort card, mapping four view slots: the root in 0, the card container in 1, the close
 * button in 2 and the list in 3, with the container and list handed to the base class. A
 * SortOptionsScreen set through setVariable or setViewModel sets bit 1 and requests a rebind.
 * executeBindings then points the close button at the screen's onCloseClick.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.SortOptionsScreen;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_sorting_fragment, the sort card over a dimmed screen: its close
 * button and the list of choices. Views: 0 root, 1 card, 2 close, 3 list.
 */
public class RecyclerListBindingImpl extends RecyclerListBinding {
    @NonNull
    private final View closeButton;
    /**
     * Starts at -1 so the binding counts as pending from creation; the constructor's invalidateAll
     * then sets it to 1, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public RecyclerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        listContainer.setTag(null);
        closeButton = (View) bindings[2];
        closeButton.setTag(null);
        recyclerView.setTag(null);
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
        setViewModel((SortOptionsScreen) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SortOptionsScreen viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        final SortOptionsScreen viewModel = mViewModel;
        // With no screen, the close button keeps any listener from an earlier pass; otherwise each
        // pass makes a new method-reference listener.
        if (viewModel != null) {
            closeButton.setOnClickListener(viewModel::onCloseClick);
        }
    }
}
