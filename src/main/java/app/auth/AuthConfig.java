/*
 * Declares the getters that supply sign-in settings: OAuth grant types, scope, audiences, client
 * identifiers, device, and the Auth0 domain, scheme and callback.
 */
package app.auth;

public interface AuthConfig {
  String getScope();

  String getRefreshTokenGrantType();

  String getProfileUpdateAudience();

  String getOneTrustAppID();

  String getLoginGrantType();

  String getClientId();

  String getAudience();

  String getDevice();

  String getAuth0SdkClientId();

  String getAuth0CallBackUrl();

  String getAuth0Domain();

  String getAuth0Scheme();
}
