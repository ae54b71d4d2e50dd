package callback;

import android.view.View;

/**
 * The click listener the data-binding processor generates for a lambda a layout binds to a click:
 * it hands the click to its binding with the id of the lambda.
 */
public final class ClickCallback implements View.OnClickListener {
    private final JoinNowListener listener;
    private final int sourceId;

    public ClickCallback(JoinNowListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    /** The binding that runs the lambda with this id. */
    public interface JoinNowListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
