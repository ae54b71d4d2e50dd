/*
 * Abstract binding for a layout holding one full-width async image view, which the subclass
 * constructor supplies, and a protected banner view model field that subclasses set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class FillWidthImageBinding extends androidx.databinding.ViewDataBinding {

        protected FillWidthImageBinding(Object bindingComponent, View root, int localFieldCount,
        com.fendatia.core.ui.view.FillWidthAsyncImageView imageView) {
            super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        }
        @NonNull
        public final com.fendatia.core.ui.view.FillWidthAsyncImageView imageView;
    @Bindable
    protected app.banner.ContentContainerBanner viewModel;

}
