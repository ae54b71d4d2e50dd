/*
 * Maps the layout's two tagged views, keeps one ProductInfoViewModel, and copies its text into the
 * text view on each binding pass. Setting the model marks the single dirty bit and asks for a
 * rebind; executeBindings clears the bit and writes the text. No observable fields are registered,
 * so later changes inside the model reach the view only after the model is set again or
 * invalidateAll runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.core.ui.contentstate.view.ContentStateView;

import app.screens.ProductInfoViewModel;

/**
 * Binding of R.layout.rewards_product_info_fragment, one text section of a product (description,
 * specifications or terms). Views: 0 content state (root), 1 text.
 */
public class RewardsProductInfoFragmentBindingImpl extends RewardsProductInfoFragmentBinding {
    @NonNull
    private final TextView infoText;
    /**
     * Starts with every bit set so hasPendingBindings reports true before the first pass; only bit
     * 1 is used afterwards.
     */
    private long mDirtyFlags = -1L;

    public RewardsProductInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RewardsProductInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the model is observed, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0, (ContentStateView) bindings[0]);
        contentStateView.setTag(null);
        infoText = (TextView) bindings[1];
        infoText.setTag(null);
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
        if (variableId != 202) {
            return false;
        }
        setViewModel((ProductInfoViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ProductInfoViewModel viewModel) {
        mViewModel = viewModel;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // With a null model the text view keeps whatever it showed last; the text is not cleared.
        if (mViewModel != null) {
            infoText.setText(mViewModel.getText());
        }
    }
}
