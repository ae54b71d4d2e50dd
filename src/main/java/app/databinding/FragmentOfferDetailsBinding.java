/*
 * Abstract binding base for the offer details screen. It exposes its image, text, list, toolbar,
 * button and animation views as final fields and declares no variables, so the screen fills every
 * view itself. A subclass supplies the views through one long positional constructor. The two
 * inflate helpers return the concrete binding that DataBindingUtil maps to the layout, cast to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Views of R.layout.snap_offer_details_fragment that its screen uses.
 * The constructor takes the layout's views in SnapOfferDetailsFragmentBindingImpl's order; the claimed mark and
 * flags are the redeemed decorations, the confetti the redeemed overlay.
 */
public abstract class FragmentOfferDetailsBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View offerBackground;

    @NonNull
    public final android.widget.Button snapButton;

    /**
     * A Lottie animation view. Nothing in this binding starts, stops or loads an animation, so the
     * screen owns its playback.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView redeemedOverlay;

    @NonNull
    public final android.widget.ImageView checkmarkLeft;

    @NonNull
    public final android.widget.ImageView ribbonLeft;

    @NonNull
    public final android.widget.ImageView ribbonRight;

    @NonNull
    public final android.widget.ImageView ivOffer;

    @NonNull
    public final android.widget.ImageView participationIcon;

    @NonNull
    public final android.widget.ImageView participationStatusIcon;

    /**
     * No adapter or layout manager is set here, so the list shows nothing until the screen
     * supplies both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView disclaimerList;

    /**
     * A plain View like offerBackground, so any view class in the layout fits this field.
     */
    @NonNull
    public final android.view.View participationPlaceholder;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView checkmarkTop;

    @NonNull
    public final android.widget.TextView rewardMilesValue;

    @NonNull
    public final android.widget.TextView redeemCount;

    @NonNull
    public final android.widget.TextView validityDate;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView bonusMilesLabel;

    @NonNull
    public final android.widget.TextView bonusMilesText;

    @NonNull
    public final android.widget.TextView rewardMilesText;

    @NonNull
    public final android.widget.TextView participationSubtitle;

    @NonNull
    public final android.widget.TextView participationTitle;

    @NonNull
    public final android.widget.TextView submitReceiptDate;

    @NonNull
    public final android.widget.TextView termsAndConditions;

    /**
     * Every view is matched by position only, and many neighbouring parameters share a type:
     * TextView, for example, runs from checkmarkTop to tvTermsTitle. A subclass that passes two of
     * them in swapped order still compiles, but writes the wrong view into a field. Changing this
     * signature therefore means changing the matching subclass call in step.
     */
    protected FragmentOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View offerBackground, androidx.constraintlayout.widget.Barrier bottomBarrier, android.widget.TextView btnSnapInStore, android.widget.Button snapButton, com.airbnb.lottie.LottieAnimationView redeemedOverlay, android.widget.LinearLayout containerInStore, android.widget.ImageView checkmarkLeft, android.widget.ImageView ribbonLeft, android.widget.ImageView ribbonRight, android.widget.ImageView ivOffer, android.widget.ImageView participationIcon, android.widget.ImageView participationStatusIcon, androidx.recyclerview.widget.RecyclerView disclaimerList, android.view.View participationPlaceholder, androidx.appcompat.widget.Toolbar toolbar, androidx.constraintlayout.widget.Barrier topGroup, android.widget.TextView checkmarkTop, android.widget.TextView rewardMilesValue, android.widget.TextView redeemCount, android.widget.TextView validityDate, android.widget.TextView description, android.widget.TextView bonusMilesLabel, android.widget.TextView tvOfferValidIn, android.widget.TextView bonusMilesText, android.widget.TextView rewardMilesText, android.widget.TextView participationSubtitle, android.widget.TextView participationTitle, android.widget.TextView submitReceiptDate, android.widget.TextView termsAndConditions, android.widget.TextView tvTermsTitle) {
        // The fields are assigned only after the base constructor has registered the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.offerBackground = offerBackground;
        this.snapButton = snapButton;
        this.redeemedOverlay = redeemedOverlay;
        this.checkmarkLeft = checkmarkLeft;
        this.ribbonLeft = ribbonLeft;
        this.ribbonRight = ribbonRight;
        this.ivOffer = ivOffer;
        this.participationIcon = participationIcon;
        this.participationStatusIcon = participationStatusIcon;
        this.disclaimerList = disclaimerList;
        this.participationPlaceholder = participationPlaceholder;
        this.toolbar = toolbar;
        this.checkmarkTop = checkmarkTop;
        this.rewardMilesValue = rewardMilesValue;
        this.redeemCount = redeemCount;
        this.validityDate = validityDate;
        this.description = description;
        this.bonusMilesLabel = bonusMilesLabel;
        this.bonusMilesText = bonusMilesText;
        this.rewardMilesText = rewardMilesText;
        this.participationSubtitle = participationSubtitle;
        this.participationTitle = participationTitle;
        this.submitReceiptDate = submitReceiptDate;
        this.termsAndConditions = termsAndConditions;
    }

    @NonNull
    public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.inflate is generic, so the cast to this type happens at the call. A
        // layout mapped to another binding class would fail there with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.snap_offer_details_fragment, null, false);
    }

    @NonNull
    public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated root, and attachToRoot decides
        // whether the tree is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.snap_offer_details_fragment, root, attachToRoot);
    }
}
