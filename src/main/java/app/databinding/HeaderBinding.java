/*
 * Abstract view holder storing a title TextView and a container LinearLayout in final fields. It
 * declares no setter or getter, so mViewModel can be read or written only from subclasses or this
 * package.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.transactions.MelreVoWidgetVM;

/**
 * Base for a header with a title and a container, holding a MelreVoWidgetVM.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    @Bindable
    protected MelreVoWidgetVM mViewModel;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
    }
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.LinearLayout container;
}
