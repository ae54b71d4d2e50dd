/*
 * Fills the menu button with the item's text, a right-hand icon and a right padding, and forwards
 * button taps to the item. setViewModel registers the item in local field slot 0. Any property
 * change the item then reports goes through onFieldChange, which raises the dirty bit and returns
 * true, and that schedules another executeBindings. The pass reads the whole item again, not only
 * the property that changed.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.more_item_view, one entry of the More menu (FAQ, terms, licences ...). The
 * item is observed. Views: 0 the button.
 */
public class MoreItemViewBindingImpl extends MoreItemViewBinding {
    private long mDirtyFlags = -1L;

    public MoreItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private MoreItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the slot that setViewModel registers the item in.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[0]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[0]).setTag(null);
        button.setOnClickListener(view -> {
            app.more.MoreMenuItem model = this.viewModel;
            if (model != null) {
                model.onItemClick(view);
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
        // 202 is the viewModel variable
        if (202 == variableId) {
            setViewModel((app.more.MoreMenuItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.more.MoreMenuItem viewModel) {
        // Registration comes before the field is assigned; passing null drops the observation of
        // the previous item.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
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
        app.more.MoreMenuItem model = this.viewModel;
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        TextViewBindingAdapter.setText(button, model.getItemText());
        // Only the end drawable is set; start, top and bottom are cleared to null on each pass,
        // and the icon is resolved with the root view's context.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, model.getIcon(getRoot().getContext()), null);
        // Left, top and bottom padding are read back from the button, so only the right edge
        // changes; View.setPadding takes the value from getRightPadding as pixels.
        button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), model.getRightPadding(), button.getPaddingBottom());
    }
}
