/*
 * Creates a CompletableDeferred attached to the given parent, which may be null.
 */
package wg

fun <T> CompletableDeferred(parent: Job?): CompletableDeferred<T> = CompletableDeferredImpl(parent)
