/*
 * Keeps a collector-details screen in step with a MelreVoAmountViewModel. It shows the view
 * model's collector number and email in two TextViews and sends the continue button's clicks back
 * to the view model. setViewModel registers the view model as observed field 0, marks it dirty and
 * requests a rebind. executeBindings later reads the view model and writes the views. A dirty-flag
 * long, guarded by synchronized blocks, is shared by the setters, the change callback and
 * executeBindings: bit 0x1 means a new or wholly changed view model, and 0x2 means a full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

/**
 * Binds a MelreVoAmountViewModel to the collector number, the email and the continue button's
 * click handler.
 */
public class CollectorDetailsBinding extends MelreVoInformationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The amount input layout and edit text carry no binding tag, so they are found by
        // resource id and placed in slots 4 and 5; slots 0 to 3 hold the tagged views.
        viewsWithIds.put(R.id.inputLayout_missing_miles_amount, 4);
        viewsWithIds.put(R.id.editText_missing_miles_information_amount, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2, so the
     * first executeBindings writes all views.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView collectorsNumberView;
    @NonNull
    private final android.widget.TextView emailView;
    private ContinueClickListener continueClickListener;
    @NonNull
    private final android.widget.Button continueButton;
    public CollectorDetailsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills a six-slot array, one entry per bound view, which the private
        // constructor unpacks by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewsWithIds));
    }
    private CollectorDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 declares one observed local field, the view model registered at id 0 in
        // setViewModel.
        super(component, root, 1
            , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[0]
            , (com.fendatia.core.ui.view.CoreEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view; the same is done for each bound
        // view below.
        this.contentStateView.setTag(null);
        this.collectorsNumberView = (android.widget.TextView) bindings[1];
        this.collectorsNumberView.setTag(null);
        this.emailView = (android.widget.TextView) bindings[2];
        this.emailView.setTag(null);
        this.continueButton = (android.widget.Button) bindings[3];
        this.continueButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any pending 0x1, but 0x2 alone still makes
                // executeBindings rebind everything because it tests the mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing,
        // and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.melrevo.MelreVoAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.melrevo.MelreVoAmountViewModel ViewModel) {
        // Registering at local id 0 moves observation from the previous view model to this one, so
        // its change notifications reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onDataChanged((app.melrevo.MelreVoAmountViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a whole-object change marks the binding dirty; a specific property id returns false, so
     * a single property notification does not refresh the collector number or email.
     */
    private boolean onDataChanged(app.melrevo.MelreVoAmountViewModel dataViewModel, int fieldId) {
        switch (fieldId) {
            // 0 signals a change of the whole view model
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        app.melrevo.MelreVoAmountViewModel dataViewModel = viewModel;
        java.lang.String viewModelCollectorsNumber = null;
        ContinueClickListener viewModelOnContinueButtonClicked = null;

        // With a null view model the texts and listener stay null, so both TextViews are cleared
        // and the button's click listener is removed.
        if (((dirtyFlags & 0x3L) != 0) && ((dataViewModel) != (null))) {

                // One listener instance is created lazily and reused across rebinds; setValue
                // repoints it at the current view model.
                if (this.continueClickListener == null) {
                    this.continueClickListener = new ContinueClickListener();
                }
                viewModelOnContinueButtonClicked = this.continueClickListener.setValue(dataViewModel);
                // read viewModel.getEmail()
                viewModelEmail = dataViewModel.getEmail();
                // read viewModel.getCollectorsNumber()
                viewModelCollectorsNumber = dataViewModel.getCollectorsNumber();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectorsNumberView, viewModelCollectorsNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, viewModelEmail);
            this.continueButton.setOnClickListener(viewModelOnContinueButtonClicked);
        }
    }
    // Listener Stub Implementations
    public static class ContinueClickListener implements android.view.View.OnClickListener{
        private app.melrevo.MelreVoAmountViewModel value;
        public ContinueClickListener setValue(app.melrevo.MelreVoAmountViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller detach the click handler
            // instead of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinueButtonClicked(arg0); 
        }
    }
}
