/*
 * Abstract view holder for a frame with an icon, a label and a subtitle, bound to a single int
 * count through setCount, which a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {
    /**
     * Primitive, so it starts at 0 rather than null, and no getter is declared to read it back.
     */
    @Bindable
    protected int mCount;

    protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frame
        , android.widget.ImageView icon
        , android.widget.TextView label
        , android.widget.TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
    }
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView subtitle;
    public abstract void setCount(int count);
}
