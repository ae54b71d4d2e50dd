/*
 * Toggles the cash redemption lock from the More tab switch and checks both the switch and the
 * test server's stored flag. The switch is looked up on every use rather than held. After each
 * click, the test waits until the server flag flips and the switch is enabled again, and only then
 * reads its checked state.
 */
package app.accountlock

import androidx.appcompat.widget.SwitchCompat
import app.more.SignedInMember
import backend.BackendServer
import backend.bool
import com.fendatia.R
import com.fendatia.modules.home.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CashLockTest {

    @Before
    fun signIn() = SignedInMember.signIn()

    private fun locked() = BackendServer.state.memberByCard("80012345678")!!.bool("cashRedemptionLocked")

    @Test
    fun theMoreTabSwitchLocksAndUnlocksCashRedemption() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.getStartIntent(RuntimeEnvironment.getApplication(), "more")).setup().get()
        val switch = { activity.findViewById<SwitchCompat>(R.id.switch_lock_cash) }
        // The switch is waited for until it exists and is enabled, and it must then read unlocked.
        SignedInMember.waitUntil { switch()?.isEnabled == true }
        assertEquals(false, switch()!!.isChecked)

        switch()!!.performClick()
        SignedInMember.waitUntil { locked() == true && switch()!!.isEnabled }
        assertEquals(true, switch()!!.isChecked)

        switch()!!.performClick()
        SignedInMember.waitUntil { locked() == false && switch()!!.isEnabled }
        assertEquals(false, switch()!!.isChecked)
    }
}
