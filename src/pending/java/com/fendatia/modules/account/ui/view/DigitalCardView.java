/*
 * Shows a card icon with an offer-count badge and a feedback toast that grows out from the right
 * edge. After the first layout pass, init sizes and hides the toast and builds three AnimatorSets
 * that chain into each other. showAnimator scales the toast in and whitens the icon; it starts
 * pulseAnimator when it starts and feedbackAnimator when it ends. feedbackAnimator waits three
 * seconds, then fades the toast out and returns the icon to iconColor. showFeedback and
 * resetFeedbackTimer steer this chain from outside, and each badge refresh reads the count from
 * CardOffersManager.
 */
package com.fendatia.modules.account.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;

import com.fendatia.R;

import app.main.common.di.ServiceLocator;
import app.main.databinding.DigitalCardViewBinding;
import app.main.features.offers.card.CardOffersManager;

public class DigitalCardView extends FrameLayout {

    /**
     * Count last shown on the badge; showFeedback compares it with the manager's count to decide
     * whether to pulse.
     */
    private int offerCount;
    /**
     * Resting icon tint, left by the fade-in and restored by the fade-out; it starts white and
     * changes through setIconColor.
     */
    private int iconColor;
    private DigitalCardViewBinding binding;
    private AnimatorSet showAnimator;
    private AnimatorSet feedbackAnimator;
    private AnimatorSet pulseAnimator;
    private ObjectAnimator scaleAnimator;
    /**
     * Root width taken at the first pre-draw; zero until then.
     */
    private int toastWidth;

    public DigitalCardView(Context context) {
        this(context, null);
    }

    public DigitalCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getToastWidth() {
        return toastWidth;
    }

    @TargetApi(21)
    public DigitalCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    public DigitalCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        iconColor = getResources().getColor(R.color.core_white);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.core_digital_card, this, true);
        refreshCount();

        // Waits for the first pre-draw so the root has a measured width; the listener removes
        // itself, so this setup runs once.
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);

                toastWidth = binding.getRoot().getWidth();
                // A pivot on the right edge makes scaling X from 0 to 1 grow the toast leftward.
                // The toast then starts hidden, collapsed and with transparent text.
                binding.feedbackToast.setPivotX(toastWidth);
                binding.feedbackToast.setVisibility(View.GONE);
                binding.feedbackToast.setScaleX(0f);
                binding.feedbackToast.setTextColor(getResources().getColor(android.R.color.transparent));

                // Only builds the animators and starts nothing. showFeedback, resetFeedbackTimer
                // and the listener methods depend on this having run.
                playEntrance();

                // Returning false cancels this frame's draw, so the toast is not drawn before
                // these changes apply.
                return false;
            }
        });
    }

    private void playEntrance() {
        buildFadeInAnimation();
        buildPulseAnimation();
        buildFadeOutAnimation(1f, getResources().getColor(R.color.core_white));
    }

    private void buildFadeInAnimation() {
        ObjectAnimator scaleIn = ObjectAnimator.ofFloat(binding.feedbackToast, SCALE_X, 0f, 1f);

        // Icon Color
        ValueAnimator colorToWhite = ValueAnimator.ofObject(new ArgbEvaluator(), iconColor, getResources().getColor(R.color.core_white));
        // The start tint is iconColor as it was when this set was built; mutate keeps the filter
        // from reaching other users of the same drawable.
        colorToWhite.addUpdateListener(animation -> binding.cardIcon.getDrawable().mutate().setColorFilter((Integer) animation.getAnimatedValue(), PorterDuff.Mode.SRC_IN));

        // Text Color
        ObjectAnimator fadeInText = ObjectAnimator.ofInt(binding.feedbackToast, "textColor", getResources().getColor(R.color.core_white));
        // Only an end value is given, so the text animates from its current color (transparent
        // after setup) to white, after a 300 ms delay.
        fadeInText.setEvaluator(new ArgbEvaluator());
        fadeInText.setStartDelay(300L);

        showAnimator = new AnimatorSet();
        showAnimator.playTogether(scaleIn, fadeInText, colorToWhite);
        // The set's 400 ms duration applies to every child, while fadeInText keeps its own delay.
        showAnimator.setDuration(400);
        showAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The toast becomes visible as the scale-in begins, and the badge pulses alongside
                // it.
                binding.feedbackToast.setVisibility(View.VISIBLE);
                pulseAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Chains into the fade-out, which waits out its start delay first. This also runs
                // when showAnimator is cancelled, because cancel dispatches onAnimationEnd.
                feedbackAnimator.start();
            }

        });
    }

    private void buildPulseAnimation() {
        // The badge shrinks to 30 percent, overshoots to 110 percent and settles at full size over
        // 800 ms.
        ObjectAnimator pulseX = ObjectAnimator.ofFloat(binding.offerCountBadge, SCALE_X, 1f, 0.3f, 1.1f, 1f);
        ObjectAnimator pulseY = ObjectAnimator.ofFloat(binding.offerCountBadge, SCALE_Y, 1f, 0.3f, 1.1f, 1f);

        pulseAnimator = new AnimatorSet();
        pulseAnimator.playTogether(pulseX, pulseY);
        pulseAnimator.setDuration(800);
        pulseAnimator.setInterpolator(new d.j.a.a.b());
        pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The count is reread each time a pulse starts, so the badge shows the number
                // current at that moment.
                refreshCount();
            }
        });
    }

    /**
     * startScale and startColor let a fade-out begin where an interrupted show left off.
     * Rebuilding replaces scaleAnimator and carries its listeners, including those added through
     * addAnimationListener, over to the new instance.
     */
    private void buildFadeOutAnimation(float startScale, @ColorInt int startColor) {

        // Text Color
        ObjectAnimator fadeOutText = ObjectAnimator.ofInt(binding.feedbackToast, "textColor", startColor, getResources().getColor(android.R.color.transparent));
        fadeOutText.setEvaluator(new ArgbEvaluator());

        // Icon Color
        ArgbEvaluator iconEvaluator = new ArgbEvaluator();
        // Animates a plain fraction and evaluates the color on every frame, so the end tint is
        // whatever iconColor holds on that frame.
        ValueAnimator colorToOriginal = ValueAnimator.ofFloat(0f, 1f);
        colorToOriginal.addUpdateListener(animation -> binding.cardIcon.getDrawable().mutate().setColorFilter((Integer) iconEvaluator.evaluate((Float) animation.getAnimatedValue(), getResources().getColor(R.color.core_white), iconColor), PorterDuff.Mode.SRC_IN));

        ObjectAnimator previousScale = scaleAnimator;
        scaleAnimator = ObjectAnimator.ofFloat(binding.feedbackToast, SCALE_X, startScale, 0f);
        // Scale-out begins 300 ms into the set, after the text has started fading.
        scaleAnimator.setStartDelay(300L);

        feedbackAnimator = new AnimatorSet();
        feedbackAnimator.playTogether(fadeOutText, scaleAnimator, colorToOriginal);
        feedbackAnimator.setDuration(400);
        // Three seconds on screen before the fade; showFeedback restores this delay and
        // resetFeedbackTimer clears it.
        feedbackAnimator.setStartDelay(3000L);
        if (previousScale != null && previousScale.getListeners() != null) {
            for (Animator.AnimatorListener listener : previousScale.getListeners()) {
                scaleAnimator.addListener(listener);
            }
        } else {
            // On the first build there are no earlier listeners, so the hide-on-end listener is
            // added here; later builds receive it through the copy above.
            scaleAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.feedbackToast.setVisibility(View.GONE);
                }

            });
        }
    }

    public void showFeedback(final boolean added) {

        // The text is replaced before any early return, so a call during the scale-in still
        // updates the message.
        if (added) {
            binding.feedbackToast.setText(ServiceLocator.getStringProvider().getString(R.string.offers_label_AddToCardFeedback));
        } else {
            binding.feedbackToast.setText(ServiceLocator.getStringProvider().getString(R.string.offers_label_RemoveFromCardFeedback));
        }

        feedbackAnimator.setStartDelay(3000L);

        if (showAnimator.isStarted()) {
            // During the scale-in nothing more is needed: its end listener starts the fade-out
            // with the restored 3 s delay.
            return;
        }

        if (feedbackAnimator.isStarted()) {
            // isRunning becomes true only once the start delay has passed, so this branch covers a
            // fade-out in progress. The one-shot listener waits for it to end and then shows the
            // toast again with the new text.
            if (feedbackAnimator.isRunning()) {
                feedbackAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        feedbackAnimator.removeListener(this);
                        feedbackAnimator.cancel();
                        showFeedback(added);
                    }
                });
            } else {
                // Still inside the 3 s delay: restarting resets the delay, so the toast stays
                // another three seconds. The badge pulses only when the count has changed, for
                // example shown 2 while the manager reports 3.
                feedbackAnimator.cancel();
                feedbackAnimator.start();
                if (offerCount != CardOffersManager.getInstance().getAddedOfferCount()) {
                    pulseAnimator.cancel();
                    pulseAnimator.start();
                }
            }
        } else {
            showAnimator.start();
        }
    }

    /**
     * Hides the toast now instead of after the delay. While the delay is pending, the set's own
     * listeners are dropped, which discards a re-show queued by showFeedback, and the fade starts
     * at once; listeners on scaleAnimator, including the one that hides the toast, stay. During
     * the scale-in, the fade-out is rebuilt from the toast's current scale and text color, and the
     * cancel fires the end listener that starts it.
     */
    public void resetFeedbackTimer() {
        if (feedbackAnimator.isStarted()) {
            if (!feedbackAnimator.isRunning()){
                feedbackAnimator.removeAllListeners();
                feedbackAnimator.cancel();
                feedbackAnimator.setStartDelay(0L);
                feedbackAnimator.start();
            }
        } else if (showAnimator.isStarted()) {
            buildFadeOutAnimation(binding.feedbackToast.getScaleX(), binding.feedbackToast.getCurrentTextColor());
            feedbackAnimator.setStartDelay(0L);
            showAnimator.cancel();
        }
    }

    public void refreshCount() {
        offerCount = CardOffersManager.getInstance().getAddedOfferCount();
        binding.setOfferCount(offerCount);
        updateDescription();
    }

    private void updateDescription() {
        String description;
        // For example, 3 offers gives the plural label formatted with 3; zero or fewer uses the
        // generic card label.
        if (offerCount > 0) {
            description = ServiceLocator.getStringProvider().getQuantityString(
                    R.plurals.offer_added_to_digital_card_label,
                    offerCount,
                    new Object[]{offerCount}
            );
        } else {
            description = ServiceLocator.getStringProvider().getString(R.string.air_miles_digital_card_label);
        }
        binding.digitalCard.setContentDescription(description);
    }

    public void setBackgroundAndTextColor(@ColorInt int backgroundColor, @ColorInt int textColor) {
        binding.offerCountBadge.getBackground().mutate().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        binding.offerCountBadge.setTextColor(textColor);
    }

    public void setToastBgDrawable(int drawableId) {
        binding.feedbackToast.setBackgroundResource(drawableId);
    }

    /**
     * The stored color changes only when a drawable exists; without one, later animations keep the
     * previous tint.
     */
    public void setIconColor(@ColorInt int colorId) {
        if (binding.cardIcon.getDrawable() != null) {
            binding.cardIcon.getDrawable().mutate().setColorFilter(colorId, PorterDuff.Mode.SRC_IN);
            iconColor = colorId;
        }
    }

    /**
     * Removes only from the current scaleAnimator; a listener copied into an older instance is not
     * affected.
     */
    public void removeAnimationListener(AnimatorListenerAdapter listener) {
        scaleAnimator.removeListener(listener);
    }

    /**
     * Because rebuilds copy scaleAnimator's listeners forward, a listener added here keeps firing
     * at the end of each scale-out.
     */
    public void addAnimationListener(AnimatorListenerAdapter listener) {
        scaleAnimator.addListener(listener);
    }
}
