/*
 * Binds a nullable Integer message resource id to a layout with one icon image view; subclasses
 * implement the setter, and getMessageResId returns the stored field, which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageIconBinding extends ViewDataBinding {

   @Bindable
   protected Integer mMessageResId;

    @NonNull
    public final android.widget.ImageView iconView;

    protected MessageIconBinding(Object dataBindingComponent, View root, int r, android.widget.ImageView iconView) {
        super(dataBindingComponent, root, r);
        this.iconView = iconView;
    }

    public abstract void setMessageResId(@Nullable Integer MessageResId);

    @Nullable
    public Integer getMessageResId() {
        return mMessageResId;
    }
}
