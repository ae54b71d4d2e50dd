/*
 * Supplies the fixed sign-in values an AuthConfig consumer reads: the OAuth scope, two grant
 * types, two audiences, a device tag and client ids. Only the domain comes from runtime state.
 * getAuth0Domain asks AppResources' server info provider on every call, and getAuth0CallBackUrl
 * builds on it, so both follow whatever environment that provider reports at call time.
 */
package app.config;

import app.auth.AuthConfig;
import app.resources.AppResources;

/**
 * The app's sign-in settings. The Auth0 tenant follows the server environment
 * (app.serverinfo.ServerInfoProvider); the client ids are the placeholders of this tree.
 */
public class AppConfig implements AuthConfig {

    @Override
    public String getScope() {
        // offline_access is the standard scope that asks for a refresh token, and the
        // "refresh_token" grant type below spends that token.
        return "openid profile email offline_access";
    }

    @Override
    public String getRefreshTokenGrantType() {
        return "refresh_token";
    }

    @Override
    public String getProfileUpdateAudience() {
        return "https://api.rewards.example/profile";
    }

    @Override
    public String getOneTrustAppID() {
        return "YOUR_ONETRUST_APP_ID";
    }

    @Override
    public String getLoginGrantType() {
        return "password";
    }

    @Override
    public String getClientId() {
        return "YOUR_API_CLIENT_ID";
    }

    @Override
    public String getAudience() {
        return "https://api.rewards.example";
    }

    @Override
    public String getDevice() {
        return "android";
    }

    @Override
    public String getAuth0SdkClientId() {
        return "YOUR_AUTH0_CLIENT_ID";
    }

    @Override
    public String getAuth0CallBackUrl() {
        return getAuth0Scheme() + "://" + getAuth0Domain() + "/android/com.fendatia/callback";
    }

    @Override
    public String getAuth0Domain() {
        // This value is not stored here, so the next call sees a change of server environment.
        return AppResources.getServerInfoProvider().getAuth0Domain();
    }

    @Override
    public String getAuth0Scheme() {
        return "fendatia";
    }
}
