/*
 * Abstract binding for a row with one icon and three text labels. It holds no view model and keeps
 * only the four views that a subclass hands to its protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label2;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label1, TextView label2, TextView label3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

}
