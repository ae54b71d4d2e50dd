/*
 * Abstract binding for an amount-entry screen. The inflate methods inflate its layout with no
 * parent, and the constructor stores a content state view, an edit text and its input layout.
 * Subclasses set the amount view model that getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fendatia.R;

public abstract class MelreVoInformationFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static MelreVoInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static MelreVoInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent and not attached, so the caller adds the returned
        // root to a hierarchy.
        return ((MelreVoInformationFragmentBinding)inflateInternal(inflater, R.layout.missing_miles_information_fragment, null, false, component));
    }

        protected MelreVoInformationFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        com.fendatia.core.ui.contentstate.view.ContentStateView contentStateView, com.fendatia.core.ui.view.CoreEditText editText, com.google.android.material.textfield.TextInputLayout inputLayout) {
            super(bindingComponent, root, localFieldCount);
        // The three views are stored exactly as the subclass passes them; this class does not
        // check their types beyond the parameter declarations.
        this.contentStateView = contentStateView;
            this.editText = editText;
            this.inputLayout = inputLayout;
        }
        @NonNull
        public final com.fendatia.core.ui.contentstate.view.ContentStateView contentStateView;
    @NonNull
    public final com.fendatia.core.ui.view.CoreEditText editText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @Bindable
    protected app.melrevo.MelreVoAmountViewModel viewModel;

    /**
     * Concrete subclasses implement this to store the model in viewModel and refresh the bound
     * views.
     */
    public abstract void setViewModel(@Nullable app.melrevo.MelreVoAmountViewModel viewmodel);


    @Nullable
    public app.melrevo.MelreVoAmountViewModel getViewModel() {
        return viewModel;
    }
}
