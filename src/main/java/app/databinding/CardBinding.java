/*
 * Gives typed access to a layout's CardView, passed in through the constructor and kept as a final
 * field; the layout declares no bindable variables here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    protected CardBinding(Object dataBindingComponent, View root, int r, androidx.cardview.widget.CardView cardView) {
        super(dataBindingComponent, root, r);
        this.cardView = cardView;
    }
}
