package task;

/**
 * A unit of work run off the main thread by executor.AsyncTaskRunner.
 */
public interface Task<Result, E extends Exception> {
    Result execute() throws E;
}
