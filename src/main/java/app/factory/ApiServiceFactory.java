/*
 * Builds the networking collaborators that ServiceFactory asks for, and every getter returns a new
 * object on each call, with nothing cached here. Five of the eight are built from the Context
 * captured at construction. The JSON parser takes the analytics manager that AnalyticsProvider
 * returns at call time. The auth interceptor takes whatever SessionService the caller passes in.
 */
package app.factory;

import android.content.Context;

import app.api.ServiceFactory;
import app.account.api.DeviceInfoProvider;
import app.account.api.SessionService;
import analytics.AnalyticsProvider;
import app.network.headers.ConnectionManagerImpl;
import app.network.headers.RequestHeaderProvider;
import app.network2.ConnectivityChecker;
import parsing.GsonParser;
import app.update3.ForcedUpdateNotifier;
import app.resources.ResourcesProvider;
import network.interceptor.AuthInterceptor;
import network.interceptor.HeaderInterceptor;
import app.serverinfo.ServerInfoProvider;
import app.serverinfo.ServerInfoProviderImpl;

public class ApiServiceFactory implements ServiceFactory {
    /**
     * Passed into five of the built objects; the constructor stores it as given, with no null
     * check.
     */
    private final Context context;

    public ApiServiceFactory(final Context context) {
        this.context = context;
    }

    @Override
    public HeaderInterceptor getApiResponseInterceptor() {
        return new HeaderInterceptor(context);
    }

    @Override
    public ConnectivityChecker getConnectionManager() {
        return new ConnectionManagerImpl(context);
    }

    @Override
    public ForcedUpdateNotifier getForcedUpdateObservable() {
        // A fresh notifier on every call, so a caller that needs one shared instance must keep the
        // result itself.
        return new ForcedUpdateNotifier();
    }

    @Override
    public GsonParser getGsonTypeAdapterAndValidation() {
        // The analytics manager is looked up each time a parser is built, not once when the
        // factory is created.
        return new GsonParser(AnalyticsProvider.getAnalyticsManager());
    }

    @Override
    public AuthInterceptor getRefreshTokenInterceptor(final SessionService sessionService) {
        // The session service comes from the caller, so each interceptor is tied to whichever
        // session service is passed in.
        return new AuthInterceptor(sessionService);
    }

    @Override
    public DeviceInfoProvider getRequestManager() {
        return new RequestHeaderProvider(context);
    }

    @Override
    public ResourcesProvider getResourcesProvider() {
        return new ResourcesProvider(context);
    }

    @Override
    public ServerInfoProvider getServerInfoProvider() {
        return new ServerInfoProviderImpl(context);
    }
}
