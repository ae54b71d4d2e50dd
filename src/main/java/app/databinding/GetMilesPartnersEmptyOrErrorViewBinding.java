/*
 * Holds a bindable PartnersEmptyOrErrorVM for an empty-or-error layout; it keeps no view
 * references and declares no setter here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GetMilesPartnersEmptyOrErrorViewBinding extends ViewDataBinding {

   @Bindable
   protected offers.partners.PartnersEmptyOrErrorVM mViewModel;

    protected GetMilesPartnersEmptyOrErrorViewBinding(Object dataBindingComponent, View root, int r) {
        super(dataBindingComponent, root, r);
    }
}
