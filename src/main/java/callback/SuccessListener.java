package callback;

/**
 * Receives the outcome of a task run by executor.AsyncTaskRunner, on the main thread.
 */
public interface SuccessListener<Result, E extends Exception> {
    void onTaskSuccess(Result result);

    void onTaskFailed(E e);
}
