/*
 * Picks a connectivity monitor based on whether the app holds the network-state permission.
 */
package app.connectivity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {

  @NonNull
  @Override
  public ConnectivityListener build(
      @NonNull Context context,
      @NonNull ConnectivityListener.ConnectivityChangeCallback listener) {
    // Without ACCESS_NETWORK_STATE, the system would refuse the network queries that a monitor
    // needs.
    boolean isConnectivityPermissionGranted =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            == PackageManager.PERMISSION_GRANTED;
    Log.isLoggable("ConnectivityMonitor", Log.DEBUG);
    // When permission is granted it returns a live monitor. Otherwise it returns a no-op monitor,
    // whose lifecycle calls do nothing, so the callback never fires.
    return isConnectivityPermissionGranted
        ? new DefaultConnectivityMonitor(context, listener)
        : new NoOpConnectivityMonitor();
  }
}
