package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.DranotoProductViewModel;

/**
 * Base for a section layout with a frame, a divider, a title and a subtitle, bound to an
 * DranotoProductViewModel.
 */
public abstract class SectionBinding extends ViewDataBinding {
    @Bindable
    protected DranotoProductViewModel mViewModel;

    protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frame
        , android.view.View divider
        , android.widget.TextView title
        , android.widget.TextView subtitle
    ) {
        // The views come from the subclass constructor and stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    public abstract void setViewModel(@Nullable DranotoProductViewModel viewModel);
}
