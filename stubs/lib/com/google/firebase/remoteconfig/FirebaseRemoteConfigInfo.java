/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, the pre-v19 API the app calls),
 * which no registry here serves: only the members the app calls. */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) { this.configSettings = configSettings; }

    public FirebaseRemoteConfigSettings getConfigSettings() { return configSettings; }
}
