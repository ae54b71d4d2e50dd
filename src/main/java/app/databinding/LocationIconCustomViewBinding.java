/*
 * Abstract binding for a location icon layout. The inflate methods inflate it into an optional
 * parent and cast the result, and the constructor stores the frame container and icon image views
 * it is given. There is no view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendatia.R;

public abstract class LocationIconCustomViewBinding extends androidx.databinding.ViewDataBinding {

        protected LocationIconCustomViewBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.FrameLayout containerFrame, android.widget.ImageView iconImage) {
            super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
            this.iconImage = iconImage;
        }
        @NonNull
        public final android.widget.FrameLayout containerFrame;
    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public static LocationIconCustomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LocationIconCustomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root; with
        // a null root nothing is attached and the caller must place the view.
        return ((LocationIconCustomViewBinding)inflateInternal(inflater, R.layout.location_icon_custom_view, root, attachToRoot, component));
    }
}
