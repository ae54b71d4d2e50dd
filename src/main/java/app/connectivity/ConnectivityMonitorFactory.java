/*
 * Creates a connectivity monitor for a context that reports changes through the given callback.
 */
package app.connectivity;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConnectivityMonitorFactory {

  @NonNull
  ConnectivityListener build(
      @NonNull Context context,
      @NonNull ConnectivityListener.ConnectivityChangeCallback listener);
}
