/*
 * Shows an icon, a title and a text taken from the view model in one row. setViewModel sets bit
 * 0x1 and invalidateAll sets 0x2, each under the instance lock and each followed by a rebind
 * request; executeBindings takes and clears the flags, then writes all three views when either bit
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.region.IconTitleText;
import com.fendatia.BR;

public class IconTitleItemBinding extends SingleValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray sparseIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView textView;

    /**
     * Starts at -1 so every bit is set and the first pass writes the views.
     */
    private long dirtyFlags = -1L;

    public IconTitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            // Copying and clearing in one locked step means a setViewModel made during this pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // view model data
        int iconRes = 0;
        String title = null;
        String text = null;

        // Read once into a local; the 0x3 mask catches both bits, e.g. 0x1 & 0x3 = 0x1 after
        // setViewModel.
        final IconTitleText viewModel = this.viewModel;

        // check dirty flag
        boolean dirty = (dirtyFlags & 0x3L) != 0;

        // check dirty flag
        if (dirty && viewModel != null) {
            // retrieve data from view model
            iconRes = viewModel.getIcon();
            text = viewModel.getText();
            title = viewModel.getTitle();
        }

        // With a null view model the defaults (icon 0, null title and text) are still passed to
        // the views.
        if (dirty) {
            // push values to the view
            ViewBindingAdapters.setImageViewResource(iconView, iconRes);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable IconTitleText viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private IconTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it is stored, the root is then tied to this binding, and
        // invalidateAll queues the first full pass.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IconTitleText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
