/*
 * Shows a HeaderItem's title in the rewards header. The view model arrives through setVariable or
 * setViewModel, which mark the binding dirty and request a rebind; executeBindings then clears the
 * flag and writes the title. The divider is only stored and untagged, and no value is bound to it.
 * Nothing is observed, so onFieldChange never triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.HeaderItem;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_header_view, the title of the dream rewards list over a divider.
 * Views: 0 root, 1 title, 2 divider.
 */
public class DividerBindingImpl extends DividerBinding {
    /**
     * Starts with all bits set, so a pending rebind is reported before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the title and slot 2 the divider, in the order the parent constructor
        // takes them.
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        titleView.setTag(null);
        dividerView.setTag(null);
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
        setViewModel((HeaderItem) variable);
        return true;
    }

    public void setViewModel(@Nullable HeaderItem viewModel) {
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
        // A null view model skips the update, so the last title stays on screen.
        if (mViewModel != null) {
            titleView.setText(mViewModel.getTitle());
        }
    }
}
