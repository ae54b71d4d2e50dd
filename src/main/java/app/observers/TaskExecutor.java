/*
 * Runs tasks on a per-instance pool of eight low-priority threads, reporting results through
 * success listeners. All instances share one thread factory, so their threads sit in a single
 * thread group.
 */
package app.observers;

import androidx.annotation.NonNull;

import callback.SuccessListener;
import executor.AsyncTaskRunner;
import app.logging.Logger;
import task.ExecutableTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

  /**
   * Created on first use by getThreadFactory and then reused by every instance.
   */
  private static ManagerThreadFactory sharedThreadFactory;

  private AsyncTaskRunner executor;

  protected TaskExecutor() {
    // The queue is unbounded, so the pool never grows past its eight core threads. The 10-second
    // keep-alive only applies to threads above the core count, so here it never takes effect.
    executor =
        new AsyncTaskRunner(
            new ThreadPoolExecutor(
                8, 8,
                10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                getThreadFactory(),
                TaskExecutor::onTaskRejected));
  }

  private static ManagerThreadFactory getThreadFactory() {
    if (sharedThreadFactory == null) {
      sharedThreadFactory = new ManagerThreadFactory();
    }

    return sharedThreadFactory;
  }

  /**
   * With an unbounded queue, a task is rejected only once the pool is shut down. It is then logged
   * and dropped, and its listener is never called.
   */
  private static void onTaskRejected(Runnable r, ThreadPoolExecutor executor) {
    Logger.w("ThreadingManager", "Task rejected");
  }

  /**
   * Hands the task and listener to the runner, which runs the task on this instance's pool.
   */
  protected <Result, ExecuteTaskException extends Exception>
      void executeTask(ExecutableTask<Result, ExecuteTaskException> task,
                       SuccessListener<Result, ExecuteTaskException> listener) {
    executor.executeTask(task, listener);
  }

  private static class ManagerThreadFactory implements ThreadFactory {
    private final ThreadGroup threadGroup;

    ManagerThreadFactory() {
      threadGroup = new ThreadGroup("ManagerThreadGroup");
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
      Thread thread = new Thread(threadGroup, runnable);
      // Minimum priority keeps these threads behind UI and other work. Being non-daemon, they do
      // not end on their own when other threads finish.
      thread.setPriority(Thread.MIN_PRIORITY);
      thread.setDaemon(false);
      return thread;
    }
  }
}
