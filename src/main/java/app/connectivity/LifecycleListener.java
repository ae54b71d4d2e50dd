/*
 * Receives start, stop and destroy callbacks as a host's lifecycle changes.
 */
package app.connectivity;

public interface LifecycleListener {
  void onStart();

  void onStop();

  void onDestroy();
}
