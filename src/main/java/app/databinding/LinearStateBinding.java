package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A screen whose sections are added at run time into one vertical container.
 */
public abstract class LinearStateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    protected LinearStateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }
}
