/*
 * Declares eight getters and nothing else, so each implementation decides which collaborators are
 * shared and which are made fresh on every call. The callers ask for interceptors, the parser,
 * connectivity and providers by these getters instead of constructing them.
 */
package app.api;

import app.account.api.DeviceInfoProvider;
import app.account.api.SessionService;
import app.network2.ConnectivityChecker;
import app.resources.ResourcesProvider;
import app.serverinfo.ServerInfoProvider;
import app.update3.ForcedUpdateNotifier;
import network.interceptor.AuthInterceptor;
import network.interceptor.HeaderInterceptor;
import parsing.GsonParser;

/**
 * Makes the collaborators app.resources.AppResources builds the network layer from.
 */
public interface ServiceFactory {

    HeaderInterceptor getApiResponseInterceptor();

    ConnectivityChecker getConnectionManager();

    ForcedUpdateNotifier getForcedUpdateObservable();

    GsonParser getGsonTypeAdapterAndValidation();

    /**
     * The only getter with a parameter, so the SessionService comes from the caller rather than
     * from the factory itself.
     */
    AuthInterceptor getRefreshTokenInterceptor(SessionService sessionService);

    DeviceInfoProvider getRequestManager();

    ResourcesProvider getResourcesProvider();

    ServerInfoProvider getServerInfoProvider();
}
