/*
 * Binds three variables, a ProfileInformationViewModel, a ProfileViewModel and an EmailStatus, to
 * the more_profile_information_fragment layout, and exposes its eleven views as final fields.
 * Subclasses implement the three setters. The getters here only return the stored fields, so each
 * is null until assigned. inflate builds the binding with no parent and attachToRoot false,
 * leaving the caller to attach the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class ProfileInformationBinding extends ViewDataBinding {

   /**
    * getViewModel returns this field, though its name does not follow the accessor name.
    */
   @Bindable
   protected app.profile.ProfileInformationViewModel profileViewModel;
   @Bindable
   protected app.profile.ProfileViewModel resultViewModel;
   @Bindable
   protected app.profile.EmailStatus emailStatus;

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.fendatia.core.ui.contentstate.view.ContentStateView contentState;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView optIn;
    @NonNull
    public final android.widget.ImageView optInInfoImage;
    @NonNull
    public final android.widget.TextView badgeLabel;
    @NonNull
    public final android.widget.TextView optInStatus;
    @NonNull
    public final android.widget.ImageView cardIcon;
    @NonNull
    public final android.widget.TextView cardLabel;
    @NonNull
    public final android.widget.TextView cardValue;

    /**
     * The eleven views arrive in the same order as the field declarations, from container down to
     * cardValue, and each is stored as given.
     */
    protected ProfileInformationBinding(Object dataBindingComponent, View root, int r, android.widget.LinearLayout container, com.fendatia.core.ui.contentstate.view.ContentStateView contentState, android.widget.ImageView avatarView, android.widget.TextView name, android.widget.TextView optIn, android.widget.ImageView optInInfoImage, android.widget.TextView badgeLabel, android.widget.TextView optInStatus, android.widget.ImageView cardIcon, android.widget.TextView cardLabel, android.widget.TextView cardValue) {
        super(dataBindingComponent, root, r);
        this.container = container;
        this.contentState = contentState;
        this.avatarView = avatarView;
        this.name = name;
        this.optIn = optIn;
        this.optInInfoImage = optInInfoImage;
        this.badgeLabel = badgeLabel;
        this.optInStatus = optInStatus;
        this.cardIcon = cardIcon;
        this.cardLabel = cardLabel;
        this.cardValue = cardValue;
    }

    public abstract void setViewModel(@Nullable app.profile.ProfileInformationViewModel ViewModel);
    public abstract void setResultViewModel(@Nullable app.profile.ProfileViewModel ResultViewModel);
    public abstract void setEmailStatus(@Nullable app.profile.EmailStatus EmailStatus);

    @NonNull
    public static ProfileInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so binding adapters come from whatever default
        // was set for the app.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root gets no layout params from a parent at inflation time.
        return (ProfileInformationBinding)inflateInternal(inflater, R.layout.more_profile_information_fragment, null, false, component);
    }

    @Nullable
    public app.profile.ProfileInformationViewModel getViewModel() {
        return profileViewModel;
    }

    @Nullable
    public app.profile.ProfileViewModel getResultViewModel() {
        return resultViewModel;
    }

    @Nullable
    public app.profile.EmailStatus getEmailStatus() {
        // Returns the field as it stands; it is null until something assigns it.
        return emailStatus;
    }
}
