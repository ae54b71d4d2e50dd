package auth.listener

import com.fendatia.modules.account.data.dao.result.LoginResult

/**
 * Callbacks for session changes; a forced logout is reported apart from a normal logout.
 */
interface SessionListener {

    /**
     * When a session has been created successfully
     */
    fun onUserLoggedIn(loginResult: LoginResult)

    /**
     * When the user has logged out successfully
     */
    fun onUserLoggedOut()

    /**
     * When the session has been forcefully killed
     */
    fun onUserForcedLogOut()

}
