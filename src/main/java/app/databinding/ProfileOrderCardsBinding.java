/*
 * Binds a CardActionsViewModel to two buttons: the order-cards button calls onOrderCardsClick and
 * the lost-or-stolen button calls onStolenCardClick. Both click listeners are attached once in the
 * constructor and look up the current view model at click time. Setting a new model therefore
 * changes what a click reaches without any rebind. The dirty flags only track whether a pass is
 * pending, and executeBindings reads nothing from the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.R;
import com.fendatia.BR;

/**
 * Binding of R.layout.profile_order_cards_fragment, the screen that orders new cards or reports a
 * lost or stolen card. Views: 0 root, 1 order cards, 2 lost or stolen card.
 */
public class ProfileOrderCardsBinding extends ViewDataBinding {
    @Nullable
    private app.cards.CardActionsViewModel viewModel;
    @NonNull
    private final android.widget.Button orderCardsButton;
    @NonNull
    private final android.widget.Button stolenCardButton;
    /**
     * Starts at -1 so that hasPendingBindings reports true before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ProfileOrderCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProfileOrderCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        orderCardsButton = (android.widget.Button) bindings[1];
        orderCardsButton.setTag(null);
        stolenCardButton = (android.widget.Button) bindings[2];
        stolenCardButton.setTag(null);
        orderCardsButton.setOnClickListener(view -> {
            app.cards.CardActionsViewModel model = this.viewModel;
            // A click made while no model is set is dropped.
            if (model != null) {
                model.onOrderCardsClick(view);
            }
        });
        stolenCardButton.setOnClickListener(view -> {
            app.cards.CardActionsViewModel model = this.viewModel;
            if (model != null) {
                model.onStolenCardClick(view);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 1 is the only bit this class ever sets.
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
        if (BR.viewModel == variableId) {
            setViewModel((app.cards.CardActionsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.cards.CardActionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public app.cards.CardActionsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. The listeners already read the model themselves, so there is
        // nothing to push to the views.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ProfileOrderCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, without attaching and with a null binding component, so the
        // caller must add the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_order_cards_fragment, null, false, null);
    }
}
