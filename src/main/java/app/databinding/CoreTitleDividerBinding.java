/*
 * Abstract binding for a category title row. It holds the title text view and divider view passed
 * in by a subclass constructor, and the category title view model that a subclass's setViewModel
 * assigns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CoreTitleDividerBinding extends androidx.databinding.ViewDataBinding {

        protected CoreTitleDividerBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.TextView categoryTitle, View dividerView) {
            super(bindingComponent, root, localFieldCount);
        // The categoryTitle parameter is stored under the name titleView.
        this.titleView = categoryTitle;
            this.dividerView = dividerView;
        }
        @NonNull
        public final android.widget.TextView titleView;
    @NonNull
    public final View dividerView;
    @Bindable
    protected app.region.CategoryTitleViewModel viewModel;

    public abstract void setViewModel(@Nullable app.region.CategoryTitleViewModel viewmodel);

}
