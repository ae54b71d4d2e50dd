/*
 * Deferred that starts active, links to its parent on construction and finishes when complete() is
 * given a value.
 */
package wg

internal class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(active = true), CompletableDeferred<T> {
    init { initParentJob(parent) }

    override val onCancelComplete get() = true
    override suspend fun await(): T = awaitInternal() as T
    override fun complete(value: T): Boolean = makeCompleting(value)
}
