/*
 * Abstract data-binding base that gives typed access to a layout's five image views, a
 * ConstraintLayout, and a title and a description text view. It declares no bindable variables, so
 * a subclass only has to supply these views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The first three arguments pass unchanged to ViewDataBinding. Each view is then stored once
     * in a final field, so a subclass must look up every view from the inflated layout before
     * calling this, and the references cannot be replaced afterwards.
     */
    protected ImageGridBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView iconOne, final ImageView iconTwo,
            final ImageView iconThree, final ImageView iconFour, final ImageView iconFive,
            final ConstraintLayout rootLayout, final TextView titleText,
            final TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
