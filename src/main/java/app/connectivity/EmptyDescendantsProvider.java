/*
 * Serves as a Glide request-manager tree node that has no descendants.
 */
package app.connectivity;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

final class EmptyDescendantsProvider implements RequestManagerTreeNode {



  @Override
  @NonNull
  public Set<RequestManager> getDescendants() {
    // This is an immutable shared set, so callers must not add to it.
    return Collections.emptySet();
  }
}
