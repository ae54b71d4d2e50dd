/*
 * Tracks a started, stopped or destroyed state and fans each change out to registered lifecycle
 * listeners. Listeners added later get the current state replayed, so late joiners stay in step.
 */
package app.connectivity;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

class LifecycleDispatcher implements LifecycleListenerRegistry {
  /**
   * Weakly held, so a listener that nothing else references can drop out without being removed.
   */
  private final Set<LifecycleListener> listeners =
      Collections.newSetFromMap(new WeakHashMap<>());
  private boolean isStarted;
  private boolean isDestroyed;


  void notifyDestroy() {
    isDestroyed = true;
    // Iterating a snapshot lets a listener add or remove listeners inside its callback without
    // breaking the loop.
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
  }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        // Destroyed wins over started: isStarted is not cleared on destroy. A listener added
        // before any notify call gets onStop.
        listeners.add(listener);
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

  void notifyStart() {
    isStarted = true;
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }


  void notifyStop() {
    isStarted = false;
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

}
