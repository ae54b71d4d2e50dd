/*
 * Data-binding adapter that passes an offer's save state, multi-offer flag, reward-state publisher
 * and target state to a SaveToCardView, and does nothing when the new state is null.
 */
package app.binding.adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

import app.data.saveoffer.RewardState;

import com.fendatia.core.ui.view.SaveToCardView;
import io.reactivex.subjects.PublishSubject;

public class OfferBindingAdapters {
  @BindingAdapter({"bind:offer_state", "bind:offer_type", "bind:offer_publisher", "bind:offer_target_state"})
  public static void setOfferState(SaveToCardView saveToCardView, SaveToCardView.CardState newSaveState, Boolean isMultiOfferServiceable, PublishSubject<RewardState> publisher, String targetState) {
    if(newSaveState != null) {
      // The second argument tells setState whether the view is visible at the moment of binding.
      saveToCardView.setState(newSaveState, saveToCardView.getVisibility() == View.VISIBLE, isMultiOfferServiceable != null ? isMultiOfferServiceable : null, publisher, targetState);
    }
  }
}
