/*
 * Maps the member's tier to colour and drawable resources through when expressions whose else
 * branch covers a null tier or member as well as BLUE. Only the status bar colour is resolved to a
 * colour int, through the activity; the other three methods return resource ids for the caller to
 * resolve.
 */
package app.support

import android.app.Activity
import androidx.core.content.ContextCompat
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.account.data.dao.result.MemberInfo

/**
 * Colours and images of the member's tier; an unknown tier looks like BLUE.
 */
object TierResources {

    @JvmStatic
    fun getStatusBarColor(activity: Activity?, tier: AccountTier?): Int {
        val color = when (tier) {
            AccountTier.GOLD -> R.color.tier_gold
            AccountTier.ONYX -> R.color.tier_onyx
            else -> R.color.tier_blue
        }
        // With no activity the colour can't be resolved, and 0 is returned, which as a colour int
        // is fully transparent.
        return activity?.let { ContextCompat.getColor(it, color) } ?: 0
    }

    @JvmStatic
    fun getFendatiaIconResId(memberInfo: MemberInfo?): Int = when (memberInfo?.tier) {
        AccountTier.ONYX -> R.drawable.ic_fendatia_logo_light
        else -> R.drawable.ic_fendatia_logo_dark
    }

    @JvmStatic
    fun getFlipCardBackgroundResId(memberInfo: MemberInfo?): Int = when (memberInfo?.tier) {
        AccountTier.GOLD -> R.drawable.loyaltycard_headerbar_bg_gold
        AccountTier.ONYX -> R.drawable.loyaltycard_headerbar_bg_onyx
        else -> R.drawable.loyaltycard_headerbar_bg_blue
    }

    /**
     * Returns a colour resource id, not a colour int, unlike getStatusBarColor.
     */
    @JvmStatic
    fun getFlipCardTextColor(memberInfo: MemberInfo?): Int = when (memberInfo?.tier) {
        AccountTier.ONYX -> R.color.base_white
        else -> R.color.base_black
    }
}
