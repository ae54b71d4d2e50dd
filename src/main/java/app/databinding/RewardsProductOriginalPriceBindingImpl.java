/*
 * Binds a ProductDetailsViewModel to the root text view, writing the original price as text and
 * the model's visibility value to the view. A new model sets the one dirty bit, notifies the
 * viewModel property and schedules a pass; executeBindings then clears the bit and reads the model
 * once. The model itself is not observed, so its later changes appear only after another set or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.ProductDetailsViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_product_original_price, the struck-through regular price of a
 * product card, shown while the product is on sale. Views: 0 the text (root).
 */
public class RewardsProductOriginalPriceBindingImpl extends RewardsProductOriginalPriceBinding {
    private long mDirtyFlags = -1L;

    public RewardsProductOriginalPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RewardsProductOriginalPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is itself the bound text view, so bindings[0] fills the superclass field.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        textView.setTag(null);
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
        setViewModel((ProductDetailsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailsViewModel viewModel) {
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
        ProductDetailsViewModel viewModel = this.viewModel;
        // A null model skips both writes, leaving the text and visibility as they were.
        if (viewModel != null) {
            // The price goes through String.valueOf, so it is shown without any formatting applied
            // in this class.
            textView.setText(String.valueOf(viewModel.getOriginalPrice()));
            textView.setVisibility(viewModel.getOriginalPriceVisibility());
        }
    }
}
