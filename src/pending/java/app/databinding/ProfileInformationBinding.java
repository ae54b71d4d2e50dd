package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Base for the profile screen with three separate variables: the information view model, the
 * result view model and the email status. Each has its own abstract setter, so setting one does
 * not touch the others.
 */
public abstract class ProfileInformationBinding extends ViewDataBinding {

   @Bindable
   protected app.profile.ProfileInformationViewModel mViewModel;
   @Bindable
   protected app.profile.ProfileViewModel mResultViewModel;
   @Bindable
   protected app.profile.EmailStatus mEmailStatus;

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.fendatia.core.ui.contentstate.view.ContentStateView contentState;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView emailView;
    @NonNull
    public final android.widget.ImageView badgeIcon;
    @NonNull
    public final android.widget.TextView badgeLabel;
    @NonNull
    public final android.widget.TextView badgeValue;
    @NonNull
    public final android.widget.ImageView cardIcon;
    @NonNull
    public final android.widget.TextView cardLabel;
    @NonNull
    public final android.widget.TextView cardValue;

    /**
     * Eleven views in declaration order. The icon, label and value triples for badge and card
     * share types, so a swapped argument would still compile.
     */
    protected ProfileInformationBinding(Object dataBindingComponent, View root, int r, android.widget.LinearLayout container, com.fendatia.core.ui.contentstate.view.ContentStateView contentState, android.widget.ImageView avatarView, android.widget.TextView nameView, android.widget.TextView emailView, android.widget.ImageView badgeIcon, android.widget.TextView badgeLabel, android.widget.TextView badgeValue, android.widget.ImageView cardIcon, android.widget.TextView cardLabel, android.widget.TextView cardValue) {
        super(dataBindingComponent, root, r);
        this.container = container;
        this.contentState = contentState;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.emailView = emailView;
        this.badgeIcon = badgeIcon;
        this.badgeLabel = badgeLabel;
        this.badgeValue = badgeValue;
        this.cardIcon = cardIcon;
        this.cardLabel = cardLabel;
        this.cardValue = cardValue;
    }

    public abstract void setViewModel(@Nullable app.profile.ProfileInformationViewModel ViewModel);
    public abstract void setResultViewModel(@Nullable app.profile.ProfileViewModel ResultViewModel);
    public abstract void setEmailStatus(@Nullable app.profile.EmailStatus EmailStatus);

    @NonNull
    public static ProfileInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root and its layout
        // params are not resolved against a parent.
        return (ProfileInformationBinding)inflateInternal(inflater, R.layout.more_profile_information_fragment, null, false, component);
    }
}
