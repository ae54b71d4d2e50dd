/*
 * Declares the login session contract: PIN, browser and step-up logins, logout, logged-in state,
 * collector identity, the OAuth header and token refresh, and the privileged profile token.
 * Listeners of type SessionListener register through ServiceBase.
 */
package app.account.api

import android.content.Context
import account.repository.ProfileType
import service.ServiceBase
import auth.listener.SessionListener
import callback.TaskCallback

interface SessionService : ServiceBase<SessionListener> {

    fun logIn(collectorNumber: String, pin: CharArray, resultHandler: TaskCallback<Unit>)
    fun loginWithBrowser(context: Context, resultHandler: TaskCallback<Unit>)
    fun logInStepUpAuth0(context: Context, profileType: ProfileType, resultHandler: TaskCallback<Unit>)
    fun logOut(resultHandler: TaskCallback<String>)

    val isLoggedIn: Boolean

    val collectorNumber: String?
    fun isConvertedCollector(): Boolean
    val collectorGUID: String?
    fun updateCollectorGUID(guid: String)

    val oAuthAuthorizationHeader: String?
    fun refreshOAuthAccessToken(callback: (() -> Unit)? = null)
    fun hasProfilePrivilegedToken(): Boolean
    val profilePrivilegedToken: String?

    fun loadProfile()
}
