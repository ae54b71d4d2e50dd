/*
 * Lets lifecycle listeners be attached to, or detached from, a lifecycle source.
 */
package app.connectivity;

import androidx.annotation.NonNull;

public interface LifecycleListenerRegistry {

    void addListener(@NonNull LifecycleListener listener);

    void removeListener(@NonNull LifecycleListener listener);
}
