/* Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here
 * serves: only the members the app calls. Nothing is measured or uploaded; the collection switch is kept. */
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private volatile boolean collectionEnabled = true;

    private FirebasePerformance() {}

    public static FirebasePerformance getInstance() { return INSTANCE; }

    public void setPerformanceCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public boolean isPerformanceCollectionEnabled() { return collectionEnabled; }
}
