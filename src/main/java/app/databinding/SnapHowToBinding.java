/*
 * Abstract binding for the snap_how_to_fragment layout, exposing a RecyclerView, a close ImageView
 * and a Toolbar. The one-argument inflate chains into the two-argument one and then into
 * inflateInternal, and the constructor stores the three views. No bindable variable is declared,
 * so this binding only gives typed access to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;

public abstract class SnapHowToBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final Toolbar toolbar;

    protected SnapHowToBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final RecyclerView list, final ImageView closeImage,
            final Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.closeImage = closeImage;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SnapHowToBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SnapHowToBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // The root is inflated with no parent and is not attached, so the caller must put
        // getRoot() into its container. The cast assumes the layout maps to this binding type.
        return (SnapHowToBinding) inflateInternal(inflater, R.layout.snap_how_to_fragment, null,
                false, component);
    }
}
