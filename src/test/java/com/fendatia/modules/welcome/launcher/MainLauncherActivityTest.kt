/*
 * Starts a local BackendServer for each test and points the stored settings at it, then checks
 * where MainLauncherActivity sends each kind of start. Started activities are read by draining
 * Robolectric's queue of recorded starts, so each read covers only starts made since the previous
 * one. Sign-in goes either through the session manager directly or through the Flutter prelogin
 * engine's channel and the browser. Deep links first need the consent dialog answered. Later tests
 * send Flutter channel calls to the cached prelogin engine and check that each call leads to
 * exactly one screen.
 */
package com.fendatia.modules.welcome.launcher

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import app.flutter.FlutterHostActivity
import app.manager.ManagerRegistry
import backend.BackendServer
import callback.TaskCallback
import com.auth0.android.provider.AuthenticationActivity
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity
import com.fendatia.modules.account.profile.ProfileActivity
import com.fendatia.modules.home.navigation.NavigationActivity
import com.fendatia.modules.welcome.onboarding.OnboardingProvinceActivity
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import preferences.LocationPreferences
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Where the launcher sends a start: prelogin, onboarding, or the screen a deep link names. */
@RunWith(RobolectricTestRunner::class)
class MainLauncherActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun useTheBackendReplacement() {
        BackendServer.start()
        // reset() between tests keeps one test's server state from reaching the next.
        BackendServer.reset()
        // The "stub" choice plus the stored URL and sign-in domain send all network and sign-in
        // traffic to the local server. commit() writes before any launcher starts.
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub")
            .putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain)
            .commit()
    }

    /**
     * Both callbacks release the latch, so a failed sign-in also ends the wait and is then
     * reported by the isLoggedIn assertion.
     */
    private fun signIn() {
        val done = CountDownLatch(1)
        // The launcher restores the stored session first.
        ManagerRegistry.getSessionManager().loadProfile()
        ManagerRegistry.getSessionManager().logIn("80012345678", "4826".toCharArray(), object : TaskCallback<Unit> {
            override fun onTaskSuccess(result: Unit?) = done.countDown()
            override fun onTaskFailed(e: FendatiaException?) = done.countDown()
        })
        // Answers reach the callback on the main looper, as on a device.
        val end = System.currentTimeMillis() + 10000
        // The test thread waits in 10 ms slices and idles the main looper between them, because
        // the callbacks only run there. After 10 s the loop stops whether or not the latch was
        // released.
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ManagerRegistry.getSessionManager().isLoggedIn)
    }

    /**
     * Robolectric hands recorded starts out newest first, and the sequence ends at the first null,
     * so each call empties the queue.
     */
    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Waits for an activity the app starts from another thread, running the main looper meanwhile. */
    private fun waitForStart(matching: (Intent) -> Boolean): Intent {
        // Each round drains the queue, so starts that did not match in one round are gone in the
        // next. lastOrNull takes the oldest match in a round, since the list is newest first.
        // After 15 s the wait ends in an AssertionError.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            startedActivities().lastOrNull(matching)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started")
    }

    /** A signed-in member past onboarding follows a link. */
    private fun launchWithDeepLink(link: String): List<Intent> {
        signIn()
        // Records the location permission screen as already seen.
        LocationPreferences.saveLocationPermissionSeen(app)
        // The link arrives as the data of an ACTION_VIEW intent, as a link tapped outside the app
        // would.
        val launcher = Robolectric.buildActivity(MainLauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // A deep link waits for the consent banner's answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the dialog answer posts before the launcher is taken down.
        shadowOf(Looper.getMainLooper()).idle()
        // The returned list holds every start not yet drained, newest first, including those made
        // while signing in.
        launcher.pause().stop().destroy()
        return startedActivities()
    }

    @Test
    fun loggedOutStartOpensThePreloginFlutterScreen() {
        Robolectric.buildActivity(MainLauncherActivity::class.java).setup()
        // last() is the oldest start in this launch, since the list is newest first.
        val prelogin = startedActivities().last()
        assertEquals(FlutterActivity::class.java.name, prelogin.component!!.className)
        assertEquals("am_flutter_prelogin_engine", prelogin.getStringExtra("cached_engine_id"))
        // The cached prelogin engine must have been set up with the root route "/".
        assertEquals("/", FlutterEngineCache.getInstance().get("am_flutter_prelogin_engine")!!.navigationChannel.initialRoute)
    }

    @Test
    fun flutterSignInSignsTheMemberInThroughTheBrowserAndOnboardsThem() {
        // Registered before launch, so the sign-in page has an activity that can open it.
        installBrowser()
        Robolectric.buildActivity(MainLauncherActivity::class.java).setup()
        // Drains the launcher's starts, so the lookup below sees only those the sign-in call
        // makes.
        startedActivities()
        val engine = FlutterEngineCache.getInstance().get("am_flutter_prelogin_engine")!!
        // Acts as Dart calling "signIn" with no arguments on the native integration channel.
        // NO_REPLY drops whatever the native side answers.
        engine.dartExecutor.deliverFromDart("com.fendatia.flutter.channel.native_integration", MethodCall("signIn", null), NO_REPLY)
        shadowOf(Looper.getMainLooper()).idle()

        // The session manager opens the sign-in page in the browser.
        val signInPage = startedActivities().single { it.component?.className == AuthenticationActivity::class.java.name }
        // The authentication activity opens the page through an intent that is started off the
        // main thread, hence the polling wait below.
        val authentication = Robolectric.buildActivity(AuthenticationActivity::class.java, signInPage).setup()
        val pageUrl = waitForStart { it.action == Intent.ACTION_VIEW }.dataString!!
        // The page must be the authorize endpoint on the local server's sign-in domain. The URL
        // doubles as the failure message.
        assertTrue(pageUrl, pageUrl.startsWith("https://${BackendServer.auth0Domain}/authorize?"))

        // The member signs in on the page, which sends the browser back to the app.
        val callback = BackendServer.authorize(pageUrl, "80012345678", "4826")!!
        // The callback comes in as a new intent between pause and resume, as when the browser
        // returns to the app.
        authentication.pause().newIntent(Intent().setData(Uri.parse(callback))).resume()
        val next = waitForStart { true }
        assertTrue(ManagerRegistry.getSessionManager().isLoggedIn)
        assertEquals(OnboardingProvinceActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun loggedInFirstRunOpensProvinceOnboarding() {
        signIn()
        Robolectric.buildActivity(MainLauncherActivity::class.java).setup()
        // The member has not seen the location permission screen yet, so onboarding starts with
        // the province screen.
        assertEquals(OnboardingProvinceActivity::class.java.name, startedActivities().last().component!!.className)
    }

    @Test
    fun transactionsLinkOpensTheTransactionsTab() {
        val transactions = launchWithDeepLink("fendatia://mobile-app/transactions").last()
        assertEquals(NavigationActivity::class.java.name, transactions.component!!.className)
        // The transactions link selects tab 3 through the bundle stored under "extra_bundle".
        assertEquals(3, transactions.getBundleExtra("extra_bundle")!!.getInt("selected_tab"))
    }

    @Test
    fun digitalCardLinkOpensTheCardOverItsParent() {
        // Newest first: the card, then its declared parent, which back from the card returns to.
        assertEquals(listOf(DigitalLoyaltyCardActivity::class.java.name, NavigationActivity::class.java.name),
            launchWithDeepLink("fendatia://mobile-app/digitalCard").map { it.component!!.className })
    }

    @Test
    fun profileLinkOpensTheProfileWithTheEntryToHighlight() {
        // Newest first: the profile, then its declared parent, the tabs that back returns to.
        val stack = launchWithDeepLink("fendatia://mobile-app/profile?highlight=x")
        assertEquals(listOf(ProfileActivity::class.java.name, NavigationActivity::class.java.name), stack.map { it.component!!.className })
        val profile = stack.first()
        // The highlight value is expected to show in the extras' printed form as "[x]", and the
        // printed extras double as the failure message.
        assertTrue(profile.extras.toString(), profile.extras.toString().contains("[x]"))
    }

    @Test
    fun bareNotificationsLinkOpensTheTabs() {
        // Without a journeyId and an aemLink the launcher builds no notification screen.
        assertEquals(NavigationActivity::class.java.name,
            launchWithDeepLink("fendatia://mobile-app/notifications").last().component!!.className)
    }

    @Test
    fun aLauncherStartOverTheRunningAppClosesWithoutACrash() {
        val launcher = Robolectric.buildActivity(MainLauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // The app's task is already running, so this launcher is not its root.
        shadowOf(launcher.get()).setIsTaskRoot(false)
        launcher.create()
        assertTrue(launcher.get().isFinishing)
        // Destroying the finished launcher ends its life cycle with no crash.
        launcher.destroy()
    }

    @Test
    fun afterAFirstSignInFlutterLinksAndMyCardAreHandledOnce() {
        // The prelogin launcher, then the one that province onboarding hands back to: each hands off and stops.
        Robolectric.buildActivity(MainLauncherActivity::class.java).setup().pause().stop().destroy()
        signIn()
        LocationPreferences.saveLocationPermissionSeen(app)
        Robolectric.buildActivity(MainLauncherActivity::class.java).setup().pause().stop().destroy()
        // Drains both launchers' starts, so the assertions below see only the starts the channel
        // calls make.
        startedActivities()
        // The same cached prelogin engine is used after sign-in, so both calls arrive on its
        // channel.
        val dart = FlutterEngineCache.getInstance().get("am_flutter_prelogin_engine")!!.dartExecutor

        dart.deliverFromDart(CHANNEL, MethodCall("myCard", null), NO_REPLY)
        // single() fails if the call starts the card more than once, or not at all.
        assertEquals(DigitalLoyaltyCardActivity::class.java.name, startedActivities().single().component!!.className)

        dart.deliverFromDart(CHANNEL, MethodCall("deepLinkNavigate", "fendatia://mobile-app/transferBalance"), NO_REPLY)
        // Only starts using the transfer balance engine count, and exactly one is expected.
        val transfer = startedActivities().filter { it.getStringExtra("cached_engine_id") == "am_flutter_transfer_balance_engine" }
        assertEquals(1, transfer.size)
    }

    @Test
    fun signingInAgainAfterASignOutOpensOneScreen() {
        // The first start's prelogin launcher, then the one a sign-out starts: each hands off and stops.
        repeat(2) { Robolectric.buildActivity(MainLauncherActivity::class.java).setup().pause().stop().destroy() }
        signIn()
        startedActivities()
        // Emits the Flutter host's login success by hand. Even with two launchers created, only
        // one onboarding screen may start.
        FlutterHostActivity.loginSuccess.onNext(Unit)
        assertEquals(OnboardingProvinceActivity::class.java.name, startedActivities().single().component!!.className)
    }

    /** The device's browser, which the sign-in page opens in (it has no custom-tabs service). */
    private fun installBrowser() {
        // Declaring the custom-tabs service unbindable leaves the plain browser as the only way to
        // show the page, so a plain ACTION_VIEW intent is expected. The filter makes the browser
        // match browsable http and https links.
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private companion object {
        /**
         * The channel name also appears as a literal in the Flutter sign-in test; both must match
         * the app's native integration channel.
         */
        const val CHANNEL = "com.fendatia.flutter.channel.native_integration"
        /**
         * Drops every answer from the native side, since the tests check only the activities
         * started.
         */
        val NO_REPLY = object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }
    }
}
