/*
 * Hosts Flutter screens and bridges their calls to native code. initialiseFlutterEngine reuses or
 * creates a FlutterEngine cached under engineId and stores two method channels on it in companion
 * fields. registerMethodCallHandler must run after that, since until then both channels are null
 * and it does nothing. Calls on the feature channel become emissions on the PublishSubjects, which
 * other native code subscribes to, or trigger native actions. The core channel only serves auth
 * token refresh. The channels and context are shared by all callers, so each initialisation
 * repoints the channels at the latest engine.
 */
package app.flutter

import android.content.Context
import app.logging.Logger
import app.manager.ManagerRegistry
import io.reactivex.subjects.PublishSubject
import services.ContentServices
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * This is Flutter Screen , A Regular Activity that can open any flutter screen based on initial route and Engine Id.
 */
class FlutterHostActivity : FlutterActivity() {

    companion object {

        /**
         * Emits once per successful browser login started by Flutter's "signIn" call; as a
         * PublishSubject, it gives later subscribers no past emissions.
         */
        val loginSuccess: PublishSubject<Unit> = PublishSubject.create()

        /**
         * Carries the "deepLinkNavigate" arguments converted with toString.
         */
        val deeplinkCallback: PublishSubject<String> = PublishSubject.create()

        val openNotifications: PublishSubject<Unit> = PublishSubject.create()

        val openMyCard: PublishSubject<Unit> = PublishSubject.create()

        val openHome: PublishSubject<Unit> = PublishSubject.create()

        /**
         * Emits the Boolean that Flutter sends with "offersHomeScreenVisible".
         */
        val offerHomeVisible: PublishSubject<Boolean> = PublishSubject.create()

        /**
         * Feature channel on the channelId given to initialiseFlutterEngine; it is null until that
         * call and is replaced by each later call.
         */
        private var channel: MethodChannel? = null

        /**
         * Channel on a fixed name that handles only "refreshAuthToken".
         */
        private var coreChannel: MethodChannel? = null

        /**
         * Set only when initialiseFlutterEngine creates a new engine, and read by
         * openMainLauncher, so it has no value until some engine has been created in this process.
         */
        lateinit var context: Context

        /**
         * Initialise flutterEngine
         */

        fun initialiseFlutterEngine(
            context: Context,
            initialRoute: String,
            engineId: String,
            channelId: String,
            env: String? = null
        ) {
            // When the engine is already cached, initialRoute, env and context are ignored, and
            // the engine keeps the route and Dart state it already has.
            var flutterEngine = FlutterEngineCache.getInstance().get(engineId)
            if (flutterEngine == null) {
                this.context = context
                flutterEngine = FlutterEngine(context)
                // The route is set before the entrypoint runs so that Dart sees it at startup.
                flutterEngine.navigationChannel.apply {
                    setInitialRoute(initialRoute)
                }
                // A non-empty env is passed to the Dart entrypoint as a one-element argument list;
                // null or "" runs the entrypoint with no arguments.
                if (env.isNullOrEmpty()) {
                    flutterEngine.dartExecutor.executeDartEntrypoint(
                        DartExecutor.DartEntrypoint.createDefault()
                    )
                } else {
                    flutterEngine.dartExecutor.executeDartEntrypoint(
                        DartExecutor.DartEntrypoint.createDefault(),
                        listOf(env)
                    )
                }

                // Caching under engineId lets createBuilder(engineId) open a FlutterActivity on
                // this same running engine.
                FlutterEngineCache.getInstance().put(engineId, flutterEngine)
            }
            // Both channels are rebuilt even for a cached engine, so registerMethodCallHandler
            // must be called again to attach handlers to the new instances.
            this.channel = MethodChannel(flutterEngine.dartExecutor, channelId)
            coreChannel = MethodChannel(
                flutterEngine.dartExecutor,
                "com.fendatia.flutter.channel.core_native_integration"
            )
        }

        /**
         * @param context Current host activity
         * setMethodCallHandler will execute the methods defined in flutter
         */
        fun registerMethodCallHandler(context: Context) {
            Logger.i("Flutter", "registerMethodChannelCallbacks")
            // The context passed here is captured by the handler and used for the signIn login,
            // separately from the companion context.
            channel?.setMethodCallHandler { methodCall: MethodCall, result: MethodChannel.Result ->
                onFlutterMethodCall(context, methodCall, result)
            }

            coreChannel?.setMethodCallHandler { methodCall: MethodCall, result: MethodChannel.Result ->
                handleTokenRefreshCall(methodCall, result)
            }
        }

        /**
         * @param journeyId notification response from notification message
         * @param aemLink url opened from notification message
         */
        fun sendDeeplinkParamsToNotificationDetail(journeyId: String?, aemLink: String?) {
            // Both keys are always sent, and their values may be null.
            val deeplinkData = hashMapOf<String, String?>().apply {
                put("journeyId", journeyId)
                put("aemLink", aemLink)
            }
            // Does nothing while the channel has not been initialised.
            channel?.invokeMethod("notificationDetail", deeplinkData)
        }

        private fun onFlutterMethodCall(
            context: Context,
            call: MethodCall, result: MethodChannel.Result
        ) {

            Logger.i(
                "Flutter",
                "Method: " + call.method + ", Arguments: " + call.arguments + ", Results: " + result
            )

            // Method names not listed are ignored, and no branch here replies through result.
            when (call.method) {
                "signIn" -> {
                    ManagerRegistry.getSessionManager().loginWithBrowser(
                        context,
                        object : TaskCallback<Unit> {
                            override fun onTaskSuccess(unit: Unit) {
                                loginSuccess.onNext(Unit)
                            }

                            override fun onTaskFailed(exception: FendatiaException) {

                            }
                        })
                }
                "home" -> {
                    Logger.i("Flutter", "Go to Home")
                    openHome.onNext(Unit)
                }
                "notifications" -> {
                    Logger.i("Flutter", "Go to Notifications")
                    openNotifications.onNext(Unit)
                }
                "myCard" -> {
                    Logger.i("Flutter", "Go to My Card")
                    openMyCard.onNext(Unit)
                }
                "transferBalanceModuleCallback" -> {
                    Logger.i("Flutter", "Going back from transfer balance module")
                    openMainLauncher()
                }
                "deepLinkNavigate" -> {
                    Logger.i("Flutter", "Going deeplink to internal app :" + call.arguments)
                    // A null argument arrives as the string "null".
                    deeplinkCallback.onNext(call.arguments.toString())
                }
                "offersHomeScreenVisible"->{
                    Logger.i("Flutter","Offers Home page visible")
                    // The cast throws if the argument is not a non-null Boolean.
                    offerHomeVisible.onNext(call.arguments as Boolean)
                }
                "notificationModuleCallback" -> {
                    Logger.i("Flutter", "Going back from notification module")
                    // Refreshes the unread notification count once the notification module
                    // returns.
                    ContentServices.messagingManager.fetchUnreadNotificationCount()
                }
            }
        }

        private fun openMainLauncher() {
            // Uses the companion context stored at engine creation, not the context given to
            // registerMethodCallHandler.
            val intent = MainLauncherActivity.getStartIntent(context, null)
            context.startActivity(intent)
        }

        private fun handleTokenRefreshCall(methodCall: MethodCall, result: MethodChannel.Result) {
            Logger.i(
                "Flutter",
                "Method: " + methodCall.method + ", Arguments: " + methodCall.arguments + ", Results: " + result
            )
            if (methodCall.method == "refreshAuthToken") {
                // The current header is captured before refreshing so that
                // notifyTokenRefreshResult can tell whether it changed.
                val accessToken = ManagerRegistry.getSessionManager().oAuthAuthorizationHeader
                Logger.i("Flutter", "Refresh Token " + methodCall.arguments)
                // Refresh on a background thread; Flutter is notified once it completes
                Thread(Runnable {
                    notifyTokenRefreshResult(accessToken, result)
                }).start()
            }
        }

        private fun notifyTokenRefreshResult(
            accessToken: String?,
            result: MethodChannel.Result
        ) {
            // Success is judged only by a changed header: for example, "Bearer a" before and
            // "Bearer b" after replies success(null), but an unchanged value replies with the
            // error.
            ManagerRegistry.getSessionManager().refreshOAuthAccessToken {
                val newAccessToken = ManagerRegistry.getSessionManager().oAuthAuthorizationHeader
                if (accessToken != newAccessToken) {
                    Logger.i("Flutter", "Token refresh successful, notify Flutter")
                    result.success(null)
                } else {
                    Logger.i("Flutter", "Token refresh failed, notify Flutter")
                    result.error("Failed Token refresh", null, null)
                }
            }

        }

        /**
         * The engineId must match one already put in the cache by initialiseFlutterEngine.
         */
        fun createBuilder(engineId: String): FlutterActivity.CachedEngineIntentBuilder {
            return FlutterActivity.withCachedEngine(engineId)
        }
    }
}
