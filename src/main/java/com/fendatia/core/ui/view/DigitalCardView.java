/*
 * Shows a card icon with an offer-count badge and a subtitle toast that widens out, stays for a
 * while, then shrinks away. All animators are built in the first pre-draw pass, once the root's
 * width is known, so showToast, dismissToast and the dismiss-listener methods need that pass to
 * have run first. A toast runs the show set. Its start pulses the badge, and its end starts the
 * hide set, which then waits three seconds. showToast and dismissToast steer the sets according to
 * which one has started. While the toast shows, the icon's tint fades to white, and it fades back
 * to iconColor as the toast hides.
 */
package com.fendatia.core.ui.view;

import app.resources.AppResources;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.fendatia.R;

import java.util.ArrayList;
import java.util.List;

import offers.OffersManagerProvider;

import app.databinding.CountBinding;

public class DigitalCardView extends FrameLayout {

    private CountBinding binding;
    /**
     * Scale-down child of hideAnimatorSet; it carries the caller's dismiss listeners and is
     * replaced whenever createDismissAnimation rebuilds the hide set.
     */
    private ObjectAnimator dismissAnimator;
    private AnimatorSet showAnimatorSet, hideAnimatorSet, badgeAnimatorSet;
    /**
     * Icon tint that the show animation fades from and the hide animation fades back to; starts as
     * core_white.
     */
    private int iconColor;
    /**
     * Root width read in the first pre-draw pass; zero until then.
     */
    private int toastWidth;
    /**
     * Badge count last read by updateBadge; showToast compares it with the manager's count to
     * decide whether to pulse the badge.
     */
    private int offerCount;
    /**
     * Kept so that every dismissAnimator built later gets the same listeners again.
     */
    private final List<AnimatorListenerAdapter> dismissListeners = new ArrayList<>();
    private final ArgbEvaluator iconColorEvaluator = new ArgbEvaluator();

    public DigitalCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public int getToastWidth() {
        return toastWidth;
    }

    /**
     * Listeners go on the current dismiss animator and move to a new one when dismissToast
     * replaces it.
     */
    public void addDismissListener(@NonNull AnimatorListenerAdapter listener) {
        dismissListeners.add(listener);
        // dismissAnimator is null until the first pre-draw pass, so this must not be called before
        // it.
        dismissAnimator.addListener(listener);
    }

    public void removeDismissListener(@NonNull AnimatorListenerAdapter listener) {
        dismissListeners.remove(listener);
        dismissAnimator.removeListener(listener);
    }

    public void setToastBgDrawable(@DrawableRes int resId) {
        binding.subtitle.setBackgroundResource(resId);
    }

    /**
     * Without a drawable nothing changes, iconColor included. The animations read the stored
     * color on each frame, so a later change reaches them.
     */
    public void applyColorFilter(int color) {
        if (binding.icon.getDrawable() != null) {
            binding.icon.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            this.iconColor = color;
        }
    }

    public void applyColorNotificationCount(int badgeBgColor, int badgeCountTextColor) {
        // The label needs a background here; mutate keeps the filter from spreading to other users
        // of the same drawable state.
        binding.label.getBackground().mutate().setColorFilter(badgeBgColor, PorterDuff.Mode.SRC_IN);
        binding.label.setTextColor(badgeCountTextColor);
    }

    private void initViews(Context context) {
        iconColor = getResources().getColor(R.color.core_white);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.core_digital_card, this, true);

        // The badge shows the current count from the start, before any animation exists.
        updateBadge();

        // Width is unknown until layout, so the toast is set up in the first pre-draw pass; the
        // listener removes itself so this runs once.
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);

                toastWidth = binding.getRoot().getWidth();
                // The pivot sits at the root's width, so the subtitle grows from and shrinks
                // toward that x in its own coordinates.
                binding.subtitle.setPivotX(toastWidth);
                // Hidden, collapsed and with transparent text: the values the show animation
                // starts from.
                binding.subtitle.setVisibility(GONE);
                binding.subtitle.setScaleX(0);
                binding.subtitle.setTextColor(getResources().getColor(android.R.color.transparent));

                setupAnimations();
                // Returning false drops this frame, so the next one is drawn with the toast
                // already collapsed.
                return false;
            }
        });
    }

    /**
     * The show set's listener looks up badgeAnimatorSet and hideAnimatorSet only when it fires,
     * but all three must exist before a toast is shown.
     */
    private void setupAnimations() {

        createShowAnimation();
        createBadgeAnimator();
        // Default hide: from full scale and white text.
        createDismissAnimation(1, getResources().getColor(R.color.core_white));
    }

    private void createShowAnimation() {

        ObjectAnimator scaleTextAnimator = ObjectAnimator.ofFloat(binding.subtitle, SCALE_X, new float[]{0, 1F});

        ValueAnimator colorAnimator = ValueAnimator.ofFloat(0f, 1f);
        colorAnimator.addUpdateListener(animator -> onShowColorUpdate(animator));

        // With a single value, the text color animates from its current color (transparent after
        // pre-draw) to white.
        ObjectAnimator alphaAnimator = ObjectAnimator.
                ofInt(binding.subtitle, "textColor", new int[]{getResources().getColor(R.color.core_white)});
        alphaAnimator.setEvaluator(new ArgbEvaluator());
        // The set's 400 ms is applied to every child, so the scale and icon tint run from 0 to 400
        // ms and the text fade from 300 to 700 ms.
        alphaAnimator.setStartDelay(300);

        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.playTogether(scaleTextAnimator, alphaAnimator, colorAnimator);
        showAnimatorSet.setDuration(400);
        showAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.subtitle.setVisibility(VISIBLE);
                // The badge pulses together with the toast; its start listener refreshes the
                // count.
                badgeAnimatorSet.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Starting here only begins the hide set's start delay, 3 s unless changed, so the
                // toast stays up until that delay ends.
                hideAnimatorSet.start();
            }
        });
    }

    /**
     * scaleX and alpha are start values, the subtitle's scale and text color (alpha is used as a
     * full color), so a hide can begin mid-show.
     */
    private void createDismissAnimation(float scaleX, int alpha) {

        ObjectAnimator subtitleTextColor = ObjectAnimator.ofInt(binding.subtitle,
                "textColor",
                new int[]{alpha, getResources().getColor(android.R.color.transparent)});
        subtitleTextColor.setEvaluator(new ArgbEvaluator());

        ValueAnimator colorAnimator = ValueAnimator.ofFloat(0f, 1f);
        colorAnimator.addUpdateListener(animator -> onHideColorUpdate(animator));

        dismissAnimator = ObjectAnimator.ofFloat(binding.subtitle, SCALE_X, new float[]{scaleX, 0});
        // The scale-down waits 300 ms, so the text fades out first.
        dismissAnimator.setStartDelay(300);

        hideAnimatorSet = new AnimatorSet();
        hideAnimatorSet.playTogether(subtitleTextColor, dismissAnimator, colorAnimator);
        // SECOND_IN_MILLIS / 2 - 100 = 400 ms per child; with the 300 ms child delay the hide ends
        // 700 ms after its 3000 ms start delay.
        hideAnimatorSet.setDuration(DateUtils.SECOND_IN_MILLIS / 2 - 100);
        hideAnimatorSet.setStartDelay(3 * DateUtils.SECOND_IN_MILLIS);
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE only after the scale reaches 0, so the collapsed view stops taking layout
                // space.
                binding.subtitle.setVisibility(GONE);
            }
        });
        // Re-attach the registered listeners, since this animator is a new instance.
        for (AnimatorListenerAdapter listener : dismissListeners) {
            dismissAnimator.addListener(listener);
        }
    }

    private void createBadgeAnimator() {

        // Shrinks to 30%, overshoots to 110%, then settles at full size, on both axes.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.label, SCALE_X, new float[]{1.0f, 0.3F, 1.1F, 1.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.label, SCALE_Y, new float[]{1.0f, 0.3F, 1.1F, 1.0F});

        badgeAnimatorSet = new AnimatorSet();
        badgeAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        badgeAnimatorSet.setDuration(DateUtils.SECOND_IN_MILLIS * 4 / 5);
        badgeAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
        badgeAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The new count is bound as the pulse begins.
                updateBadge();
            }
        });
    }

    private void onShowColorUpdate(ValueAnimator animator) {
        // Fraction 0 gives iconColor and 1 gives white, each ARGB channel interpolated; at 0.5 the
        // tint is halfway. The icon must have a drawable here.
        int color = (int) iconColorEvaluator.evaluate(animator.getAnimatedFraction(),
                iconColor, getResources().getColor(R.color.core_white));
        binding.icon.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private void onHideColorUpdate(ValueAnimator animator) {
        // White back to iconColor, the reverse of the show update.
        int color = (int) iconColorEvaluator.evaluate(animator.getAnimatedFraction(),
                getResources().getColor(R.color.core_white), iconColor);
        binding.icon.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Does nothing when neither set has started, or when the hide animation is already running.
     */
    public void dismissToast() {
        // Started but not running means the hide set is still waiting out its start delay.
        if (hideAnimatorSet.isStarted()) {
            if (!hideAnimatorSet.isRunning()) {
                // Drops listeners added to the hide set itself; listeners on dismissAnimator stay.
                hideAnimatorSet.removeAllListeners();
                hideAnimatorSet.cancel();
                // Restarting with no delay hides the toast at once.
                hideAnimatorSet.setStartDelay(0);
                hideAnimatorSet.start();
            }
        } else if (showAnimatorSet.isStarted()) {
            // Rebuild the hide set from the subtitle's current scale and text color, so a toast at
            // scale 0.5 shrinks from 0.5 to 0 instead of jumping to 1.
            createDismissAnimation(binding.subtitle.getScaleX(), binding.subtitle.getCurrentTextColor());
            hideAnimatorSet.setStartDelay(0);
            hideAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Later toasts hide again from full scale and white.
                    createDismissAnimation(1, getResources().getColor(R.color.core_white));
                }
            });
            // Cancelling ends the show set, and its end callback starts the rebuilt hide set, so
            // the rebuild has to come first.
            showAnimatorSet.cancel();
        }
    }

    /***
     * @param offerAdded true if the offer was added to the card,
     *                   false if it was removed from the card
     */
    public void showToast(boolean offerAdded) {
        if (offerAdded) {
            binding.subtitle.setText(AppResources.getResourcesProvider().getString(R.string.offers_label_AddToCardFeedback));
        } else {
            binding.subtitle.setText(AppResources.getResourcesProvider().getString(R.string.offers_label_RemoveFromCardFeedback));
        }

        // Restores the 3 s wait, which dismissToast may have set to 0; a hide set that is already
        // waiting picks it up only when restarted below.
        hideAnimatorSet.setStartDelay(3 * DateUtils.SECOND_IN_MILLIS);

        // While showing, only the text changes; the hide set started at the show's end still keeps
        // the toast up for 3 s.
        if (showAnimatorSet.isStarted()) {
            return;
        }

        if (hideAnimatorSet.isStarted()) {
            if (hideAnimatorSet.isRunning()) {
                // While hiding, queue a replay: when the hide ends, this listener removes itself
                // and shows the toast again with the same text choice.
                hideAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        hideAnimatorSet.removeListener(this);
                        hideAnimatorSet.cancel();
                        showToast(offerAdded);
                    }
                });
            } else {
                // Still waiting: restarting resets the 3 s countdown, so the toast stays up 3 s
                // after the latest call.
                hideAnimatorSet.cancel();
                hideAnimatorSet.start();

                // Pulse the badge only if the card count changed since updateBadge last read it;
                // the pulse's start listener then rebinds it.
                if (offerCount != OffersManagerProvider.getOffersManager().getCurrentCountOffersOnCard()) {
                    badgeAnimatorSet.cancel();
                    badgeAnimatorSet.start();
                }
            }
            return;
        }

        // Idle: run the full show, which pulses the badge and then schedules the hide.
        showAnimatorSet.start();
    }

    public void updateBadge() {
        // Also refreshes offerCount, which showToast compares against when deciding on a badge
        // pulse.
        offerCount = OffersManagerProvider.getOffersManager().getCurrentCountOffersOnCard();
        binding.setCount(offerCount);
        updateContentDescription();
    }

    private void updateContentDescription() {
        // A count of 0 or below uses the generic card label; a count of 3 uses the plural string
        // with 3 filled in.
        String description = offerCount > 0 ?
                AppResources.getResourcesProvider().getQuantityString(R.plurals.offer_added_to_digital_card_label, offerCount, offerCount) :
                AppResources.getResourcesProvider().getString(R.string.air_miles_digital_card_label);

        binding.frame.setContentDescription(description);
    }
}
