// Local replacement of the app's backend ("BFF"): its in-memory state, seeded from seed.json in
// this folder, with the member accounts, the tokens it has issued and the mail it has "sent".
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/** A message the server would have e-mailed: the code it carries (token) and the link to open it with. */
data class Mail(val to: String, val subject: String, val token: String, val link: String? = null)

class BackendState(seed: JsonObject) {
    val data: JsonObject = seed.deepCopy()
    val outbox = ArrayList<Mail>()

    /** Refresh token -> grant (memberId, scope, audience, clientId). */
    private val refreshGrants = HashMap<String, JsonObject>()

    /** Auth0 stand-in authorization codes -> pending grant. */
    val authCodes = HashMap<String, JsonObject>()

    /** Set-PIN tokens handed out by verify-email -> memberId. */
    val pinTokens = HashMap<String, String>()

    /** Installations (the app's fendatia-device-id header) that set a new member's PIN -> memberId. */
    val enrolments = HashMap<String, String>()

    /** Installations (fendatia-device-id) that started a new member's enrolment (v2/enroll-new) -> memberId. */
    val enrolling = HashMap<String, String>()

    /** Access tokens with a lower sequence number than this are expired (see expireAccessTokens). */
    private var firstLiveToken = 0L
    var accessTokenSeconds = 3600L
    var issuer = "https://127.0.0.1/"

    val members: List<JsonObject> get() = data.list("members").objects()

    fun memberById(id: String?): JsonObject? = members.firstOrNull { it.str("memberId") == id }

    fun memberByCard(card: String?): JsonObject? =
        members.firstOrNull { it.str("cardNumber") == card?.filter { c -> c.isDigit() } }

    fun memberByEmail(email: String?): JsonObject? = email?.takeIf { it.isNotBlank() }?.let { e ->
        members.firstOrNull { emailOf(it).equals(e, ignoreCase = true) }
    }

    fun emailOf(member: JsonObject): String? = member.objOrNull("profile")?.objOrNull("contactDetails")?.str("email")

    fun nextId(prefix: String): String = prefix + ids.incrementAndGet()

    fun now(): String = Instant.now().toString()

    /** Checks card number (or e-mail) and PIN the way the sign-in service does. */
    fun signIn(username: String?, pin: String?): JsonObject {
        val member = memberByCard(username) ?: memberByEmail(username)
            ?: fail(401, "InvalidCredentials", "Card number or PIN is incorrect")
        when (member.str("status")) {
            "LOCKED" -> fail(403, "LockedMember", "This account is locked")
            "INACTIVE" -> fail(403, "InactiveMember", "This account is inactive")
            "MERGED" -> fail(403, "MergedMember", "This account was merged into another one")
            "INCOMPLETE" -> fail(403, "IncompleteEnrollment", "Enrollment is not complete")
        }
        if (member.str("pin") == null || member.str("pin") != pin) {
            val failures = (member.int("failedSignIns") ?: 0) + 1
            member.addProperty("failedSignIns", failures)
            if (failures >= MAX_FAILED_SIGN_INS) member.addProperty("status", "LOCKED")
            fail(401, "InvalidCredentials", "Card number or PIN is incorrect")
        }
        member.addProperty("failedSignIns", 0)
        return member
    }

    /** The app's LoginResult for a member, with a fresh access token and refresh token. */
    fun loginResult(member: JsonObject, scope: String?, audience: String?, clientId: String?): JsonObject = obj(
        "accessToken" to accessToken(member, scope, audience, clientId),
        "refreshToken" to refreshToken(member, scope, audience, clientId),
        "firstName" to member.str("firstName"),
        "tokenType" to "Bearer",
        "memberId" to member.str("memberId"),
        "tier" to member.str("tier")
    )

    fun accessToken(member: JsonObject, scope: String?, audience: String?, clientId: String?): String {
        val now = Instant.now().epochSecond
        return Jwt.sign(obj(
            "iss" to issuer,
            "sub" to member.str("memberId"),
            "aud" to listOfNotNull(audience),
            "azp" to clientId,
            "iat" to now,
            "exp" to now + accessTokenSeconds,
            "scope" to (scope ?: ""),
            "seq" to tokenSeq.incrementAndGet(),
            CONNECTION_CLAIM to (member.str("connection") ?: "member-pin-idp")
        ))
    }

    fun refreshToken(member: JsonObject, scope: String?, audience: String?, clientId: String?): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        refreshGrants[token] = obj("memberId" to member.str("memberId"), "scope" to scope, "audience" to audience, "clientId" to clientId)
        return token
    }

    fun refreshGrant(token: String?): JsonObject? = refreshGrants[token]

    /** Makes every access token issued so far expired; refresh tokens stay valid. */
    fun expireAccessTokens() {
        firstLiveToken = tokenSeq.get() + 1
    }

    /** The server ends every session: refresh tokens issued so far are refused and access tokens expire. */
    fun revokeSessions() {
        refreshGrants.clear()
        expireAccessTokens()
    }

    /** The member behind an "authorization: Bearer <jwt>" header. */
    fun memberForToken(header: String?, requiredScope: String? = null): JsonObject {
        val token = header?.trim()?.split(' ')?.takeIf { it.size == 2 && it[0].equals("Bearer", true) }?.get(1)
            ?: fail(401, "TokenInvalid", "Missing bearer token")
        val claims = Jwt.verify(token) ?: fail(401, "TokenInvalid", "The access token is not valid")
        if ((claims.double("seq") ?: 0.0) < firstLiveToken || (claims.double("exp") ?: 0.0) <= Instant.now().epochSecond) {
            fail(401, "TokenExpired", "The access token has expired")
        }
        val member = memberById(claims.str("sub")) ?: fail(401, "TokenInvalid", "Unknown member")
        if (requiredScope != null && requiredScope !in (claims.str("scope") ?: "").split(' ')) {
            fail(403, "TokenInvalid", "This call needs a token with the $requiredScope scope")
        }
        return member
    }

    fun mail(to: String, subject: String, token: String, link: String? = null) {
        outbox.add(Mail(to, subject, token, link))
    }

    /**
     * Mails a new verification code for the member's address, which v2/verify-email takes; its link
     * opens the app's e-mail verification (JoinNowActivity's filter: fendatia://join-now?token=<code>).
     */
    fun sendVerificationCode(member: JsonObject, email: String) {
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        member.addProperty("verificationCode", code)
        member.addProperty("verificationExpires", Instant.now().plusSeconds(24 * 3600).toString())
        mail(email, "Verify your email", code, "fendatia://join-now?token=$code")
    }

    companion object {
        const val CONNECTION_CLAIM = "https://members.loyalty.com/connection"
        const val MAX_FAILED_SIGN_INS = 5
        private val ids = AtomicLong(1000)
        private val tokenSeq = AtomicLong()

        fun load(file: File? = null): BackendState {
            val seed = file ?: seedFile()
            return BackendState(JsonParser.parseString(seed.readText()).asJsonObject)
        }

        /** stubs/host/backend/seed.json, looked up from the working directory upwards; -Dbackend.seed overrides it. */
        fun seedFile(): File {
            System.getProperty("backend.seed")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/host/backend/seed.json")
                if (candidate.isFile) return candidate
                dir = dir.parentFile
            }
            error("stubs/host/backend/seed.json not found from ${System.getProperty("user.dir")}")
        }
    }
}

/** RS256 JSON Web Tokens signed with one key pair per process; the key is published as a JWKS. */
object Jwt {
    const val KEY_ID = "backend-stub"
    private val keys: KeyPair by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    fun sign(claims: JsonObject): String {
        val header = obj("alg" to "RS256", "typ" to "JWT", "kid" to KEY_ID)
        val input = encoder.encodeToString(header.toString().toByteArray()) + "." + encoder.encodeToString(claims.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keys.private)
            update(input.toByteArray())
            sign()
        }
        return input + "." + encoder.encodeToString(signature)
    }

    /** The claims of a token this server signed, or null. */
    fun verify(token: String): JsonObject? = try {
        val parts = token.split('.')
        val valid = parts.size == 3 && Signature.getInstance("SHA256withRSA").run {
            initVerify(keys.public)
            update((parts[0] + "." + parts[1]).toByteArray())
            verify(decoder.decode(parts[2]))
        }
        if (valid) JsonParser.parseString(String(decoder.decode(parts[1]))).asJsonObject else null
    } catch (e: Exception) {
        null
    }

    fun jwks(): JsonObject {
        val key = keys.public as RSAPublicKey
        fun unsigned(n: java.math.BigInteger) = n.toByteArray().let { if (it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
        return obj("keys" to listOf(obj(
            "kty" to "RSA", "use" to "sig", "alg" to "RS256", "kid" to KEY_ID,
            "n" to encoder.encodeToString(unsigned(key.modulus)),
            "e" to encoder.encodeToString(unsigned(key.publicExponent))
        )))
    }

    /** PKCE S256: base64url(sha256(verifier)). */
    fun challengeOf(verifier: String): String =
        encoder.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
}
