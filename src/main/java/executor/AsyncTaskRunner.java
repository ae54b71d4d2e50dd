/*
 * Runs a Task's execute() on the supplied Executor and posts the outcome through a Handler on the
 * main looper, so result handlers run on the UI thread. executeTask is the entry point; its
 * runnable calls the static notifySuccess or notifyFailure helpers, which forward to the private
 * postSuccess and postFailure. A null result handler is allowed and just skips delivery.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import callback.SuccessListener;
import task.Task;

import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs tasks on the given executor and delivers their results or failures
 * to the result handler on the main thread.
 */

public class AsyncTaskRunner {

    /**
     * Static, so every runner shares one main-thread Handler, created when the class is first
     * loaded.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor executor;

    private Timer timer = null;

    public AsyncTaskRunner(Executor executor) {
        this.executor = executor;
    }

    static <Result, ExecuteTaskException extends Exception, TasResultHandler extends SuccessListener<Result, ExecuteTaskException>>
    void notifyFailure(final AsyncTaskRunner asyncTaskRunner,
                       final ExecuteTaskException exception,
                       final TasResultHandler tasResultHandler) {
        asyncTaskRunner.postFailure(exception, tasResultHandler);
    }

    static <Result, ExecuteTaskException extends Exception, TasResultHandler extends SuccessListener<Result, ExecuteTaskException>>
    void notifySuccess(final AsyncTaskRunner asyncTaskRunner,
                       final Result result,
                       final TasResultHandler tasResultHandler) {
        asyncTaskRunner.postSuccess(result, tasResultHandler);
    }

    private <Result, ExecuteTaskException extends Exception,
            TTask extends Task<Result, ExecuteTaskException>,
            TTaskResultHandler extends SuccessListener<Result, ExecuteTaskException>>
    void postFailure(final ExecuteTaskException result,
                     final TTaskResultHandler tTaskResultHandler) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A ClassCastException can arise here because the cast in executeTask is
                // unchecked, so a handler may receive an exception class it does not declare; it
                // is rethrown on the main thread wrapping the original exception.
                try {
                    if (null != tTaskResultHandler) {
                        tTaskResultHandler.onTaskFailed(result);
                    }
                } catch (ClassCastException exp) {
                    // the handler does not accept this exception type
                    throw new RuntimeException(result);
                }
            }
        });
    }

    private <Result, ExecuteTaskException extends Exception, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends SuccessListener<Result, ExecuteTaskException>> void postSuccess(final Result result, final TTaskResultHandler tTaskResultHandler) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != tTaskResultHandler) {
                    tTaskResultHandler.onTaskSuccess(result);
                }
            }
        });
    }

    public <Result,
            ExecuteTaskException extends Exception,
            TTask extends Task<Result, ExecuteTaskException>,
            TTaskResultHandler extends SuccessListener<Result, ExecuteTaskException>>
    void executeTask(final TTask task, final TTaskResultHandler tTaskResultHandler) throws RejectedExecutionException {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from execute(), checked or runtime, is caught below and
                    // reported as a failure; a null result is still delivered as a success.
                    Result result = task.execute();
                    AsyncTaskRunner.notifySuccess(AsyncTaskRunner.this, result, tTaskResultHandler);
                } catch (Exception e) {
                    // Type erasure makes this cast unchecked, so any Exception reaches the handler
                    // whatever its declared type; the stack trace prints on the worker thread
                    // after the post.
                    AsyncTaskRunner.notifyFailure(AsyncTaskRunner.this, (ExecuteTaskException) e, tTaskResultHandler);
                    e.printStackTrace();
                }
            }
        });
    }
}
