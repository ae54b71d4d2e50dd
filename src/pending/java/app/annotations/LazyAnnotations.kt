/*
 * Passes storageManager and compute straight to AbstractAnnotations.
 */
package app.annotations

import app.sync.StorageManager
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor

class LazyAnnotations(
            storageManager: StorageManager,
            compute: () -> List<AnnotationDescriptor>
    ) : AbstractAnnotations(storageManager, compute) {

    /**
     * Always reports non-empty, without calling compute.
     */
    override val isEmpty: Boolean
        get() = false
}
