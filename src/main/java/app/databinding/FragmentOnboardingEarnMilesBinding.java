/*
 * Abstract binding base exposing the seven views of the onboarding earn-miles card as final
 * fields, filled positionally by the constructor. Two inflate helpers return whatever binding
 * DataBindingUtil maps the layout to. No variables are declared, so screens set text, images and
 * click handling on the fields directly.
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
 * Views of R.layout.fragment_onboarding_earn_miles that its screen uses.
 */
public abstract class FragmentOnboardingEarnMilesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button mActionButton;

    @NonNull
    public final android.widget.TextView mAmountText;

    @NonNull
    public final androidx.cardview.widget.CardView mCard;

    @NonNull
    public final android.widget.TextView mDateText;

    /**
     * A plain View, so any view class in the layout fits, but only View methods are usable without
     * a cast.
     */
    @NonNull
    public final android.view.View mDivider;

    @NonNull
    public final android.widget.ImageView mLeftImage;

    @NonNull
    public final android.widget.ImageView mRightImage;

    /**
     * Argument order is the contract with the subclass. mAmountText and mDateText are both
     * TextView, and mLeftImage and mRightImage both ImageView, so swapping either pair compiles
     * but wires the wrong view.
     */
    protected FragmentOnboardingEarnMilesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button mActionButton, android.widget.TextView mAmountText, androidx.cardview.widget.CardView mCard, android.widget.TextView mDateText, android.view.View mDivider, android.widget.ImageView mLeftImage, android.widget.ImageView mRightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionButton = mActionButton;
        this.mAmountText = mAmountText;
        this.mCard = mCard;
        this.mDateText = mDateText;
        this.mDivider = mDivider;
        this.mLeftImage = mLeftImage;
        this.mRightImage = mRightImage;
    }

    @NonNull
    public static FragmentOnboardingEarnMilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The caller attaches the returned root, and no parent layout
        // params are applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_earn_miles, null, false);
    }

    @NonNull
    public static FragmentOnboardingEarnMilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, its layout params apply to the inflated root, and attachToRoot
        // decides whether the tree is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_earn_miles, root, attachToRoot);
    }
}
