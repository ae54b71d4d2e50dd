/*
 * Shows the address-verification screen from an AddressVerifyViewModel. setViewModel registers the
 * model as observed field 0, so its change notifications reach onFieldChange, which marks the
 * binding dirty. executeBindings then sets the label's text and colour, the address text and the
 * primary button's text. One boolean flag, guarded by the instance lock, tracks whether a pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;
import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

import miviren.AddressVerifyViewModel;

/**
 * Binding of R.layout.verify_your_address_fragment: 1 address label (text and colour), 2 the
 * address, 3 the primary button (order the card, or add an address while there is none).
 */
public class VerifyAddressBindingImpl extends VerifyAddressBinding {
    /**
     * Views that have an id but no binding tag are found through this map; mapBindings places them
     * at indexes 4 to 6, after the tagged views 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.verify_address_icon, 4);
        sViewsWithIds.put(R.id.verify_address_secondary_button, 5);
        sViewsWithIds.put(R.id.verify_address_container, 6);
    }

    @NonNull
    private final TextView mAddressLabel;
    private boolean mDirty = true;

    public VerifyAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VerifyAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot for the view model. The views go to the base
        // class in its own parameter order, not in index order.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (Button) bindings[3], (Button) bindings[5],
                (LinearLayout) bindings[6], (TextView) bindings[2], (ContentStateView) bindings[0]);
        mAddressLabel = (TextView) bindings[1];
        mAddressLabel.setTag(null);
        messageView.setTag(null);
        primaryButton.setTag(null);
        contentStateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((AddressVerifyViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AddressVerifyViewModel viewModel) {
        // Registering moves the change listener from the old model to the new one; a null model
        // just unregisters.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model's notifyChange / notifyPropertyChanged rebind the screen
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change arriving mid-pass marks the binding
            // dirty again and is bound next time.
            mDirty = false;
        }
        AddressVerifyViewModel model = mViewModel;
        if (model == null) {
            return;
        }
        String address = model.getAddress();
        mAddressLabel.setText(model.getAddressLabel());
        // getAddressLabelTextColor is a colour resource id, resolved to a colour against the root
        // view's context.
        mAddressLabel.setTextColor(ContextCompat.getColor(getRoot().getContext(), model.getAddressLabelTextColor()));
        messageView.setText(address);
        // A null or empty address selects the add-address text; any other string, even one of only
        // spaces, selects the order-cards text.
        boolean noAddress = address == null || address.isEmpty();
        primaryButton.setText(noAddress ? model.getAddMyAddressButtonText() : model.getOrderCardsButtonText());
    }
}
