package task;

/**
 * The task form handed to app.observers.TaskExecutor.executeTask.
 */
public interface ExecutableTask<Result, E extends Exception> extends Task<Result, E> {
}
