/*
 * Binds a RewardsCategoryViewModel2 to a category card. setViewModel stores the model, ORs in the
 * single dirty bit and requests a rebind. When a model is set, executeBindings clears the flag,
 * fills in the name, builds the product count text from the root's context, makes the link open
 * the category's details and hands the model's product list to RewardsProductsAdapter for the
 * recycler. The name and link views are private to this class, while the frame and recycler come
 * from the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.rewards.adapter.RewardsProductsAdapter;
import app.screens.RewardsCategoryViewModel2;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_category_view, a category card of the dream rewards list: its name,
 * the "view all products" link and a row of its first products. Views: 0 root, 1 name, 2 link,
 * 3 frame, 4 products.
 */
public class ImpressionsFrameBindingImpl extends ImpressionsFrameBinding {
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView viewProductsText;
    /**
     * Starts with every bit set so the card is bound on the first pass.
     */
    private long mDirtyFlags = -1L;

    public ImpressionsFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 name, 2 link, 3 frame, 4 recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ImpressionsFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame and recycler go up to the base, which exposes them as frame and
        // impressionsRecycler; the name and link are kept here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImpressionsRecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        viewProductsText = (TextView) bindings[2];
        viewProductsText.setTag(null);
        frame.setTag(null);
        impressionsRecycler.setTag(null);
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
        // Any id other than viewModel is rejected and the current model stays in place.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((RewardsCategoryViewModel2) variable);
        return true;
    }

    public void setViewModel(@Nullable RewardsCategoryViewModel2 viewModel) {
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
        final RewardsCategoryViewModel2 viewModel = this.viewModel;
        // A null model leaves the card showing its previous content, including the old click
        // target.
        if (viewModel == null) {
            return;
        }
        nameText.setText(viewModel.getName());
        // totalNumberProducts needs a Context to produce its text, taken here from the root view.
        viewProductsText.setText(viewModel.totalNumberProducts(getRoot().getContext()));
        viewProductsText.setOnClickListener(viewModel::goToCategoryDetails);
        // The list goes through the static adapter helper instead of being set on the recycler
        // here, so how items are shown is decided in RewardsProductsAdapter.
        RewardsProductsAdapter.setRewardsProducts(impressionsRecycler, viewModel.getRewardsProductsVMList());
    }
}
