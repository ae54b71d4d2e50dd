/*
 * Abstract binding that holds three image views, an overlay view and two text views for one
 * layout, with no bound variables. The constructor stores each view in a final field so callers
 * reach them directly, and subclasses supply the views already resolved from the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    protected ImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , View overlay
        , TextView primaryText
        , TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.overlay = overlay;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
