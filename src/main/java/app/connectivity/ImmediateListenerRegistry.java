/*
 * Registers listeners by starting each one at once and never tracking it.
 */
package app.connectivity;

import androidx.annotation.NonNull;

class ImmediateListenerRegistry implements LifecycleListenerRegistry {
    @Override
    public void addListener(@NonNull LifecycleListener listener) {
      // There is no stop or destroy phase, so onStart is the only callback a listener gets.
      listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
    }
}
