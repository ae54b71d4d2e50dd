/*
 * Abstract binding for the profile_edit_email_opt_in_fragment layout. The static inflate methods
 * build an instance through ViewDataBinding.inflateInternal, and the constructor stores eleven
 * view references, among them two SwitchCompat toggles and a save button. The bindable viewModel
 * field is written by a subclass's setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

import melvavik.MelvaVikViewModel;

/**
 * Base binding for the email opt-in edit screen, with labels, a save button and two switches,
 * bound to an MelvaVikViewModel.
 */
public abstract class ProfileEditMelvaVikBinding extends ViewDataBinding {
    /**
     * This field is null until a subclass's setViewModel assigns it.
     */
    @Bindable
    protected MelvaVikViewModel viewModel;

    @NonNull
    public final TextView emailTitle;
    @NonNull
    public final TextView emailDescription;
    @NonNull
    public final TextView optInLabel;
    @NonNull
    public final TextView marketingLabel;
    @NonNull
    public final TextView privacyLabel;
    @NonNull
    public final LinearLayout optInContainer;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final SwitchCompat emailSwitch;
    @NonNull
    public final SwitchCompat smsSwitch;

    /**
     * A subclass passes the views in this fixed order. The five TextView parameters before
     * optInContainer share one type, so swapping them compiles but mislabels the fields.
     */
    protected ProfileEditMelvaVikBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView emailTitle, final TextView emailDescription,
            final TextView optInLabel, final TextView marketingLabel, final TextView privacyLabel,
            final LinearLayout optInContainer, final Button saveButton, final TextView footerText,
            final View divider, final SwitchCompat emailSwitch, final SwitchCompat smsSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailTitle = emailTitle;
        this.emailDescription = emailDescription;
        this.optInLabel = optInLabel;
        this.marketingLabel = marketingLabel;
        this.privacyLabel = privacyLabel;
        this.optInContainer = optInContainer;
        this.saveButton = saveButton;
        this.footerText = footerText;
        this.divider = divider;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
    }

    public abstract void setViewModel(@Nullable MelvaVikViewModel viewModel);

    @NonNull
    public static ProfileEditMelvaVikBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has
        // registered one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileEditMelvaVikBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // The parent is null and attachToParent is false, so the returned root has no parent and
        // the caller must add it to a container. The cast assumes the layout is mapped to this
        // binding type.
        return (ProfileEditMelvaVikBinding) inflateInternal(inflater,
                R.layout.profile_edit_email_opt_in_fragment, null, false, component);
    }

    /**
     * Returns the last value the subclass stored, or null before any setViewModel call.
     */
    @Nullable
    public MelvaVikViewModel getViewModel() {
        return viewModel;
    }
}
