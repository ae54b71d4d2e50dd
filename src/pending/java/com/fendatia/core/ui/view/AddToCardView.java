/*
 * Shows an add-to-card control that moves between an idle icon, a looping loader and a confirmed
 * icon. Callers drive it through bind. bind either snaps to a state through setState or, when
 * animation is allowed, goes through applyState, where a result that arrives during loading only
 * updates cardState. At the end of each loop, a loader's repeat listener reads cardState, plays
 * the added or removed animation, and sometimes hands an AddToCardEvent to the callback part way
 * through that animation. cardState, fromNotAdded and pending are kept across view state saving
 * through SavedState.
 */
package com.fendatia.core.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fendatia.modules.offers.data.dao.result.Target;

import app.main.common.data.parcel.ParcelHelper;
import app.main.databinding.AddToCardViewBinding;
import app.main.features.offers.model.event.card.AddToCardEvent;

public class AddToCardView extends FrameLayout {

    public enum CardState {
        NOT_ADDED,
        LOADING,
        ADDED
    }

    private AddToCardViewBinding binding;
    /**
     * Boxed, so it can be null; it is passed unchanged into both kinds of event.
     */
    private Boolean wasAdded;
    private Target.State targetState;
    /**
     * Replaced on every bind; the progress listeners use whichever callback was stored last.
     */
    private h.b.a0.c_2<AddToCardEvent> callback;
    private CardState cardState;
    /**
     * Chooses the loader that LOADING shows: true plays addingLoader (leaving NOT_ADDED), false
     * plays removingLoader (leaving ADDED).
     */
    private boolean fromNotAdded;
    private boolean pending;
    /**
     * Recomputed only when LOADING is shown. It is false when the chosen loader is not on screen,
     * and bind then sets states directly. A loader that never plays never repeats, so it could not
     * finish a deferred transition.
     */
    private boolean canAnimate = true;

    public AddToCardView(Context context) {
        super(context);
        init(context);
    }

    public AddToCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddToCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the visibilities for the current state; for LOADING this also recomputes
        // canAnimate and starts the loader if it is now shown.
        if (cardState != null) {
            setState(cardState);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState; any other Parcelable makes this
        // cast throw.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setState(savedState.cardState);
        fromNotAdded = savedState.fromNotAdded;
        pending = savedState.pending;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.cardState = cardState;
        savedState.fromNotAdded = fromNotAdded;
        savedState.pending = pending;
        return savedState;
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated children directly under this FrameLayout.
        binding = AddToCardViewBinding.inflate(inflater, this, true);

        cardState = CardState.NOT_ADDED;
        fromNotAdded = true;
        pending = false;

        // The loader keeps looping while loading. At each loop end this listener checks whether a
        // result has reached cardState, so the switch to a final animation always lands on a loop
        // boundary.
        binding.removingLoader.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(final Animator animation) {
                if (cardState == CardState.NOT_ADDED) {
                    // Removal confirmed: the progress listener is attached before playing, so the
                    // event with added false is sent during this run.
                    listenRemoveProgress();
                    showRemoveAnimation();
                    // Cancelling ends the loop so this listener does not fire again.
                    binding.removingLoader.cancelAnimation();
                } else if (cardState == CardState.ADDED) {
                    // The item ended up added after the remove loader, so the added animation
                    // plays and no event is sent.
                    showAddAnimation();
                    binding.removingLoader.cancelAnimation();
                }
            }
        });

        binding.addingLoader.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(final Animator animation) {
                if (cardState == CardState.ADDED) {
                    // Addition confirmed: the event with added true is sent once the animation
                    // reaches 60 percent.
                    listenAddProgress();
                    showAddAnimation();
                    binding.addingLoader.cancelAnimation();
                } else if (cardState == CardState.NOT_ADDED) {
                    // The item ended up not added after the add loader, so the removed animation
                    // plays and no event is sent.
                    showRemoveAnimation();
                    binding.addingLoader.cancelAnimation();
                }
            }
        });
    }

    /**
     * Turns the 0 to 1 animated fraction into a percentage. For example, 0.6 becomes 60, which
     * sends the event and then removes all of addedAnimation's update listeners, so the event is
     * sent once per play.
     */
    private void listenAddProgress() {
        binding.addedAnimation.addAnimatorUpdateListener((valueAnimator) -> {
            int progress = (int) ((float) valueAnimator.getAnimatedValue() * 100);
            if (progress >= 60) {
                callback.a(new AddToCardEvent(targetState, wasAdded, true));
                binding.addedAnimation.removeAllUpdateListeners();
            }
        });
    }

    /**
     * Mirrors listenAddProgress for removedAnimation and sends the event with added false.
     */
    private void listenRemoveProgress() {
        binding.removedAnimation.addAnimatorUpdateListener((valueAnimator) -> {
            int progress = (int) ((float) valueAnimator.getAnimatedValue() * 100);
            if (progress >= 60) {
                callback.a(new AddToCardEvent(targetState, wasAdded, false));
                binding.removedAnimation.removeAllUpdateListeners();
            }
        });
    }

    private void showAddAnimation() {
        binding.notAddedIcon.setVisibility(GONE);
        binding.addedIcon.setVisibility(GONE);
        binding.removedAnimation.setVisibility(GONE);
        binding.addingLoader.setVisibility(GONE);
        binding.addedAnimation.setVisibility(VISIBLE);
        binding.addedAnimation.playAnimation();
    }

    private void showRemoveAnimation() {
        binding.notAddedIcon.setVisibility(GONE);
        binding.addedIcon.setVisibility(GONE);
        binding.addingLoader.setVisibility(GONE);
        binding.addedAnimation.setVisibility(GONE);
        binding.removedAnimation.setVisibility(VISIBLE);
        binding.removedAnimation.playAnimation();
    }

    /**
     * Stores the event data, then records the loading direction. LOADING reached from NOT_ADDED
     * sets fromNotAdded true, from ADDED sets it false, and from LOADING leaves it unchanged.
     */
    public void bind(CardState state, boolean shouldAnimate, Boolean wasAdded, h.b.a0.c_2<AddToCardEvent> callback, Target.State targetState) {
        this.callback = callback;
        this.wasAdded = wasAdded;
        this.targetState = targetState;
        if(state == CardState.LOADING) {
            if (cardState == CardState.NOT_ADDED) {
                fromNotAdded = true;
            } else if (cardState == CardState.ADDED) {
                fromNotAdded = false;
            }
        }
        // Animates only when the caller asks and the last loader could play; otherwise the state
        // shows at once and no event is sent.
        if (shouldAnimate && canAnimate) {
            applyState(state);
        } else {
            setState(state);
        }
    }

    /**
     * A final state that arrives while LOADING is only recorded, and the looping loader's listener
     * picks it up at its next repeat. From any other state the view jumps straight to the target.
     */
    private void applyState(CardState state) {
        switch (state) {
            case NOT_ADDED:
                if (cardState == CardState.LOADING) {
                    cardState = state;
                } else {
                    setState(CardState.NOT_ADDED);
                }
                break;
            case LOADING:
                setState(CardState.LOADING);
                break;
            case ADDED:
                if (cardState == CardState.LOADING) {
                    cardState = state;
                } else {
                    setState(CardState.ADDED);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets cardState first, then leaves exactly one child visible: the idle icon, one loader, or
     * the added icon.
     */
    private void setState(CardState state) {
        cardState = state;
        switch (state) {
            case NOT_ADDED:
                binding.addedIcon.setVisibility(GONE);
                binding.addingLoader.setVisibility(GONE);
                binding.addedAnimation.setVisibility(GONE);
                binding.removedAnimation.setVisibility(GONE);
                binding.removingLoader.setVisibility(GONE);
                binding.notAddedIcon.setVisibility(VISIBLE);
                break;
            case LOADING:
                binding.notAddedIcon.setVisibility(GONE);
                binding.addedIcon.setVisibility(GONE);
                binding.addedAnimation.setVisibility(GONE);
                binding.removedAnimation.setVisibility(GONE);
                // Example: bind(LOADING) while NOT_ADDED leaves fromNotAdded true, so addingLoader
                // shows.
                if (fromNotAdded) {
                    binding.removingLoader.setVisibility(GONE);
                    binding.addingLoader.setVisibility(VISIBLE);
                    // isShown is false when this view or an ancestor is hidden or detached; the
                    // loader then stays still.
                    canAnimate = binding.addingLoader.isShown();
                    if (canAnimate) {
                        binding.addingLoader.playAnimation();
                    }
                } else {
                    binding.addingLoader.setVisibility(GONE);
                    binding.removingLoader.setVisibility(VISIBLE);
                    canAnimate = binding.removingLoader.isShown();
                    if (canAnimate) {
                        binding.removingLoader.playAnimation();
                    }
                }
                break;
            case ADDED:
                binding.notAddedIcon.setVisibility(GONE);
                binding.addingLoader.setVisibility(GONE);
                binding.addedAnimation.setVisibility(GONE);
                binding.removedAnimation.setVisibility(GONE);
                binding.removingLoader.setVisibility(GONE);
                binding.addedIcon.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Fields are written and read in the same order (cardState, fromNotAdded, pending); changing
     * one side alone would misread the parcel.
     */
    private static class SavedState extends BaseSavedState {
        CardState cardState;
        boolean fromNotAdded;
        boolean pending;

        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            cardState = ParcelHelper.readEnum(in, CardState.class);
            fromNotAdded = ParcelHelper.readBoolean(in);
            pending = ParcelHelper.readBoolean(in);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            ParcelHelper.writeEnum(out, cardState);
            ParcelHelper.writeBoolean(out, fromNotAdded);
            ParcelHelper.writeBoolean(out, pending);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
