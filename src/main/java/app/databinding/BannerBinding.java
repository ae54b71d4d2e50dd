/*
 * Holds a bindable HighlightState view model for a banner layout; it exposes no views and declares
 * no setter of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {

   @Bindable
   protected app.onboarding2.HighlightState mViewModel;

    protected BannerBinding(Object dataBindingComponent, View root, int r) {
        super(dataBindingComponent, root, r);
    }
}
