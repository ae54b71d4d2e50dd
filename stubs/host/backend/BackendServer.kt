// Local replacement of the app's backend ("BFF") and of its Auth0 sign-in service: a small HTTP
// server on 127.0.0.1 for the tests and the device runner. Not part of the app.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * The local replacement of the app's backend. Use from tests, the device runner or `main`:
 *
 * - `BackendServer.start(): String` starts it once per process (later calls return the same) and
 *   returns the base URL, `http://127.0.0.1:<port>/bff/` (the `stub` environment's URL). The five
 *   root-anchored paths of ApiService (`/v2/enroll-ghost`, `/notifications/count`, ...) and every
 *   other path are also answered at the host root.
 * - `auth0Domain`: `127.0.0.1:<tlsPort>`, the Auth0 domain of the `stub` environment (the Auth0 SDK
 *   only speaks HTTPS). start() makes this JVM trust the server's self-signed certificate
 *   (`javax.net.ssl.trustStore`), as a device would trust a local CA: call it before the app
 *   builds its Auth0 client (SessionManager). The app's `stub` environment reads both from
 *   PREFERENCE_SHARED_PREF: SELECTED_SERVER_FLAVOUR=stub, STUB_SERVER_URL, STUB_AUTH0_DOMAIN.
 * - `lensUrl`: the capture SDK base URL handed out by the lens config call (its client-ID check always refuses).
 * - `reset()`: state back to the seed (read `state` again afterwards); `stop()`.
 * - `state`: the live data (members, balances, offers on card, orders, snaps ...) for a test's arrange
 *   and assert steps; `state.outbox` holds the mail it "sent" (verification codes and their links).
 * - `expireAccessTokens()`: every access token issued so far answers TokenExpired; refresh tokens still work.
 * - `revokeSessions()`: as above, and every refresh token issued so far is refused (a revoked session).
 * - `authorize(authorizeUrl, username, pin)`: the browser step of the Auth0 login page: returns the
 *   callback URL (`redirect_uri?code=..&state=..`) to deliver to the app, or null on a wrong PIN.
 *
 * Seed data: stubs/host/backend/seed.json. Routes: one file per area, joined in [routes].
 */
object BackendServer {
    const val BASE_PATH = "bff"
    private val PASSWORD = "backend-stub".toCharArray()
    private const val TLS_DIR = "backend.stub.tls"

    /** Every endpoint, by area. Parts add their entries to their area's file. */
    val routes: List<Route> = SessionRoutes.routes + Auth0Routes.routes + MemberRoutes.routes + AccountRoutes.routes +
        OfferRoutes.routes + PartnerRoutes.routes + SnapRoutes.routes + MiscRoutes.routes + LensRoutes.routes

    private var http: HttpServer? = null
    private var https: HttpsServer? = null

    @JvmStatic
    lateinit var state: BackendState
        private set

    /** Prints each request to stderr (main turns it on). */
    @JvmStatic
    var log = false

    @JvmStatic
    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/$BASE_PATH/"

    @JvmStatic
    val rootUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    @JvmStatic
    val auth0Domain: String get() = "127.0.0.1:${https!!.address.port}"

    @JvmStatic
    val auth0Url: String get() = "https://$auth0Domain/"

    @JvmStatic
    val lensUrl: String get() = rootUrl + "lens/"

    @JvmStatic
    @Synchronized
    fun start(): String {
        if (http == null) {
            state = BackendState.load()
            val loopback = InetAddress.getLoopbackAddress()
            val executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
            http = HttpServer.create(InetSocketAddress(loopback, 0), 0).apply {
                createContext("/") { handle(it) }
                this.executor = executor
                start()
            }
            https = HttpsServer.create(InetSocketAddress(loopback, 0), 0).apply {
                httpsConfigurator = HttpsConfigurator(tlsContext())
                createContext("/") { handle(it) }
                this.executor = executor
                start()
            }
            state.issuer = auth0Url
        }
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        http?.stop(0)
        https?.stop(0)
        http = null
        https = null
    }

    @JvmStatic
    @Synchronized
    fun reset() {
        state = BackendState.load().also { it.issuer = state.issuer }
    }

    @JvmStatic
    fun expireAccessTokens() = synchronized(this) { state.expireAccessTokens() }

    @JvmStatic
    fun revokeSessions() = synchronized(this) { state.revokeSessions() }

    @JvmStatic
    fun authorize(authorizeUrl: String, username: String, pin: String): String? = synchronized(this) {
        val query = parseQuery(URI(authorizeUrl).rawQuery)
        try {
            Auth0Routes.callbackUrl(state, query, state.signIn(username, pin))
        } catch (e: ApiError) {
            null
        }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        log = true
        println("backend: " + start())
        println("auth0 domain: $auth0Domain")
        Thread.currentThread().join()
    }

    /** Requests being answered, and when the last reply went out: the device runner waits for both. */
    private val open = java.util.concurrent.atomic.AtomicInteger()
    @Volatile private var lastReply = 0L

    fun busy() = open.get() > 0 || System.currentTimeMillis() - lastReply < 300

    /** How long each reply waits before it goes out (the device runner sets a network's delay). */
    var latencyMs = 0L

    private fun handle(exchange: HttpExchange) {
        open.incrementAndGet()
        try {
            Thread.sleep(latencyMs)
            answer(exchange)
        } finally {
            lastReply = System.currentTimeMillis()
            open.decrementAndGet()
        }
    }

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val segments = uri.path.split('/').filter { it.isNotEmpty() }
            val path = if (segments.firstOrNull() == BASE_PATH) segments.drop(1) else segments
            val method = exchange.requestMethod
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(this) {
                checkVersions(exchange.requestHeaders.getFirst("user-agent"))
                val (route, params) = routes.firstNotNullOfOrNull { r -> r.match(method, path)?.let { r to it } }
                    ?: fail(404, "GenericError", "No such endpoint: $method ${uri.path}")
                route.handler(Call(method, path.joinToString("/"), params, parseQuery(uri.rawQuery), exchange.requestHeaders, body, state))
            }
        } catch (e: ApiError) {
            Reply(e.status, e.body().toString())
        } catch (e: Exception) {
            Reply(500, ApiError(500, "GenericError", e.toString()).body().toString())
        }
        if (log) System.err.println("backend: ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /**
     * Refuses app and OS versions listed in the seed's unsupportedAppVersions / unsupportedOsVersions
     * (user-agent "Android/<os> <package>/<app version> ..."), as the forced-update check expects.
     */
    private fun checkVersions(agent: String?) {
        val parts = agent?.split(' ') ?: return
        val os = parts.getOrNull(0)?.substringAfter('/', "")
        val app = parts.getOrNull(1)?.substringAfter('/', "")
        val store = state.data.str("storeUrl")
        if (app in state.data.strings("unsupportedAppVersions")) {
            throw ApiError(400, "UnsupportedAppVersion", "This version of the app is no longer supported", "Update required", store)
        }
        if (os in state.data.strings("unsupportedOsVersions")) {
            throw ApiError(400, "UnsupportedOSVersion", "This Android version is no longer supported", "Update required", store)
        }
    }

    /**
     * A self-signed certificate for 127.0.0.1 (made with the JDK's keytool), trusted by this JVM. One
     * per JVM: each Robolectric sandbox has its own copy of this object, but the trust store setting
     * is the JVM's, so a second certificate would leave the first sandbox's server untrusted.
     */
    private fun tlsContext(): SSLContext {
        val dir = File(System.getProperty(TLS_DIR) ?: Files.createTempDirectory("backend-stub-tls").toString())
        System.setProperty(TLS_DIR, dir.path)
        val keyFile = File(dir, "server.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        if (!keyFile.isFile) {
            val process = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", keyFile.path, "-storepass", String(PASSWORD), "-keypass", String(PASSWORD)
            ).redirectErrorStream(true).start()
            val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
            check(process.waitFor() == 0) { "keytool failed: $output" }
        }
        val keys = KeyStore.getInstance("PKCS12").apply { keyFile.inputStream().use { load(it, PASSWORD) } }

        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        val cacerts = File(System.getProperty("java.home"), "lib/security/cacerts")
        if (cacerts.isFile) try {
            val system = KeyStore.getInstance(KeyStore.getDefaultType()).apply { cacerts.inputStream().use { load(it, null) } }
            for (alias in system.aliases()) system.getCertificate(alias)?.let { trust.setCertificateEntry(alias, it) }
        } catch (e: Exception) {
            // Only the local certificate is trusted then.
        }
        trust.setCertificateEntry("backend-stub", keys.getCertificate("backend"))
        val trustFile = File(dir, "trust.p12")
        trustFile.outputStream().use { trust.store(it, PASSWORD) }
        System.setProperty("javax.net.ssl.trustStore", trustFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", String(PASSWORD))
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        // The first provider's TLS (Conscrypt under Robolectric, whose provider order breaks the JDK's own TLS).
        val keyManagers = KeyManagerFactory.getInstance("PKIX").apply { init(keys, PASSWORD) }.keyManagers
        return SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
    }
}
