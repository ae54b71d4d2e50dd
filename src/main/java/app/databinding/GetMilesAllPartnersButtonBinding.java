/*
 * Binds the all-partners button's click to the view model. setVariable accepts only BR.viewModel,
 * stores the model, marks the binding dirty and requests a rebind. executeBindings then replaces
 * the click listener. mDirty connects these steps with hasPendingBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import offers.partners.GetMilesPartnersVM;
import com.fendatia.BR;

/**
 * Binding of R.layout.get_miles_all_partners_button: the button (0, the root) that opens all
 * partners.
 */
public class GetMilesAllPartnersButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button allPartnersButton;

    @Bindable
    protected GetMilesPartnersVM mViewModel;

    /**
     * Starts false, and the constructor does not invalidate, so the first pass only comes after
     * setVariable or invalidateAll.
     */
    private boolean mDirty;

    public GetMilesAllPartnersButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        allPartnersButton = (Button) root;
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the stored model unchanged.
        if (variableId != BR.viewModel) {
            return false;
        }
        mViewModel = (GetMilesPartnersVM) variable;
        mDirty = true;
        notifyPropertyChanged(BR.viewModel);
        // Calls the base requestRebind directly, which schedules the pass that clears mDirty and
        // sets the listener.
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        final GetMilesPartnersVM viewModel = mViewModel;
        // A null model clears the listener. For example, setVariable(BR.viewModel, null) leads to
        // setOnClickListener(null), so clicks do nothing. Otherwise, each pass creates a new
        // method-reference listener tied to the model read here.
        allPartnersButton.setOnClickListener(viewModel == null ? null : viewModel::onAllPartnersClick);
    }
}
