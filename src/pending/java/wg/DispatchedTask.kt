/*
 * Resumes a dispatched continuation on a scheduler thread. run() takes the stored state and picks
 * one outcome: cancellation, an exception or a successful value. Errors thrown by the resume
 * machinery itself are captured instead of propagating. After every run, afterTask() is called on
 * the task context, and any failure from that step is reported together with the captured error
 * through handleFatalException.
 */
package wg

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.scheduling.SchedulerTask

internal abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : SchedulerTask() {

    internal abstract val delegate: Continuation<T>

    /**
     * Called only on the cancellation path, with the state that was taken and the job's
     * cancellation cause, so subclasses can dispose of a result that will not be delivered.
     */
    internal open fun cancelCompletedResult(takenState: Any?, cause: Throwable?) {}

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    internal abstract fun takeState(): Any?

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // When neither step failed there is nothing to report, so cause below is non-null whenever
        // it is reached.
        if (exception === null && finallyException === null) return
        // If the resume and afterTask both threw, the afterTask error is attached as suppressed so
        // that neither one is lost.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
        handleCoroutineException(this.delegate.context, reason)
    }
    override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && isCancellableMode(resumeMode)) context[Job] else null
                // Cancellation wins only when the state holds no exception and the resume mode is
                // cancellable. Example: the job is cancelled and the state holds a value, so the
                // continuation receives the job's CancellationException instead of that value.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelCompletedResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resume(getSuccessfulResult(state))
                }
            }
        } catch (e: Throwable) {
            // This instead indicates an error in the underlying machinery
            // In particular, CE from Job.getCancellationException().
            fatalException = e
        } finally {
            // runCatching keeps an afterTask failure from replacing the earlier error.
            val result = runCatching { taskContext.afterTask() }
             handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
