/*
 * Shows an offer's add/remove button in one of three states and plays the loops and finishing
 * animations between them. Callers move it to LOADING and then to ADDED or NOT_ADDED through the
 * public setState. With animation on, the final state is only stored, and the loading loop's
 * repeat listener switches to the finishing animation on its next cycle. A completed add or
 * removal on that path emits a RewardState to the caller's subject once the finishing animation
 * passes 60%; a return to the prior state adds no such emitter. State and direction survive
 * configuration changes through CardSavedState.
 */
package com.fendatia.core.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.fendatia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.saveoffer.RewardState;

import app.databinding.AddToCardButtonBinding;

import io.reactivex.subjects.Subject;

import parcel.ParcelUtils;

/**
 * Button that adds an offer to the card or removes it from the card.
 * Plays an animation when the offer is added and another one when it is removed.
 */
public class SaveToCardView extends FrameLayout {

    private AddToCardButtonBinding binding;
    /**
     * Passed through unchanged into each emitted RewardState.
     */
    private Boolean offerEnabled;
    private String offerId;
    /**
     * During an animated finish this may already hold the target state while the views still show
     * loading.
     */
    private CardState state;
    /**
     * adding picks which loading loop plays: true for a change from NOT_ADDED, false for one from
     * ADDED.
     */
    private boolean adding, removing;
    /**
     * Turned off when a LOADING loop is set up while its view isn't shown; later animated calls
     * then set views directly.
     */
    private boolean animationsEnabled = true;
    /**
     * Receives the RewardState; null until the public setState is first called.
     */
    private Subject<RewardState> resultSubject;

    public SaveToCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public enum CardState {
        NOT_ADDED,
        LOADING,
        ADDED
    }

    /**
     * Set state of button
     *
     * @param state               - State of button to be set
     * @param animate             - Boolean that indicates button should animate
     * @param offerEnabled        - passed on with the emitted RewardState
     * @param rewardResultSubject - subject that receives a RewardState once the add or remove animation is 60% done
     * @param offerId             - id of offer
     */
    public void setState(CardState state, boolean animate, Boolean offerEnabled, Subject<RewardState> rewardResultSubject, String offerId) {
        this.resultSubject = rewardResultSubject;
        this.offerEnabled = offerEnabled;
        this.offerId = offerId;

        // The direction comes from the state before loading; LOADING again keeps adding as it was.
        if (state == CardState.LOADING) {
            if (this.state == CardState.NOT_ADDED) {
                adding = true;
            } else if (this.state == CardState.ADDED) {
                adding = false;
            }
        }

        // For example NOT_ADDED, then LOADING, then ADDED with animate on: the loop plays, and
        // ADDED is only recorded until the loop repeats.
        if (animate && animationsEnabled) {
            applyStateChange(state);
        } else {
            setState(state);
        }
    }

    private void applyStateChange(CardState state) {
        switch (state) {
            case NOT_ADDED:
                // From LOADING only the state is stored; the running loop's repeat listener sees
                // it and plays the finishing animation, so the views must not be reset here.
                if (this.state == CardState.LOADING) {
                    this.state = state;
                } else {
                    // From any other state the views switch at once.
                    setState(CardState.NOT_ADDED);
                }
                break;
            case LOADING:
                setState(CardState.LOADING);
                break;

            case ADDED:
                if (this.state == CardState.LOADING) {
                    this.state = state;
                } else {
                    setState(CardState.ADDED);
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the views on attach; for LOADING this also recomputes animationsEnabled, now
        // that the view may be shown.
        if (state != null) {
            this.setState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        CardSavedState savedState = new CardSavedState(superState);
        savedState.savedState = state;
        savedState.adding = adding;
        savedState.removing = removing;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the object built by onSaveInstanceState; any other Parcelable fails the cast.
        CardSavedState savedState = (CardSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        adding = savedState.adding;
        removing = savedState.removing;
        // Restored without animation; a saved LOADING plays its loop only if the view is shown at
        // that moment.
        this.setState(savedState.savedState);
        requestLayout();
    }

    private static class CardSavedState extends BaseSavedState {

        CardState savedState;
        boolean adding, removing;

        CardSavedState(Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written as enum, boolean, boolean; the Parcel constructor must read in the same
            // order.
            ParcelUtils.writeEnum(out, savedState);
            ParcelUtils.writeBoolean(out, adding);
            ParcelUtils.writeBoolean(out, removing);
        }

        /**
         * Used by Parcelable to rebuild the saved state from a parcel.
         */
        public static final Creator<CardSavedState> CREATOR =
                new Creator<CardSavedState>() {

                    public CardSavedState createFromParcel(Parcel in) {
                        return new CardSavedState(in);
                    }

                    public CardSavedState[] newArray(int size) {
                        return new CardSavedState[size];
                    }
                };

        private CardSavedState(Parcel in) {
            super(in);
            savedState = ParcelUtils.readEnum(in, CardState.class);
            adding = ParcelUtils.readBoolean(in);
            removing = ParcelUtils.readBoolean(in);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = AddToCardButtonBinding.inflate(inflater, this, true);
        // Starting values only; the views keep their layout defaults until setState runs, on
        // attach at the latest.
        state = CardState.NOT_ADDED;
        adding = true;
        removing = false;
        initAccessibility();

        // The removal loop checks the stored state each time it repeats. NOT_ADDED means the
        // removal finished, and it plays the removed animation that emits false. ADDED means the
        // removal was undone, and it plays the added animation without emitting. Still LOADING
        // lets it loop on.
        binding.progressAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (state == CardState.NOT_ADDED) {
                    addRemovedListener();
                    showRemovedView();
                    binding.progressAnimation.cancelAnimation();
                } else if (state == CardState.ADDED) {
                    showAddedView();
                    binding.progressAnimation.cancelAnimation();
                }
            }
        });

        // The adding loop works the other way: ADDED plays the added animation that emits true,
        // and NOT_ADDED returns to the removed view without emitting.
        binding.errorAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (state == CardState.ADDED) {
                    addAddedListener();
                    showAddedView();
                    binding.errorAnimation.cancelAnimation();
                } else if (state == CardState.NOT_ADDED) {
                    showRemovedView();
                    binding.errorAnimation.cancelAnimation();
                }
            }
        });
    }

    /**
     * Sets the views for a state directly: NOT_ADDED shows closeIcon with the add label, and ADDED
     * shows cardIcon with the remove label.
     */
    private void setState(CardState state) {
        this.state = state;
        switch (state) {
            case NOT_ADDED:
                binding.cardIcon.setVisibility(View.GONE);
                binding.errorAnimation.setVisibility(View.GONE);
                binding.loadingAnimation.setVisibility(View.GONE);
                binding.successAnimation.setVisibility(View.GONE);
                binding.progressAnimation.setVisibility(View.GONE);
                binding.closeIcon.setVisibility(View.VISIBLE);
                setContentDescription(false);
                break;

            case LOADING:
                binding.closeIcon.setVisibility(View.GONE);
                binding.cardIcon.setVisibility(View.GONE);
                binding.loadingAnimation.setVisibility(View.GONE);
                binding.successAnimation.setVisibility(View.GONE);
                if (adding) {
                    binding.progressAnimation.setVisibility(View.GONE);
                    binding.errorAnimation.setVisibility(View.VISIBLE);
                    // isShown is false unless the view and all its ancestors are visible and
                    // attached; then nothing plays, and animationsEnabled stays false until a
                    // later LOADING call finds the view shown.
                    animationsEnabled = binding.errorAnimation.isShown();
                    if (animationsEnabled) {
                        binding.errorAnimation.playAnimation();
                    }
                } else {
                    binding.errorAnimation.setVisibility(View.GONE);
                    binding.progressAnimation.setVisibility(View.VISIBLE);
                    animationsEnabled = binding.progressAnimation.isShown();
                    if (animationsEnabled) {
                        binding.progressAnimation.playAnimation();
                    }
                }
                break;

            case ADDED:
                binding.closeIcon.setVisibility(View.GONE);
                binding.errorAnimation.setVisibility(View.GONE);
                binding.loadingAnimation.setVisibility(View.GONE);
                binding.successAnimation.setVisibility(View.GONE);
                binding.progressAnimation.setVisibility(View.GONE);
                binding.cardIcon.setVisibility(View.VISIBLE);
                setContentDescription(true);
                break;
        }
    }

    /**
     * Finishing view for a completed add; playing loadingAnimation.
     */
    private void showAddedView() {
        binding.closeIcon.setVisibility(View.GONE);
        binding.cardIcon.setVisibility(View.GONE);
        binding.successAnimation.setVisibility(View.GONE);
        binding.errorAnimation.setVisibility(View.GONE);
        binding.loadingAnimation.setVisibility(View.VISIBLE);
        setContentDescription(true);
        binding.loadingAnimation.playAnimation();
    }

    /**
     * Finishing view for a completed removal; playing successAnimation.
     */
    private void showRemovedView() {
        binding.closeIcon.setVisibility(View.GONE);
        binding.cardIcon.setVisibility(View.GONE);
        binding.errorAnimation.setVisibility(View.GONE);
        binding.progressAnimation.setVisibility(View.GONE);
        binding.loadingAnimation.setVisibility(View.GONE);
        binding.successAnimation.setVisibility(View.VISIBLE);
        setContentDescription(false);
        binding.successAnimation.playAnimation();
    }

    /**
     * One-shot emitter: onAddedAnimationUpdate clears it after emitting.
     */
    private void addAddedListener() {
        binding.loadingAnimation.addAnimatorUpdateListener(animation -> onAddedAnimationUpdate(animation));
    }

    private void onAddedAnimationUpdate(ValueAnimator animation) {
        try {
            // The animated value is read as a float fraction and cut down to a whole percent: 0.6
            // gives 60 and emits, while 0.599 gives 59 and waits.
            if ((int) ((float) animation.getAnimatedValue() * 100f) >= 60) {
                resultSubject.onNext(new RewardState(offerId, offerEnabled, true));
                // Clears every update listener on loadingAnimation, so the RewardState is sent
                // once.
                binding.loadingAnimation.removeAllUpdateListeners();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void addRemovedListener() {
        binding.successAnimation.addAnimatorUpdateListener(animation -> onRemovedAnimationUpdate(animation));
    }

    private void onRemovedAnimationUpdate(ValueAnimator animation) {
        try {
            if ((int) ((float) animation.getAnimatedValue() * 100f) >= 60) {
                // Same 60% threshold as the add path, reporting the offer as removed.
                resultSubject.onNext(new RewardState(offerId, offerEnabled, false));
                binding.successAnimation.removeAllUpdateListeners();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The label names the action the button now offers: remove when added, add otherwise.
     */
    private void setContentDescription(Boolean added) {
        String description = added ? getResources().getString(R.string.remove_offer_from_card_button_label) : getResources().getString(R.string.add_offer_to_card_button_label);
        binding.container.setContentDescription(description);
    }

    private void initAccessibility() {
        AccessibilityDelegateCompat accessibilityDelegate = new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Adds focus as an available action on the container's accessibility node.
                info.addAction(AccessibilityNodeInfoCompat.ACTION_FOCUS);
            }
        };

        ViewCompat.setAccessibilityDelegate(binding.container, accessibilityDelegate);
    }
}
