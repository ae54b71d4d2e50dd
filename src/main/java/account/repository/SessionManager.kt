/*
 * Holds the signed-in member's session, meaning the tokens, card number, member id and first name,
 * in memory, and mirrors them into the "ProfileInfo" preferences, encrypted and Base64-encoded.
 * Sign-in takes one of three paths: a card-number/PIN request to the backend, a browser login
 * through Auth0 that then fetches member info, or a step-up browser login that only sets a
 * privileged token. loadProfile rebuilds the fields from preferences, and refreshOAuthAccessToken
 * renews the access token synchronously, ending the session through clearSession whenever that
 * fails. Every value is encrypted with a key and IV derived from a timestamp stored beside it, so
 * the timestamp must stay unchanged between writing and reading a value. Registered
 * SessionListener observers are told of logins, logouts and forced logouts.
 */
package account.repository

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import app.auth.AuthConfig
import app.crypto.SessionCipher
import app.errors.ErrorCode.AUTH0_USER_CANCELED
import app.errors.ErrorCode.GENERIC_ERROR
import app.errors.ErrorCode.UNKNOWN
import app.logging.Logger
import app.manager.ManagerRegistry
import app.network.ApiCallback
import app.observers.ObservableSource
import app.support.clearChars
import callback.TaskCallback
import app.account.api.SessionService
import auth.listener.SessionListener
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.request.LogInRequest
import com.fendatia.modules.account.data.dao.request.RefreshTokenRequest
import com.fendatia.modules.account.data.dao.result.LoginResult
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import kotlin.KotlinNullPointerException
import retrofit2.Call
import network.interceptor.HeaderInterceptor
import app.resources.AppResources.httpBFFConnectionService
import app.resources.AppResources.requestManager
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Date
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

/**
 * Depends on AuthConfig for every client id, domain, scope, audience and grant type used by the
 * login and refresh requests.
 */
class SessionManager(private val context: Context,
                     private val sessionInfoProvider: AuthConfig) :
        ObservableSource<SessionListener>(),
        SessionService {

    /**
     * Holds "<type> <accessToken>", for example "Bearer abc" when type is "Bearer" and the token
     * is "abc". It is set by each login path, by loadProfile and by token refresh, and becomes
     * null in clearFields and clearSession.
     */
    override var oAuthAuthorizationHeader: String? = null
        private set
    private var refreshToken: String? = null
    /**
     * Set only by logInStepUpAuth0 and never written to preferences, so it does not survive a new
     * instance or logout.
     */
    override var profilePrivilegedToken: String? = null
        private set
    /**
     * Starts as "" rather than null; updateCollectorGUID treats both as "no id yet".
     */
    private var collectorGuid: String? = ""
    /**
     * isLoggedIn depends only on this value being non-empty, so a new instance reports logged out
     * until loadProfile or a login fills it.
     */
    override var collectorNumber: String? = ""
        private set
    private var firstName: String? = ""
    /**
     * Used by the step-up login and by Auth0 token renewal; loginWithBrowser builds a separate
     * Auth0 instance from the same id and domain.
     */
    private var auth0Client:Auth0
    /**
     * Extra query parameters sent with both browser logins. The locale is read once, at
     * construction. logInStepUpAuth0 adds to a copy, so this map keeps only these three entries.
     */
    private var authParameters: MutableMap<String, String> = mutableMapOf(
        "source" to "app",
            "prompt" to "login",
            "locale" to Locale.getDefault().language
    )

    init {
        auth0Client = Auth0(sessionInfoProvider.auth0SdkClientId, sessionInfoProvider.auth0Domain)
    }

    companion object;

    /**
     * Values are set to null rather than "", and TextUtils.isEmpty(null) is true, so isLoggedIn
     * turns false afterwards.
     */
    private fun clearFields() {
        collectorGuid = null
        oAuthAuthorizationHeader = null
        refreshToken = null
        firstName = null
        collectorNumber = null
        profilePrivilegedToken = null
    }

    /**
     * clear() empties the whole ProfileInfo file when apply runs, ProfileInfoTimeStamp included,
     * so the next createCipher or loadProfile stores a new timestamp. Both writes use apply, which
     * updates the in-memory preferences at once and writes the disk asynchronously.
     */
    private fun clearPreferences() {
        context.getSharedPreferences("ProfileInfo", Context.MODE_PRIVATE).edit().apply {
            clear()
            remove("OAuthAuthorizationHeaderId")
            remove("ProfileInfoId")
            remove("MemberInfoId")
            remove("FirstNameId")
            remove("OAuthRefreshTokenAuth0")
            remove("OAuthConnection")
            apply()
        }

        // Pending-order entries live in a second preferences file and are dropped together with
        // the session.
        context.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit().apply {
            remove("PENDING_ORDER_ID")
            remove("PENDING_ORDER_TIME")
            remove("PENDING_ORDER_DRANOTO_COUNT")
            apply()
        }
    }

    /**
     * The key is the stored timestamp followed by a fixed suffix. The IV is that timestamp's
     * String.hashCode in decimal, followed by another fixed suffix. For a timestamp of "12345",
     * the key starts with "12345" and the IV starts with "46792755". Encrypting and decrypting
     * therefore agree only while the same timestamp stays stored. A null return makes callers skip
     * writing, or end the session in refreshOAuthAccessToken.
     */
    private fun createCipher(preferences: SharedPreferences, mode: Int): Cipher? {
        // loadProfile writes ProfileInfoTimeStamp on first use and clearPreferences deletes it;
        // when it is absent, a fresh one is stored here.
        val timestamp = preferences.getString("ProfileInfoTimeStamp", null)
                ?: System.currentTimeMillis().toString().also {
                    preferences.edit().putString("ProfileInfoTimeStamp", it).apply()
                }
        val cipherKey = timestamp + "CIPHER_KEY_SUFFIX_PLACEHOLDER"
        // The timestamp is read again here. An apply() just made in the also block has already
        // updated the in-memory preferences, so this read sees the new value and "" is never used
        // in that case.
        val ivString = preferences.getString("ProfileInfoTimeStamp", "")!!.hashCode().toString() + "CIPHER_IV_SUFFIX_PLACEHOLDER"
        return SessionCipher.getCipher(cipherKey, ivString, mode)
    }

    /**
     * Stores the given tokens, then loads the member info to complete the session.
     */
    fun loginWithTokens(tokens: Credentials, callback: TaskCallback<Unit>) {
        // Builds the same "<type> <accessToken>" form as the PIN login, so request code gets one
        // header format whichever path signed in.
        oAuthAuthorizationHeader = tokens.type + " " + tokens.accessToken
        refreshToken = tokens.refreshToken

        // Persists the tokens straight away, with empty card number, first name and member id. The
        // in-memory collectorNumber is untouched, so isLoggedIn does not change at this point.
        saveCredentials("", oAuthAuthorizationHeader!!, refreshToken, "", "")

        // Member info supplies the fields that the Auth0 credentials lack: name, member id and
        // card number.
        ManagerRegistry.getMemberManager().getMemberInfo(object : TaskCallback<MemberInfo> {
            // Failures and a null result are reported to the caller.
            override fun onTaskFailed(e: FendatiaException) {
                callback.onTaskFailed(e)
            }

            override fun onTaskSuccess(result: MemberInfo?) {
                result?.let {
                    firstName = it.firstName
                    collectorGuid = it.memberId
                    collectorNumber = it.cardNumber

                    // Overwrites every entry written above, this time with the real card number,
                    // first name and member id.
                    saveCredentials(collectorNumber, oAuthAuthorizationHeader!!, refreshToken, firstName, collectorGuid)

                    // Wraps the Auth0 tokens and member info in a LoginResult, so observers
                    // receive the same type as after a PIN login.
                    notifyUserLoggedIn(LoginResult(tokens.accessToken,
                            refreshToken, firstName, tokens.type,
                            collectorGuid, it.tier))
                    callback.onTaskSuccess(Unit)
                } ?: callback.onTaskFailed(FendatiaException(UNKNOWN))
            }
        }, false)

    }

    /**
     * Obtain email from the profile if user is a converted collector, otherwise will use card number
     */
    private val userEmail: String
        get() {
            // Converted collectors are recognized from the connection stored by
            // saveAuthConnection. Everyone else, and a converted collector without an email, falls
            // back to collectorNumber. The !! throws when collectorNumber is null.
            val email = ManagerRegistry.getProfileInformationManager().email
            return if (isConvertedCollector() && !email.isNullOrEmpty()) email else collectorNumber!!
        }

    /**
     * Decodes the access token as a JWT without verifying it and stores its connection claim under
     * OAuthConnection for isConvertedCollector. A null claim value passed to putString removes the
     * key. A token that is not a JWT is logged and nothing is written.
     */
    private fun saveAuthConnection(accessToken: String) {
        context.getSharedPreferences("ProfileInfo", Context.MODE_PRIVATE).edit().apply {
            try {
                val result = JWT(accessToken)
                val connection = result.getClaim("https://members.loyalty.com/connection")
                this.putString("OAuthConnection", connection.asString())
                this.apply()
            } catch (e: DecodeException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            }
        }
    }

    override val collectorGUID: String?
        get() {
            if (!isLoggedIn)
                loadProfile()

            return this.collectorGuid
        }

    override fun hasProfilePrivilegedToken(): Boolean {
        // Returns false both when the token is null and when it is empty.
        return profilePrivilegedToken?.isNotEmpty() ?: false
    }

    override fun isConvertedCollector(): Boolean {

        val preferences = context.getSharedPreferences("ProfileInfo",
                Context.MODE_PRIVATE)
        // A missing entry reads as "", so the result is false until a browser login has stored a
        // connection.
        val connection = preferences.getString("OAuthConnection", "")
        // A substring match, so any connection name containing "member-email-idp" counts as
        // converted.
        return connection != null && connection.contains("member-email-idp")

    }

    /**
     * Only the card number decides this; an expired or null access token still counts as logged
     * in.
     */
    override val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(this.collectorNumber)

    /**
     * Rewrites only MemberInfoId and leaves the other stored entries as they were. Cipher failures
     * are logged and nothing is written.
     */
    private fun saveMemberId(id: String) {
        try {

            val preferences = context.getSharedPreferences("ProfileInfo",
                    Context.MODE_PRIVATE)
            val preferencesEditor = preferences.edit()
            val cipher = this.createCipher(preferences, Cipher.ENCRYPT_MODE)
            if (cipher != null) {
                val cardNumberByteArray = cipher.doFinal(id.toByteArray(charset("UTF-8")))
                val cardNumberStr = Base64.encodeToString(cardNumberByteArray, Base64.DEFAULT)
                preferencesEditor.putString("MemberInfoId", cardNumberStr)
                preferencesEditor.apply()
            }
        } catch (e: BadPaddingException) {
            Logger.logStackTrace("SessionManagerImpl", e)
        } catch (e: IllegalBlockSizeException) {
            Logger.logStackTrace("SessionManagerImpl", e)
        } catch (e: UnsupportedEncodingException) {
            Logger.logStackTrace("SessionManagerImpl", e)
        }

    }

    /**
     * The one cipher instance is reused; each doFinal resets it to its initial key and IV, so
     * every value is encrypted independently. Card number and token are always written, while
     * first name, refresh token and member id are written only when non-null, so a null keeps the
     * older stored value. Any caught exception is logged, and because apply is never reached, none
     * of the batch is saved.
     */
    internal fun saveCredentials(cardNumber: String?,
                                 oAuthToken: String,
                                 refreshToken: String?,
                                 firstName: String?,
                                 memberId: String?) {
        try {
            val preferences = context.getSharedPreferences("ProfileInfo",
                    Context.MODE_PRIVATE)
            val preferencesEditor = preferences.edit()
            val cipher = this.createCipher(preferences, Cipher.ENCRYPT_MODE)
            if (cipher != null) {

                val cardIdArray = cardNumber?.toByteArray(Charset.forName("UTF-8"))
                val cardNumberByteArray = cipher.doFinal(cardIdArray)
                val oAuthHeaderByteArray = cipher.doFinal(oAuthToken.toByteArray(charset("UTF-8")))
                val cardNumberStr = Base64.encodeToString(cardNumberByteArray, Base64.DEFAULT)
                val oAuthHeaderStr = Base64.encodeToString(oAuthHeaderByteArray, Base64.DEFAULT)
                preferencesEditor.putString("ProfileInfoId", cardNumberStr)
                preferencesEditor.putString("OAuthAuthorizationHeaderId", oAuthHeaderStr)

                if (firstName != null) {
                    val firstNameByteArray = cipher.doFinal(firstName.toByteArray(charset("UTF-8")))
                    val firstNameStr = Base64.encodeToString(firstNameByteArray, Base64.DEFAULT)
                    preferencesEditor.putString("FirstNameId", firstNameStr)
                }

                if (refreshToken != null) {
                    val refreshTokenByteArray = cipher.doFinal(refreshToken.toByteArray(charset("UTF-8")))
                    val refreshTokenStr = Base64.encodeToString(refreshTokenByteArray, Base64.DEFAULT)
                    preferencesEditor.putString("OAuthRefreshTokenAuth0", refreshTokenStr)
                }
                if (memberId != null) {
                    val memberIdByteArray = cipher.doFinal(memberId.toByteArray(charset("UTF-8")))
                    val memberIdStr = Base64.encodeToString(memberIdByteArray, Base64.DEFAULT)
                    preferencesEditor.putString("MemberInfoId", memberIdStr)
                }
                preferencesEditor.apply()
            }
        } catch (e: BadPaddingException) {
            Logger.logStackTrace("SessionManagerImpl", e)
        } catch (e: IllegalBlockSizeException) {
            Logger.logStackTrace("SessionManagerImpl", e)
        } catch (e: UnsupportedEncodingException) {
            Logger.logStackTrace("SessionManagerImpl", e)
        }

    }

    /**
     * Fills the fields from preferences only when both the card number and the header are stored.
     * Optional entries that are missing leave the current in-memory values unchanged. Decryption
     * stops at the first failure: fields decrypted before it stay set, and the error is only
     * logged. String(bytes) decodes with the platform default charset.
     */
    override fun loadProfile() {

        val preferences = context.getSharedPreferences("ProfileInfo",
                Context.MODE_PRIVATE)
        var timeStamp = preferences.getString("ProfileInfoTimeStamp", null)

        // Applies the same rule as createCipher, so a timestamp exists before any decryption is
        // attempted.
        if (TextUtils.isEmpty(timeStamp)) {
            timeStamp = System.currentTimeMillis().toString() + ""
            val preferencesEditor = preferences.edit()
            preferencesEditor.putString("ProfileInfoTimeStamp", timeStamp)
            preferencesEditor.apply()
        }

        val cardNumberStr = preferences.getString("ProfileInfoId", null)
        val oAuthHeaderStr = preferences.getString("OAuthAuthorizationHeaderId", null)
        val oAuthRefreshTokenStr = preferences.getString("OAuthRefreshTokenAuth0", null)
        val firstNameStr = preferences.getString("FirstNameId", null)
        val memberIdStr = preferences.getString("MemberInfoId", null)
        // Without both entries there is no restorable session, and the fields stay as they are.
        if (!TextUtils.isEmpty(cardNumberStr) && !TextUtils.isEmpty(oAuthHeaderStr)) {
            val cardNumberByteArray = Base64.decode(cardNumberStr, Base64.DEFAULT)
            val oAuthHeaderByteArray = Base64.decode(oAuthHeaderStr, Base64.DEFAULT)
            var oAuthRefreshTokenByteArray: ByteArray? = null
            var firstNameByteArray: ByteArray? = null
            var memberIdByteArray: ByteArray? = null
            if (oAuthRefreshTokenStr != null) {
                oAuthRefreshTokenByteArray = Base64.decode(oAuthRefreshTokenStr, Base64.DEFAULT)
            }
            if (firstNameStr != null) {
                firstNameByteArray = Base64.decode(firstNameStr, Base64.DEFAULT)
            }
            if (memberIdStr != null) {
                memberIdByteArray = Base64.decode(memberIdStr, Base64.DEFAULT)
            }
            try {
                val cipher = this.createCipher(preferences, Cipher.DECRYPT_MODE)
                if (cipher != null) {
                    val decryptedCardNumberByteArray = cipher.doFinal(cardNumberByteArray)
                    val decryptedOAuthHeaderByteArray = cipher.doFinal(oAuthHeaderByteArray)
                    this.collectorNumber = String(decryptedCardNumberByteArray)
                    this.oAuthAuthorizationHeader = String(decryptedOAuthHeaderByteArray)
                    if (oAuthRefreshTokenByteArray != null) {
                        val decryptedRefreshTokenByteArray = cipher.doFinal(oAuthRefreshTokenByteArray)
                        this.refreshToken = String(decryptedRefreshTokenByteArray)
                    }
                    if (firstNameByteArray != null) {
                        val decryptedFirstNameByteArray = cipher.doFinal(firstNameByteArray)
                        this.firstName = String(decryptedFirstNameByteArray)
                    }
                    if (memberIdByteArray != null) {
                        val decryptedMemberInfoByteArray = cipher.doFinal(memberIdByteArray)
                        this.collectorGuid = String(decryptedMemberInfoByteArray)
                    }
                }
            } catch (e: BadPaddingException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            } catch (e: IllegalBlockSizeException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            } catch (e: UnsupportedEncodingException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            }

        }
    }

    /**
     * Sends card number and PIN asynchronously. The headers carry a request id, the formatted time
     * and a hash computed over card number, PIN, request id and time. The PIN and the request's
     * password are wiped on failure and on success. A null body is routed to onTaskFailed, which
     * wipes them too.
     */
    override fun logIn(cardNumber: String,
                       pin: CharArray,
                       resultHandler: TaskCallback<Unit>) {
        val request = LogInRequest(cardNumber,
                pin,
                sessionInfoProvider.device, sessionInfoProvider.scope,
                sessionInfoProvider.clientId, sessionInfoProvider.loginGrantType,
                sessionInfoProvider.audience
                )

        val currentTime = Date(System.currentTimeMillis())
        // The same request id and Date feed both the hash and the headers, so the server can
        // recompute the hash from the values it receives.
        val xRequestId = HeaderInterceptor.randomXRequestId
        val formmateedCurrentTime = requestManager.getFormattedCurrentTime(currentTime)
        val hashValue = requestManager.getHashHeader(cardNumber,
                pin, xRequestId, currentTime)
        val callResult = httpBFFConnectionService.login(request, xRequestId,
                formmateedCurrentTime, hashValue)
        callResult.enqueue(ApiCallback(object : TaskCallback<LoginResult> {

            override fun onTaskFailed(buildAPIError: FendatiaException) {
                clearChars(pin)
                clearChars(request.password)
                resultHandler.onTaskFailed(buildAPIError)
            }

            override fun onTaskSuccess(loggedInSuccessResult: LoginResult?) {
                loggedInSuccessResult?.let {
                    clearChars(pin)
                    clearChars(request.password)
                    oAuthAuthorizationHeader = it.tokenType + " " + it.accessToken
                    refreshToken = it.refreshToken
                    firstName = it.firstName
                    collectorGuid = it.memberId
                    // The card number comes from the caller's input, not from the response.
                    collectorNumber = cardNumber

                    saveCredentials(collectorNumber, oAuthAuthorizationHeader!!,
                            refreshToken, firstName, collectorGuid)
                    // Observers are notified before the caller's handler runs.
                    notifyUserLoggedIn(it)
                    resultHandler.onTaskSuccess(Unit)
                } ?: onTaskFailed(FendatiaException(UNKNOWN))
            }
        }))
    }

    /**
     * Step-up login requests extra scopes for the current member. Success sets only the privileged
     * token and the stored connection; the regular authorization header and the refresh token are
     * left alone. Cancellation reports nothing to resultHandler.
     */
    override fun logInStepUpAuth0(context: Context,
                                  scope: ProfileType,
                                  resultHandler: TaskCallback<Unit>) {

        // The when is exhaustive over the enum, so a new ProfileType value must get a
        // scope here.
        val authScope: String = when (scope) {
            ProfileType.PROFILE -> "profile:write"
            ProfileType.E_VOUCHER_PROFILE -> "profile:write evouchers:write memberbanner"
            ProfileType.E_VOUCHER -> "evouchers:write memberbanner"
        }

        val userEmail = userEmail
        // Map plus Pair produces a new map, so authParameters does not change. userEmail is
        // evaluated before the browser starts.
        val params = authParameters +
                ("user-id" to userEmail) +
                ("dynamic_header" to "stepup")

        WebAuthProvider.login(auth0Client)
                .withScheme(sessionInfoProvider.auth0Scheme)
                .withRedirectUri(sessionInfoProvider.auth0CallBackUrl)
                .withConnection("member-pin-idp")
                .withParameters(params)
                .withScope(authScope)
                .withAudience(sessionInfoProvider.profileUpdateAudience)
                .start(context, object : Callback<Credentials, AuthenticationException> {
                    override fun onFailure(exception: AuthenticationException) {
                        // A user cancel ends silently; every other error becomes GENERIC_ERROR.
                        if (!exception.isCanceled) {
                            resultHandler.onTaskFailed(FendatiaException(GENERIC_ERROR))
                        }
                    }

                    override fun onSuccess(credentials: Credentials) {
                        profilePrivilegedToken = credentials.type + " " + credentials.accessToken
                        saveAuthConnection(credentials.accessToken)
                        resultHandler.onTaskSuccess(Unit)
                    }
                })

        // Runs immediately after start() launches the browser flow, not after it returns.
        if (this.collectorNumber == null) {
            loadProfile()
        }

    }

    /**
     * Clears preferences inside executeTask. After that the in-memory fields are cleared, the
     * handler receives the card number that was logged out, and only then are observers notified.
     * Unlike resetSession, this path calls onUserLoggedOut and never onUserForcedLogOut.
     */
    override fun logOut(resultHandler: TaskCallback<String>) {
        this.executeTask({
            clearPreferences()
        }, object : TaskCallback<Unit> {
            override fun onTaskFailed(e: FendatiaException) {
                resultHandler.onTaskFailed(e)
            }

            override fun onTaskSuccess(result: Unit) {
                // Captured before clearFields sets it to null, so it can still be handed to
                // resultHandler.
                val collectorNumber = collectorNumber
                clearFields()
                resultHandler.onTaskSuccess(collectorNumber)
                notifyLoggedOut()
            }
        })
    }

    /**
     * Full browser login with the default scope and audience. A user cancel maps to
     * AUTH0_USER_CANCELED and other errors map to GENERIC_ERROR. On success the tokens pass to
     * loginWithTokens, which completes the session through member info and reports to
     * resultHandler.
     */
    override fun loginWithBrowser(
        context: Context,
        resultHandler: TaskCallback<Unit>
    ) {

        WebAuthProvider.login(
            Auth0(
                sessionInfoProvider.auth0SdkClientId,
                sessionInfoProvider.auth0Domain
            )
        )
            .withScheme(sessionInfoProvider.auth0Scheme)
            .withRedirectUri(sessionInfoProvider.auth0CallBackUrl)
            .withScope(sessionInfoProvider.scope)
            .withAudience(sessionInfoProvider.audience)
            .withParameters(authParameters)
            .withConnection("member-pin-idp")
            .start(
                context,
                object : Callback<Credentials, AuthenticationException> {
                    override fun onFailure(exception: AuthenticationException) {
                        if (exception.isCanceled) {
                            resultHandler.onTaskFailed(FendatiaException(AUTH0_USER_CANCELED))
                        } else {
                            resultHandler.onTaskFailed(FendatiaException(GENERIC_ERROR))
                        }
                    }

                    override fun onSuccess(result: Credentials) {
                        loginWithTokens(result, resultHandler)
                        // Runs after loginWithTokens returns, storing the connection that
                        // isConvertedCollector reads.
                        saveAuthConnection(result.accessToken)
                    }
                }
            )
    }

    /**
     * Blocks on a network call on both branches. The stored refresh token is decrypted first; a
     * missing or empty entry, a null cipher or a decryption failure each end the session through
     * clearSession, with observers told of a forced logout. callback runs only after a renewed
     * token has been saved.
     */
    override fun refreshOAuthAccessToken(callback: (() -> Unit)?) {
        val preferences = context.getSharedPreferences("ProfileInfo", Context.MODE_PRIVATE)

        // The presence of this key decides both which stored token is read and which endpoint
        // renews it: Auth0 when present, otherwise the backend refresh call.
        val hasAuth0Token = preferences.contains("OAuthRefreshTokenAuth0");

        var refreshTokenStr: String?

        if (hasAuth0Token) {
            refreshTokenStr = preferences.getString("OAuthRefreshTokenAuth0", null)
        } else {
            refreshTokenStr = preferences.getString("OAuthRefreshToken", null)
        }

        if (refreshTokenStr == null || refreshTokenStr.isEmpty()) {
            clearSession()
            return
        }

        val refreshTokenByteArray = Base64.decode(refreshTokenStr, Base64.DEFAULT)
        val refresh: String?

        try {
            val cipher = this.createCipher(preferences, Cipher.DECRYPT_MODE)
            if (cipher == null) {
                clearSession()
                return
            }

            val decryptedRefreshTokenByteArray = cipher.doFinal(refreshTokenByteArray)
            refresh = String(decryptedRefreshTokenByteArray)
        } catch (e: IllegalBlockSizeException) {
            clearSession()
            return
        } catch (e: BadPaddingException) {
            clearSession()
            return
        } catch (e: UnsupportedEncodingException) {
            clearSession()
            return
        }

        // The decrypted value stays the refresh token; neither branch replaces it with one from
        // the renewal response.
        this.refreshToken = refresh;

        if (hasAuth0Token) {

            try {

                val client = AuthenticationAPIClient(auth0Client)
                // execute() blocks. An AuthenticationException or any other exception not caught
                // above reaches the catch (e: Exception) branch and ends the session.
                val credentials = client.renewAuth(refresh!!).execute()

                this.oAuthAuthorizationHeader = credentials.type + " " + credentials.accessToken

                // Fills the card number, which saveCredentials requires through the !! below.
                if (this.collectorNumber == null) {
                    this.loadProfile()
                }

                try {
                    // If the card number is still null after loadProfile, the !! throws, the
                    // exception is logged, and neither callback nor clearSession runs.
                    this.saveCredentials(this.collectorNumber!!,
                            this.oAuthAuthorizationHeader!!,
                            this.refreshToken,
                            this.firstName,
                            this.collectorGuid)

                    // The callback is only invoked after a successful renewal and save.
                    if (callback != null) {
                        callback.invoke()
                    }
                } catch (e: NullPointerException) {
                    Logger.logStackTrace("SessionManagerImpl", e)
                }
            } catch (e: KotlinNullPointerException) {
                Logger.logStackTrace("SessionManagerImpl", e)
            } catch (e: Exception) {
                clearSession()
                Logger.logStackTrace("SessionManagerImpl", e)
            }

        } else {

            // Backend refresh, used when only the older OAuthRefreshToken entry exists.
            val call = requestTokenRefresh(refresh!!)

            try {
                val response = call.execute()
                val tokenResult = response.body()
                // Retrofit returns a null body for non-success responses, so those, like a body
                // with no access token, fall through to clearSession.
                if (tokenResult != null && tokenResult.accessToken != null) {
                    oAuthAuthorizationHeader = tokenResult.tokenType + " " + tokenResult.accessToken

                    if (collectorNumber == null) {
                        loadProfile()
                    }

                    try {
                        saveCredentials(collectorNumber!!, oAuthAuthorizationHeader!!, this.refreshToken, firstName, collectorGuid)
                        callback?.invoke()
                    } catch (e: NullPointerException) {
                        Logger.logStackTrace("SessionManagerImpl", e)
                    }

                    // Returns before clearSession even when the save above failed with a null card
                    // number.
                    return
                }
            } catch (e: IOException) {
                // A failed request ends the session below.
            }

            clearSession()
        }
    }

    /**
     * Returns the Call unexecuted; the caller decides whether to run it synchronously.
     */
    private fun requestTokenRefresh(refreshToken: String): Call<LoginResult> {
        val tokenRequestBody = RefreshTokenRequest(refreshToken, sessionInfoProvider.clientId, sessionInfoProvider.refreshTokenGrantType)
        return httpBFFConnectionService.refreshToken(tokenRequestBody)
    }

    /**
     * Sets the header to null before observers are notified, so listeners already see no header
     * during onUserForcedLogOut.
     */
    private fun clearSession() {
        oAuthAuthorizationHeader = null
        resetSession()
    }

    private fun resetSession() {
        // Observers run before preferences and fields are cleared, so a listener can still read
        // the card number and member id.
        notifyForcedLogOut()
        clearPreferences()
        clearFields()
    }

    /**
     * Never overwrites an existing id. The guid is saved only when the current one is null or "".
     */
    override fun updateCollectorGUID(guid: String) {
        if (this.collectorGuid == null || this.collectorGuid!!.isEmpty()) {
            this.collectorGuid = guid
            this.saveMemberId(guid)
        }
    }

    /**
     * Each helper forwards one event to every registered SessionListener through notifyObservers.
     */
    private fun notifyForcedLogOut() {
        notifyObservers { it.onUserForcedLogOut() }
    }

    private fun notifyUserLoggedIn(result: LoginResult) {
        notifyObservers({ it.onUserLoggedIn(result) })
    }

    private fun notifyLoggedOut() {
        notifyObservers({ it.onUserLoggedOut() })
    }

}
