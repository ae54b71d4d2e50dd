/*
 * Abstract binding that exposes five image views and two text labels from one layout. It keeps no
 * view model and only stores the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image2;

    @NonNull
    public final TextView label1;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final TextView label2;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image4;

    /**
     * The images come first, one to five, then the two labels. Same-typed arguments can be swapped
     * without a compile error.
     */
    protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, TextView label1, TextView label2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.label1 = label1;
        this.label2 = label2;
    }

}
