/*
 * Binds one sub-category row to a SubCategoryItem. Setting the view model through setVariable or
 * setViewModel raises a dirty bit and requests a rebind. executeBindings then clears the bit,
 * copies the item's icon URL and name into the views, and makes a tap on the whole row call the
 * item's onSubCategoryClick. The dirty flag is only read or written while synchronized on the
 * binding itself. A null view model leaves the views as they were.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.SubCategoryItem;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_subcategory_item, one sub-category: its icon and name; a tap opens
 * its products. Views: 0 root, 1 icon, 2 name.
 */
public class DetailBindingImpl extends DetailBinding {
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView nameView;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll; any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        nameView = (TextView) bindings[2];
        nameView.setTag(null);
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
        // Any id other than the view model id is refused with false, and the variable stays unset.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((SubCategoryItem) variable);
        return true;
    }

    public void setViewModel(@Nullable SubCategoryItem viewModel) {
        this.viewModel = viewModel;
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
        final SubCategoryItem viewModel = this.viewModel;
        if (viewModel != null) {
            getRoot().setOnClickListener(viewModel::onSubCategoryClick);
            ViewBindingAdapters.setImageUrl(iconView, viewModel.getIconUrl());
            nameView.setText(viewModel.getName());
        }
    }
}
