/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, the pre-v19 API the app calls),
 * which no registry here serves: only the members the app calls. No Remote Config backend can be
 * reached, so every fetch fails and the active values stay empty, as for an app that never fetched. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) { this.settings = settings; }

    public FirebaseRemoteConfigInfo getInfo() { return new FirebaseRemoteConfigInfo(settings); }

    public Task<Void> fetch() { return fetch(43200L); }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new Exception("Remote Config backend not reachable"));
    }

    /** Nothing was ever fetched, so there is nothing to activate. */
    public boolean activateFetched() { return false; }

    /** No value is active and no defaults are set: every key reads as "", the SDK's static default. */
    public String getString(String key) { return ""; }
}
