package app.connectivity;

/**
 * Returned when the network-state permission is denied. Its lifecycle calls are ignored.
 */
class NoOpConnectivityMonitor implements ConnectivityListener {
  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
