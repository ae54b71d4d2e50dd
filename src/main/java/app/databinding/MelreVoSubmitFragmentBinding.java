/*
 * Binds the purchase-date and partner step of a claim to a MelreVoSubmitViewModel. Unlike the
 * other claim pages, this class is both the binding and its own base, and it has an inflate
 * method. The constructor maps six views and exposes both input layouts and fields as public
 * fields. It also wires two click listeners that find the current model when clicked. A click on
 * the date field goes to onDateOfPurchaseClick, and the submit button goes to
 * onSubmitInquiryButtonClicked. Nothing is copied from the model to the views, so executeBindings
 * only clears the dirty bits.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.R;
import com.fendatia.BR;

/**
 * Binding of R.layout.missing_miles_submit_fragment, the second step of a missing-miles claim:
 * purchase date (picked in a dialog) and partner. Views: 0 root, 1 date layout, 2 date field,
 * 3 partner layout, 4 partner field, 5 submit.
 */
public class MelreVoSubmitFragmentBinding extends ViewDataBinding {
    /**
     * Private, so it is read through getViewModel and changed through setViewModel or setVariable.
     */
    @Nullable
    private app.melrevo.MelreVoSubmitViewModel viewModel;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout secondLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextMelreVoInformationPartner;
    @NonNull
    private final android.widget.Button submitButton;
    /**
     * -1 marks every bit dirty until the first pass. Bit 1 is the view model.
     */
    private long mDirtyFlags = -1L;

    public MelreVoSubmitFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: the root, two layout and field pairs, and the submit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private MelreVoSubmitFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. The views are kept here rather than passed to a base class.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        firstLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        firstLayout.setTag(null);
        firstInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        firstInput.setTag(null);
        secondLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        secondLayout.setTag(null);
        editTextMelreVoInformationPartner = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        editTextMelreVoInformationPartner.setTag(null);
        submitButton = (android.widget.Button) bindings[5];
        submitButton.setTag(null);
        // Clicking the date field calls the model, and nothing happens while no model is set.
        firstInput.setOnClickListener(view -> {
            app.melrevo.MelreVoSubmitViewModel model = this.viewModel;
            if (model != null) {
                model.onDateOfPurchaseClick(view);
            }
        });
        // Like the date listener, this reads the model at click time, so a later setViewModel
        // changes where the click goes.
        submitButton.setOnClickListener(view -> {
            app.melrevo.MelreVoSubmitViewModel model = this.viewModel;
            if (model != null) {
                model.onSubmitInquiryButtonClicked(view);
            }
        });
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
        if (BR.viewModel == variableId) {
            setViewModel((app.melrevo.MelreVoSubmitViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.melrevo.MelreVoSubmitViewModel viewModel) {
        // Writes the field before marking it dirty, so the requested pass sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that viewModel changed. The views themselves are not
        // touched.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public app.melrevo.MelreVoSubmitViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swaps the flags to zero under the lock, which is all a pass does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MelreVoSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the submit layout and creates the binding for it, with no binding component.
        // When attachToRoot is true, the view is added to root, so root must then be non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.missing_miles_submit_fragment, root, attachToRoot, null);
    }
}
