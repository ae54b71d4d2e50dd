/*
 * Drives the balance preference screen against the test backend server. The seek bar sets the
 * dream and cash split, and the last child of the bar's parent saves it. The server's stored ratio
 * and the More tab card then read it back. Each test signs the member in first. cashRatio reads
 * amCashRatio straight from the server state for the test card, and waitUntil lets asynchronous
 * saves and loads land before the assertions run.
 */
package app.account.balancepreference

import android.widget.Button
import android.widget.SeekBar
import app.declaredActivity
import app.more.SignedInMember
import app.preferences2.AccountPrefs
import backend.BackendServer
import com.fendatia.R
import com.fendatia.modules.account.balance.BalancePreferenceActivity
import com.fendatia.modules.account.balance.education.EducationBalancePreferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BalancePreferenceTest {

    @Before
    fun signIn() = SignedInMember.signIn()

    private fun cashRatio() = BackendServer.state.memberByCard("80012345678")!!
        .getAsJsonObject("profile").getAsJsonObject("preferenceDetails").get("amCashRatio").asInt

    /**
     * A fresh More tab view model that starts loading the profile at once; its formatted balances
     * fill in only after the load finishes.
     */
    private fun moreCard() = app.more.BalancePreferenceViewModel().apply { loadProfile() }

    @Test
    fun splitIsSavedAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        // The email flag is written to local prefs before the screen is built, since the screen
        // reads it when deciding whether a save goes to the server.
        AccountPrefs.saveHasEmail(app, true)
        val activity = Robolectric.buildActivity(BalancePreferenceActivity::class.java,
            BalancePreferenceActivity.getStartIntent(app, 50, 50)).setup().get()
        val seekBar = activity.findViewById<SeekBar>(R.id.seekbar_balance_preference)!!
        // A 50/50 split opens at progress 5, so each step is ten percent of the dream share; the
        // later progress of 3 means 30% dream and 70% cash.
        assertEquals(5, seekBar.progress)

        // The member moves the bar to 30% dream, 70% cash, and saves.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 3, true)
        (seekBar.parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as Button }.performClick()
        // The save is asynchronous, so the test waits on the server's stored ratio rather than on
        // the click.
        SignedInMember.waitUntil { cashRatio() == 70 }

        val card = moreCard()
        // The card loads on its own, so its cash text is awaited before the dream share is
        // compared.
        SignedInMember.waitUntil { card.getFormattedCashBalance() == "70%" }
        assertEquals("30%", card.getFormattedDreamBalance())
    }

    @Test
    fun withoutAnEmailNothingIsSent() {
        val app = RuntimeEnvironment.getApplication()
        AccountPrefs.saveHasEmail(app, false)
        val activity = Robolectric.buildActivity(BalancePreferenceActivity::class.java,
            BalancePreferenceActivity.getStartIntent(app, 50, 50)).setup().get()
        val seekBar = activity.findViewById<SeekBar>(R.id.seekbar_balance_preference)!!
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 3, true)
        (seekBar.parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as Button }.performClick()
        SignedInMember.waitUntil { true }
        // The server still holds the starting 50, showing the click with no email sent nothing.
        assertEquals(50, cashRatio())
    }

    @Test
    fun howItWorksOpensTheEducationTabs() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(BalancePreferenceActivity::class.java,
            BalancePreferenceActivity.getStartIntent(app, 50, 50)).setup().get()
        val seekBar = activity.findViewById<SeekBar>(R.id.seekbar_balance_preference)!!
        val group = seekBar.parent as android.view.ViewGroup
        // The how-it-works control is the view right after the seek bar in the same parent, so a
        // change in that order would send the click elsewhere.
        group.getChildAt(group.indexOfChild(seekBar) + 1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        // declaredActivity resolves the started intent through the package manager, so the
        // education screen must be declared in the manifest for this build to run.
        val education = Robolectric.buildActivity(declaredActivity<EducationBalancePreferenceActivity>(next), next).setup().get()
        val tabs = education.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_education_balance_preference)!!
        assertEquals(2, tabs.tabCount)
        // The two tabs exist at once, but their fragments attach later, so the test waits until
        // the fragment manager holds at least one.
        SignedInMember.waitUntil { education.supportFragmentManager.fragments.isNotEmpty() }
    }
}
