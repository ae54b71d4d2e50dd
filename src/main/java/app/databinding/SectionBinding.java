/*
 * Abstract view holder whose constructor stores a FrameLayout, a plain View and two TextViews in
 * final fields; a subclass implements setViewModel, and with no getter the stored model is
 * readable only from subclasses or this package.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.DranotoProductViewModel;

/**
 * Base for a section layout with a container, a priceDiv, a priceText and a priceTextMiles, bound to an
 * DranotoProductViewModel.
 */
public abstract class SectionBinding extends ViewDataBinding {
    @Bindable
    protected DranotoProductViewModel mViewModel;

    /**
     * priceText and priceTextMiles are both TextViews matched by position, so passing them swapped
     * would compile and bind each field to the other view.
     */
    protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.view.View priceDiv
        , android.widget.TextView priceText
        , android.widget.TextView priceTextMiles
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.priceDiv = priceDiv;
        this.priceText = priceText;
        this.priceTextMiles = priceTextMiles;
    }
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.view.View priceDiv;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView priceTextMiles;
    public abstract void setViewModel(@Nullable DranotoProductViewModel viewModel);
}
