/*
 * Binds a RewardsCategoryViewModel to a layout with a primary and a secondary text view, both kept
 * as final fields; handling the model in the abstract setViewModel, which accepts null, is left to
 * a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeBinding extends ViewDataBinding {

   @Bindable
   protected app.screens.RewardsCategoryViewModel mViewModel;

    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;

    protected NoticeBinding(Object dataBindingComponent, View root, int r, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
        super(dataBindingComponent, root, r);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(@Nullable app.screens.RewardsCategoryViewModel ViewModel);
}
