/*
 * Binds a ProductDetailsViewModel to a product grid card and to its included original-price
 * layout. The constructor passes the include's binding to the base class, registers it as
 * contained, and gathers the card's own views into a ProductCardViews helper. A new model sets the
 * single dirty bit; executeBindings then hands the model to the include and to the helper, and
 * always finishes by running the include's own bindings. The model is not observed, so only
 * setViewModel or invalidateAll triggers a refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.R;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.ProductDetailsViewModel;

/**
 * Binding of R.layout.rewards_product_grid_item, a product of a category's grid: image, tag,
 * name, price (and the struck-through regular price, included), or "out of stock". Views: 0 root,
 * 1 image, 2 tag, 3 name, 4 price, 5 price row holding the include (6), 7 out of stock.
 */
public class RewardsProductGridItemBindingImpl extends RewardsProductGridItemBinding {
    /**
     * Eight slots cover the root, six tagged views and the include's binding in slot 6.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(8);

    static {
        // The include sits inside the slot-5 row; mapBindings stores its child binding, not a
        // View, at slot 6.
        INCLUDES.setIncludes(5, new String[]{"rewards_product_original_price"}, new int[]{6},
                new int[]{R.layout.rewards_product_original_price});
    }

    private final ProductCardViews views;
    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RewardsProductGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, null));
    }

    private RewardsProductGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RewardsProductOriginalPriceBinding) bindings[6]);
        // Marks the include as a child of this binding.
        setContainedBinding(includedLayout);
        views = new ProductCardViews(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The include is invalidated too, so its own bindings are redone in the next pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for the card.
        return includedLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 202) {
            return false;
        }
        setViewModel((ProductDetailsViewModel) variable);
        return true;
    }

    /**
     * No updateRegistration call, so field changes inside the model do not trigger rebinds.
     */
    public void setViewModel(@Nullable ProductDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0) {
            // The model is set before executeBindingsOn below, so the include binds it in this
            // same pass.
            includedLayout.setViewModel(viewModel);
            views.bind(viewModel);
        }
        // Runs even when the card itself was not dirty, so the include's own pending changes are
        // still applied.
        executeBindingsOn(includedLayout);
    }

    /**
     * The views a product card binds, in the slots both product card layouts use: 0 root (click),
     * 1 image, 2 tag, 3 name, 4 price, 7 out of stock.
     */
    static final class ProductCardViews {
        private final View root;
        private final ImageView image;
        private final TextView tag;
        private final TextView name;
        private final TextView price;
        private final TextView outOfStock;

        ProductCardViews(Object[] bindings) {
            root = (View) bindings[0];
            image = (ImageView) bindings[1];
            tag = (TextView) bindings[2];
            name = (TextView) bindings[3];
            price = (TextView) bindings[4];
            outOfStock = (TextView) bindings[7];
            // Clears the tag on every View slot; the binding held in slot 6 fails the instanceof
            // check and is skipped.
            for (int i = 0; i < bindings.length; i++) {
                if (bindings[i] instanceof View) {
                    ((View) bindings[i]).setTag(null);
                }
            }
        }

        void bind(@Nullable ProductDetailsViewModel viewModel) {
            if (viewModel == null) {
                // A null model leaves the whole card as it was.
                return;
            }
            root.setOnClickListener(viewModel::onClickItem);
            ViewBindingAdapters.setImageUrl(image, viewModel.getPrimaryImageUrl());
            tag.setText(viewModel.getTag());
            tag.setVisibility(viewModel.getTagVisibility());
            // Background and text colour are applied only when non-null, so a null keeps whatever
            // the view last showed, which may come from an earlier model.
            if (viewModel.getTagBackground() != null) {
                tag.setBackground(viewModel.getTagBackground());
            }
            if (viewModel.getTagTextColor() != null) {
                tag.setTextColor(viewModel.getTagTextColor());
            }
            name.setText(viewModel.getName());
            // String.valueOf shows the raw value with no currency sign or digit grouping.
            price.setText(String.valueOf(viewModel.getFinalPrice()));
            // Price and out-of-stock label exclude each other: when isOutOfStock is true only the
            // label shows, and when it is false only the price shows.
            price.setVisibility(viewModel.isOutOfStock() ? View.GONE : View.VISIBLE);
            outOfStock.setVisibility(viewModel.isOutOfStock() ? View.VISIBLE : View.GONE);
        }
    }
}
