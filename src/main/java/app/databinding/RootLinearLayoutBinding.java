/*
 * View binding that wraps an existing LinearLayout as its root and exposes it through getRoot.
 * bind first checks for null, throwing NullPointerException, then casts, so a root of any other
 * type fails with ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootLinearLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RootLinearLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootLinearLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootLinearLayoutBinding((LinearLayout) rootView);
    }
}
