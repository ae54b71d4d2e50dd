/*
 * Holds what the home balance card binds to: raw cash and dream balances, the tier, the member's
 * name, animation flags and an optional cash tracker. A summary built from live member info
 * carries a tracker and animation flags. One built from cached info has neither and shows
 * last-seen text only after updateLastSeenTime marks it as cached. Getters format balances with
 * AmountFormatter and pick greeting and tier resources from the time of day and the tier.
 */
package app.balance.binding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fendatia.R;
import com.fendatia.modules.account.data.dao.result.AccountTier;
import com.fendatia.modules.account.data.dao.result.CachedMemberInfo;

import analytics.AnalyticsTag;
import analytics.HrefTag;
import analytics.tracking.LinkTracker;
import app.ui.UiHelper;
import greeting.AmountFormatter;
import greeting.AnalyticsDateFormatter;

public class BalanceSummary implements LinkTracker {
    private int cashBalance;
    private int dreamBalance;

    private AccountTier tier;

    private boolean showCached;

    private CashTrackerViewModel cashTracker;

    private String lastSeenText;

    private boolean animateCash;
    private boolean animateDream;

    private String memberName;

    public BalanceSummary(int cashBalance, int dreamBalance, boolean animateCashBalance, boolean animateDreamBalance, String name, AccountTier tier, CashTrackerViewModel cashTrackerViewModel) {
        this.cashBalance = cashBalance;
        this.dreamBalance = dreamBalance;
        this.showCached = false;
        this.cashTracker = cashTrackerViewModel;
        this.tier = tier;
        this.animateCash = animateCashBalance;
        this.animateDream = animateDreamBalance;
        this.memberName = name;
    }

    /**
     * showCached and both animation flags stay false and cashTracker is null, so
     * isCashTrackerEnabled returns false and the adapter shows only the balance card.
     */
    public BalanceSummary(CachedMemberInfo info) {
        this.cashBalance = info.getCashBalance();
        this.dreamBalance = info.getDreamBalance();
        this.tier = info.getTier();
        this.memberName = info.getName();
        this.cashTracker = null;
    }

    public int getBalanceTitle(boolean isCash) {
        return isCash ? R.string.balance_label_balanceCashMiles : R.string.balance_label_balanceDreamMiles;
    }

    public String getCashBalance() {
        return AmountFormatter.formatAmount(cashBalance);
    }

    public CashTrackerViewModel getCashTrackerVM() {
        return cashTracker;
    }

    public String getDreamBalance() {
        return AmountFormatter.formatAmount(dreamBalance);
    }

    public int getGreetingIconResId() {
        AnalyticsDateFormatter.GreetingHour hour = AnalyticsDateFormatter.getGreetingHour();
        // Any greeting hour other than MORNING or NOON gets the evening icon.
        switch (hour) {
            case MORNING:
                return R.drawable.ic_greeting_morning;
            case NOON:
                return R.drawable.ic_greeting_noon;
            default:
                return R.drawable.ic_greeting_evening;
        }
    }

    public int getGreetingMessageResId() {
        AnalyticsDateFormatter.GreetingHour hour = AnalyticsDateFormatter.getGreetingHour();
        return hour.getGreetingMessageResId();
    }

    public int getGreetingTierImage() {
        // Switching on a null enum throws NullPointerException, so tier must be non-null here;
        // BLUE and any other tier map to the blue image.
        switch (tier) {
            case GOLD:
                return R.drawable.ic_gold_collector;
            case ONYX:
                return R.drawable.ic_onyx_collector;
            case BLUE:
            default:
                return R.drawable.ic_blue_collector;
        }
    }

    public String getLastSeenTime() {
        return showCachedBalance() ? lastSeenText : "";
    }

    public String getMemberName() {
        return memberName;
    }

    public int getRawCashBalance() {
        return cashBalance;
    }

    public int getRawDreamBalance() {
        return dreamBalance;
    }

    public int getTierBackground() {
        // Needs a non-null tier for the same reason as getGreetingTierImage.
        switch (tier) {
            case GOLD:
                return R.color.tier_gold;
            case ONYX:
                return R.color.tier_onyx;
            case BLUE:
            default:
                return R.color.tier_blue;
        }
    }

    public int getTierColor(Context context) {
        // Resolves the resource id from getTierColor into a color value for the given context.
        return ContextCompat.getColor(context, getTierColor());
    }

    public int getTierColor() {
        // Here a null tier, or any tier other than the three named, falls back to the blue color.
        if (this.tier != null) {
            return this.tier.equals(AccountTier.BLUE) ? R.color.core_blue_primary :
                    this.tier.equals(AccountTier.GOLD) ? R.color.core_gold_dark :
                            this.tier.equals(AccountTier.ONYX) ? R.color.core_onyx_dark : R.color.core_blue_primary;
        } else {
            return R.color.core_blue_primary;
        }
    }

    public int getTierColorGradient() {
        if (this.tier != null) {
            return this.tier.equals(AccountTier.BLUE) ? R.drawable.tier_rounded_corners_indicator_blue :
                    this.tier.equals(AccountTier.GOLD) ? R.drawable.tier_rounded_corners_indicator_gold :
                            this.tier.equals(AccountTier.ONYX) ? R.drawable.tier_rounded_corners_indicator_onyx : R.drawable.tier_rounded_corners_indicator_blue;
        } else {
            return R.drawable.tier_rounded_corners_indicator_blue;
        }
    }

    public boolean isAnimateCashBalance() {
        return animateCash;
    }

    public boolean isAnimateDreamBalance() {
        return animateDream;
    }

    public boolean isCashTrackerEnabled() {
        return cashTracker != null && cashTracker.isTrackerEnabled();
    }

    public boolean showCachedBalance() {
        return showCached;
    }

    /**
     * The analytics tag and the page that is opened use the same address.
     */
    public void onSeeYourBenefitsClicked(View view) {
        HrefTag tag = new HrefTag() {
            @Nullable
            @Override
            public String getHref() {
                return "https://www.rewards.example/en/profile/status-benefits.html";
            }

            @NonNull
            @Override
            public String getName() {
                return "see-your-benefits";
            }
        };

        tagLinkClick(tag);

        UiHelper.openURL("https://www.rewards.example/en/profile/status-benefits.html", view.getContext());
    }

    @Override
    public void tagLinkClick(@NonNull AnalyticsTag analyticsTag) {
        // Delegates to the LinkTracker default implementation, passing this summary as the
        // tracker.
        LinkTracker.DefaultImpls.tagLinkClick(this, analyticsTag);
    }

    public void resetAnimation() {
        // Called by the adapter after binding, so later rebinds of the same summary show the
        // balances without replaying the animation.
        animateCash = false;
        animateDream = false;
    }

    public void updateLastSeenTime(CachedMemberInfo cachedDetails) {
        if (cachedDetails != null) {
            // showCached becomes true only when compareDays of the cached date and the current
            // time returns zero or less; a null argument leaves both fields unchanged.
            showCached = AnalyticsDateFormatter.compareDays(cachedDetails.getDate(), System.currentTimeMillis()) <= 0;

            lastSeenText = AnalyticsDateFormatter.getLastSeenBalanceText(cachedDetails.getDate());
        }
    }
}
