/*
 * Abstract binding for the preferred contact language screen. The inflate methods inflate its
 * layout with no parent and cast the result, and the constructor stores the save button and
 * content state view it is given. A subclass implements setViewModel to fill the language
 * preference view model that getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fendatia.R;

public abstract class PreferredContactLanguageFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static PreferredContactLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static PreferredContactLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent and not attached, so the caller adds the returned
        // root to a hierarchy.
        return ((PreferredContactLanguageFragmentBinding)inflateInternal(inflater, R.layout.profile_edit_preferred_contact_language_fragment, null, false, component));
    }

        protected PreferredContactLanguageFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.Button saveButton, com.fendatia.core.ui.contentstate.view.ContentStateView contentStateView) {
            super(bindingComponent, root, localFieldCount);
        // Stores the two views in the order the subclass passes them: save button first, then
        // content state view.
        this.saveButton = saveButton;
            this.contentStateView = contentStateView;
        }
        @NonNull
        public final android.widget.Button saveButton;
    @NonNull
    public final com.fendatia.core.ui.contentstate.view.ContentStateView contentStateView;
    @Bindable
    protected app.profile.language.LanguagePreferenceViewModel viewModel;

    public abstract void setViewModel(@Nullable app.profile.language.LanguagePreferenceViewModel viewmodel);

    @Nullable
    public app.profile.language.LanguagePreferenceViewModel getViewModel() {
        return viewModel;
    }
}
