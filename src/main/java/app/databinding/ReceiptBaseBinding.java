/*
 * Declares the abstract base of the icon-and-text binding, which keeps the icon and container
 * views handed in by a subclass together with a bindable IconTextModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.IconTextModel;

/**
 * Base of the icon-and-text binding (IconTextBinding): the container, its icon and the bound
 * IconTextModel.
 */
public abstract class ReceiptBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout containerView;

    @Bindable
    protected IconTextModel viewModel;

    /**
     * The views arrive already mapped; the constructor only stores them.
     */
    protected ReceiptBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconView, LinearLayout containerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.containerView = containerView;
    }
}
