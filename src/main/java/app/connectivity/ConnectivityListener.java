/*
 * Marks a lifecycle listener as a connectivity monitor, with a callback for reporting connectivity
 * changes.
 */
package app.connectivity;

public interface ConnectivityListener extends LifecycleListener {

  interface ConnectivityChangeCallback {

    void onConnectivityChanged(boolean isConnected);
  }
}
