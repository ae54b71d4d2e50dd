/*
 * Hands out process-wide objects taken from the ServiceFactory: each getter returns the cached
 * value, or fetches it from the factory once and stores it. init must run first, because every
 * getter reads serviceFactory. The two ApiService instances, one with an HTTP cache and one
 * without, are built here with OkHttp and Retrofit, using interceptors, the base URL and Gson from
 * the same factory.
 */
package app.resources

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.account.api.DeviceInfoProvider
import app.api.ServiceFactory
import app.manager.ManagerRegistry
import app.network.ApiService
import app.network2.ConnectivityChecker
import app.serverinfo.ServerInfoProvider
import app.update3.ForcedUpdateNotifier
import network.interceptor.ForcedUpdateInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The app-wide resource and network objects, made once from the ServiceFactory that the
 * application hands to init.
 */
object AppResources {

    /**
     * Both are lateinit: any getter called before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var serviceFactory: ServiceFactory

    /**
     * Null means not fetched yet; init resets every one of these to null.
     */
    private var resources: ResourcesProvider? = null
    private var serverInfo: ServerInfoProvider? = null
    private var forcedUpdateNotifier: ForcedUpdateNotifier? = null
    private var deviceInfo: DeviceInfoProvider? = null
    private var connectivity: ConnectivityChecker? = null
    private var apiService: ApiService? = null
    private var cachedApiService: ApiService? = null

    @JvmStatic
    fun init(context: Context, serviceFactory: ServiceFactory) {
        // The application context is kept, so the singleton holds no reference to a screen.
        this.context = context.applicationContext
        this.serviceFactory = serviceFactory
        // Clearing the caches makes every getter, the two API services included, fetch again from
        // the factory passed to this init.
        resources = null
        serverInfo = null
        forcedUpdateNotifier = null
        deviceInfo = null
        connectivity = null
        apiService = null
        cachedApiService = null
    }

    /**
     * Reads the factory property only on the first call after init; later calls return the stored
     * object.
     */
    @JvmStatic
    fun getResourcesProvider(): ResourcesProvider =
        resources ?: serviceFactory.resourcesProvider.also { resources = it }

    @get:JvmName("resourcesProvider")
    val resourcesProvider: ResourcesProvider
        get() = getResourcesProvider()

    @JvmStatic
    fun getServerInfoProvider(): ServerInfoProvider =
        serverInfo ?: serviceFactory.serverInfoProvider.also { serverInfo = it }

    @get:JvmName("serverInfoProvider")
    val serverInfoProvider: ServerInfoProvider
        get() = getServerInfoProvider()

    /** Observers of forced-update events (app.update.ForcedUpdateListener). */
    @JvmStatic
    val forcedUpdateObservable: ForcedUpdateNotifier
        get() = forcedUpdateNotifier ?: serviceFactory.forcedUpdateObservable.also { forcedUpdateNotifier = it }

    /**
     * Same fetch-once pattern, cached in deviceInfo.
     */
    @JvmStatic
    val requestManager: DeviceInfoProvider
        get() = deviceInfo ?: serviceFactory.requestManager.also { deviceInfo = it }

    @JvmStatic
    val connectionManager: ConnectivityChecker
        get() = connectivity ?: serviceFactory.connectionManager.also { connectivity = it }

    /**
     * The backend's API. With useCache the client keeps an HTTP cache, so responses the server
     * marks cacheable (catalogue look-ups) are answered from it.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun getHttpBFFConnectionService(useCache: Boolean = false): ApiService =
        if (useCache) cachedApiService ?: buildApiService(true).also { cachedApiService = it }
        else apiService ?: buildApiService(false).also { apiService = it }

    /**
     * Property form of the service without a cache; it shares the apiService instance with
     * getHttpBFFConnectionService().
     */
    @get:JvmName("httpBFFConnectionService")
    val httpBFFConnectionService: ApiService
        get() = getHttpBFFConnectionService()

    /**
     * One Handler on the main looper, created on first use, through which Retrofit callbacks are
     * posted.
     */
    private val mainThread by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Interceptors run in the order added: the factory's response interceptor, token refresh with
     * the session manager, then the forced-update check that reports to forcedUpdateObservable.
     */
    private fun buildApiService(useCache: Boolean): ApiService {
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(serviceFactory.apiResponseInterceptor)
            .addInterceptor(serviceFactory.getRefreshTokenInterceptor(ManagerRegistry.getSessionManager()))
            .addInterceptor(ForcedUpdateInterceptor(forcedUpdateObservable))
        if (useCache) {
            // A 10 MiB cache (10 × 1024 × 1024 bytes) in the http_cache folder under the app's
            // cache directory.
            clientBuilder.cache(Cache(File(context.cacheDir, "http_cache"), 10L * 1024 * 1024))
        }
        // The base URL is read when the service is built, and the cached service keeps it until
        // init clears the cache.
        return Retrofit.Builder()
            .baseUrl(getServerInfoProvider().baseUrl)
            .client(clientBuilder.build())
            // Answers reach the callbacks on the main thread, as Retrofit delivers them on a device
            // (Retrofit only detects that on Dalvik, so the JVM host needs it said).
            .callbackExecutor { command -> mainThread.post(command) }
            .addConverterFactory(GsonConverterFactory.create(serviceFactory.gsonTypeAdapterAndValidation.getGson()))
            .build()
            .create(ApiService::class.java)
    }
}
