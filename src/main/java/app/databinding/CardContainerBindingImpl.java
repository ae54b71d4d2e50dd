/*
 * Binds a ProductDetailsViewModel to a product card in a horizontal row and reuses the grid item's
 * ProductCardViews to reach the card's views. The original price layout is included as headerView,
 * a child binding with its own lifecycle. invalidateAll and hasPendingBindings pass through to
 * that child. executeBindings hands the model to both headerView and ProductCardViews, then runs
 * the child's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.fendatia.R;
import com.fendatia.BR;

import app.screens.ProductDetailsViewModel;

/**
 * Binding of R.layout.rewards_product_horizontal_item, a product card in a category row of the
 * dream rewards list. Same views and slots as the grid item (RewardsProductGridItemBindingImpl); the root is the
 * card.
 */
public class CardContainerBindingImpl extends CardContainerBinding {
    /**
     * Sized to match the eight binding slots passed to mapBindings.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(8);

    static {
        // The include sits inside the view in slot 5, and its binding lands in slot 6.
        INCLUDES.setIncludes(5, new String[]{"rewards_product_original_price"}, new int[]{6},
                new int[]{R.layout.rewards_product_original_price});
    }

    private final RewardsProductGridItemBindingImpl.ProductCardViews views;
    private long mDirtyFlags = -1L;

    public CardContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, null));
    }

    private CardContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RewardsProductOriginalPriceBinding) bindings[6], (CardView) bindings[0]);
        // Marks headerView as contained in this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(headerView);
        // ProductCardViews reads slots from the same array, so the slot layout must match the grid
        // item's.
        views = new RewardsProductGridItemBindingImpl.ProductCardViews(bindings);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card still counts as pending when only the included header has work.
        return headerView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        // The variable id is viewModel, but the value goes through setCardViewModel.
        setCardViewModel((ProductDetailsViewModel) variable);
        return true;
    }

    public void setCardViewModel(@Nullable ProductDetailsViewModel cardViewModel) {
        this.cardViewModel = cardViewModel;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags != 0) {
            // A null model is passed on to both the header and the card views as well.
            headerView.setViewModel(cardViewModel);
            views.bind(cardViewModel);
        }
        // This runs even when the card itself is clean, so header changes of its own are still
        // applied.
        executeBindingsOn(headerView);
    }
}
