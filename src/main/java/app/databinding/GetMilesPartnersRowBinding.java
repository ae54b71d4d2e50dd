/*
 * Shows up to three partner names from the view model in three text views, and hides each view
 * whose name is missing. setVariable stores the view model, marks the binding dirty and requests a
 * rebind. executeBindings then clears the flag and asks the view model for names 0 to 2. Changes
 * inside the view model are not observed, so new names appear only after another setVariable or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import offers.partners.GetMilesPartnersVM;
import com.fendatia.BR;

/**
 * Binding of R.layout.get_miles_partners_row: the offers tab's featured partners, one name each.
 * Views: 0 root, 1 to 3 the partners.
 */
public class GetMilesPartnersRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstPartner;
    @NonNull
    public final TextView secondPartner;
    @NonNull
    public final TextView thirdPartner;

    @Bindable
    protected GetMilesPartnersVM mViewModel;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public GetMilesPartnersRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root and 1 to 3 are the partner views that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private GetMilesPartnersRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        firstPartner = (TextView) bindings[1];
        secondPartner = (TextView) bindings[2];
        thirdPartner = (TextView) bindings[3];
        // The tags that mapBindings used to find these views are cleared once the fields hold
        // them.
        firstPartner.setTag(null);
        secondPartner.setTag(null);
        thirdPartner.setTag(null);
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
        // Any other id returns false, which tells the caller the variable was not handled.
        if (variableId != BR.viewModel) {
            return false;
        }
        // A variable of another type fails here with a ClassCastException.
        mViewModel = (GetMilesPartnersVM) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change notifications, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the view model is read, so a change that arrives during
            // the pass stays pending for the next one.
            mDirtyFlags = 0L;
        }
        GetMilesPartnersVM viewModel = mViewModel;
        TextView[] rows = {firstPartner, secondPartner, thirdPartner};
        for (int i = 0; i < rows.length; i++) {
            // Example: names for 0 and 1 and null for 2 leave the third view GONE. A null view
            // model hides all three.
            String name = viewModel == null ? null : viewModel.getPartnerName(i);
            rows[i].setText(name);
            rows[i].setVisibility(name == null ? View.GONE : View.VISIBLE);
        }
    }
}
