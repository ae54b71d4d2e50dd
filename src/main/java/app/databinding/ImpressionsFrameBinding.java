/*
 * Abstract binding that holds a frame layout, a recycler and a bindable RewardsCategoryViewModel2.
 * The view model field is protected, and this class declares no setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.RewardsCategoryViewModel2;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;

public abstract class ImpressionsFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImpressionsRecyclerView impressionsRecycler;

    /**
     * The constructor does not set this field, so it stays null until subclass code assigns it.
     */
    @Bindable
    protected RewardsCategoryViewModel2 viewModel;

    protected ImpressionsFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, ImpressionsRecyclerView impressionsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.impressionsRecycler = impressionsRecycler;
    }

}
