/*
 * Derives the cash tracker card from a cash balance, mileRatio and cashToMileAmount, and places
 * the member in one of four TrackerState values. The state decides whether the tracker is shown,
 * which message getTrackerMessage builds and which parts of it are coloured. Clicks on the
 * partners button go out through exploreClicks, which BalanceController subscribes to for the
 * summary it publishes.
 */
package app.balance.binding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fendatia.R;

import analytics.AnalyticsProvider;
import app.cashbalance.RewardsTabsFragment;
import greeting.AmountFormatter;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public class CashTrackerViewModel {

    private PublishSubject<Unit> exploreClicks = PublishSubject.create();
    private int dollarsToSpend;
    private int nextStepAmount;
    private int amountToNextStep;
    private TrackerState trackerState;

    public enum TrackerState {
        NOT_CLOSE_TO_FIRST_STEP,
        CLOSE_TO_FIRST_STEP,
        STEP_REACHED,
        CLOSE_TO_NEXT_STEP
    }

    /**
     * Integer division runs first, so only whole steps count. Balance 230, mileRatio 100 and
     * cashToMileAmount 10 give dollarsToSpend 230/100*10 = 20, nextStepAmount 30 and
     * amountToNextStep 100 - 30 = 70, so STEP_REACHED. Balance 96 gives amountToNextStep 4 and
     * CLOSE_TO_FIRST_STEP. mileRatio must be non-zero, or the division throws ArithmeticException.
     */
    public CashTrackerViewModel(int cashBalance, int cashToMileAmount, int mileRatio) {
        dollarsToSpend = cashBalance / mileRatio * cashToMileAmount;
        nextStepAmount = dollarsToSpend + cashToMileAmount;
        amountToNextStep = mileRatio - cashBalance % mileRatio;

        // A balance exactly equal to mileRatio fails both close checks, because neither < nor >
        // holds, and ends in STEP_REACHED; any exact multiple gives amountToNextStep equal to
        // mileRatio.
        if (cashBalance < mileRatio && amountToNextStep <= 5) {
            //1. User has not reached the first level and is 5 or less away from it
            trackerState = TrackerState.CLOSE_TO_FIRST_STEP;
        } else if (cashBalance > mileRatio && amountToNextStep <= 15) {
            //2. User has reached once or more, and is 15 or less away from the next level
            trackerState = TrackerState.CLOSE_TO_NEXT_STEP;
        } else if (cashBalance >= mileRatio) {
            //3. The user has reached one or more of the level, but is not close to next one
            trackerState = TrackerState.STEP_REACHED;
        } else {
            //4. The user is not close to the first cash level
            trackerState = TrackerState.NOT_CLOSE_TO_FIRST_STEP;
        }
    }

    /**
     * Colours only the first occurrence of formattedAmount; the index check skips an amount that
     * is absent or empty.
     */
    private void highlightAmount(Context context, SpannableString spanString, String formattedAmount) {
        int dollarAmountIndex = spanString.toString().indexOf(formattedAmount);
        int endIndex = dollarAmountIndex + formattedAmount.length();
        if (dollarAmountIndex >= 0 && endIndex > dollarAmountIndex)
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.fendatia_cash_green)),
                    dollarAmountIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //highlight the currency symbol
        String preString = spanString.toString();
        //look for the $ starting one character before the amount
        int currencyLoc = preString.indexOf("$", dollarAmountIndex - 1);
        // When the amount is missing, the search starts at -2, which String.indexOf treats as 0,
        // so the first $ in the text is coloured.
        if (currencyLoc >= 0) {
            spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.fendatia_cash_green)),
                    currencyLoc, currencyLoc + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void fireBalanceTrackerAnalytics() {
        if (isTrackerEnabled()) {
            AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(R.string.paramValue_type_screenView, R.string.paramValue_category_global,
                    R.string.paramValue_interaction_balanceTracker);
        }
    }

    public SpannableString getTrackerMessage(Context context) {
        // The same trimmed strings are put into the text and searched for by highlightAmount, so
        // the matches line up.
        String dollarStr = AmountFormatter.formatAmount(dollarsToSpend).trim();
        String mileStr = AmountFormatter.formatAmount(nextStepAmount).trim();
        SpannableString spanString = null;
        // NOT_CLOSE_TO_FIRST_STEP builds no message, so null is returned for that state.
        if (trackerState == TrackerState.CLOSE_TO_NEXT_STEP) {
            // amountToNextStep is both the plural quantity and a format argument.
            String text = context.getResources().getQuantityString(R.plurals.home_label_redemptionTrackerCard_format_android, amountToNextStep, dollarStr, amountToNextStep, mileStr);
            spanString = new SpannableString(text);
            //highlight the dollar amount
            highlightAmount(context, spanString, dollarStr);
            //highlight the next step amount
            highlightAmount(context, spanString, mileStr);
        } else if (trackerState == TrackerState.CLOSE_TO_FIRST_STEP) {
            String text = context.getResources().getQuantityString(R.plurals.home_label_trackerCard_format, amountToNextStep, amountToNextStep);
            spanString = new SpannableString(text);
            //highlight the mile amount
            highlightAmount(context, spanString, mileStr);
        } else if (trackerState == TrackerState.STEP_REACHED) {
            String text = context.getResources().getString(R.string.home_label_redemptionCard_format, dollarStr);
            spanString = new SpannableString(text);
            //highlight the dollar amount
            highlightAmount(context, spanString, dollarStr);
        }
        return spanString;
    }

    public void onPartnersButtonClicked(View view) {
        Context context = view.getContext();
        // The flag is set before the click is emitted because PublishSubject delivers
        // synchronously, so anything reacting to the click already sees it.
        RewardsTabsFragment.Companion.setShowBrivaTixByDefault(true);
        exploreClicks.onNext(Unit.INSTANCE);
        // This event is tagged as coming from the home screen.
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(R.string.paramValue_type_screenInteraction, R.string.paramValue_category_global,
                R.string.paramValue_interaction_balanceTrackerClick, context.getResources().getString(R.string.paramValue_interaction_homeScreen));
    }

    public String getCurrencySymbol() {
        // Matches the $ that highlightAmount searches for.
        return "$";
    }

    public String getDollarsToSpend() {
        return AmountFormatter.formatAmount(dollarsToSpend);
    }

    public PublishSubject<Unit> getOnExploreButtonClick() {
        return exploreClicks;
    }

    public boolean hasDollarsToSpend() {
        return trackerState == TrackerState.STEP_REACHED || trackerState == TrackerState.CLOSE_TO_NEXT_STEP;
    }

    public boolean isCloseToFirstStep() {
        return trackerState == TrackerState.CLOSE_TO_FIRST_STEP;
    }

    /**
     * True for three of the four states; BalanceSummary and the adapter use it to decide whether
     * the tracker card exists.
     */
    public boolean isTrackerEnabled() {
        return trackerState != TrackerState.NOT_CLOSE_TO_FIRST_STEP;
    }


}
