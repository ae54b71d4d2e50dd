package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract binding for a rewards tab showing an image, a title and a subtitle. The views come from
 * the subclass constructor, and a subclass implements setViewModel to fill the cash-miles balance
 * view model that getViewModel returns.
 */
public abstract class RewardsDreamTabNewBinding extends androidx.databinding.ViewDataBinding {

        protected RewardsDreamTabNewBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.ImageView imageView, android.widget.TextView titleText, android.widget.TextView subtitleText) {
            super(bindingComponent, root, localFieldCount);
        // Stores the three views in the order the subclass passes them.
        this.imageView = imageView;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
        }
        @NonNull
        public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    protected app.screens.CashMilesBalanceViewModel viewModel;

    @Nullable
    public app.screens.CashMilesBalanceViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable app.screens.CashMilesBalanceViewModel viewmodel);

}
