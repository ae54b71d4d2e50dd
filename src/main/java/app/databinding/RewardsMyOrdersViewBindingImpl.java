/*
 * Fills the my-orders card's title, description and button from a MyOrdersFeedCard and sends
 * button clicks to the card's onActionClick. The model is stored but not observed: setViewModel
 * sets the single dirty bit and requests a rebind. Only another setViewModel or invalidateAll
 * refreshes the views, since onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.MyOrdersFeedCard;

/**
 * Binding of R.layout.rewards_my_orders_view, the "my orders" card of the dream rewards list.
 * Views: 0 root, 1 title, 2 description, 3 button.
 */
public class RewardsMyOrdersViewBindingImpl extends RewardsMyOrdersViewBinding {
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final Button actionButton;
    /**
     * Starts with every bit set; invalidateAll in the constructor resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RewardsMyOrdersViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three tagged children, with no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RewardsMyOrdersViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because setViewModel never calls updateRegistration.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        descriptionView = (TextView) bindings[2];
        descriptionView.setTag(null);
        actionButton = (Button) bindings[3];
        actionButton.setTag(null);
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
        // 202 is the only variable id this binding accepts.
        if (variableId != 202) {
            return false;
        }
        setViewModel((MyOrdersFeedCard) variable);
        return true;
    }

    public void setViewModel(@Nullable MyOrdersFeedCard viewModel) {
        // Stored without registration, so later changes inside the card do not trigger a rebind.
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
            // The flags are cleared without being checked, since there is one bit and one set of
            // expressions.
            mDirtyFlags = 0L;
        }
        final MyOrdersFeedCard viewModel = mViewModel;
        // With a null card, the texts and the click listener keep their previous values.
        if (viewModel != null) {
            titleView.setText(viewModel.getTitle());
            descriptionView.setText(viewModel.getDescription());
            actionButton.setText(viewModel.getActionTitle());
            // The method reference captures this card, so a click reaches the card that was bound
            // at the time of this pass.
            actionButton.setOnClickListener(viewModel::onActionClick);
        }
    }
}
