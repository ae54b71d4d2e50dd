package callback;

import com.fendatia.core.errorhandling.exception.FendatiaException;

/**
 * Result callback of the app's asynchronous calls (API calls through app.network.ApiCallback,
 * manager tasks through app.observers.TaskExecutor).
 */
public interface TaskCallback<T> extends SuccessListener<T, FendatiaException> {
}
