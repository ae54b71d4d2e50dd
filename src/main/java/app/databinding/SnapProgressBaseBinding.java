/*
 * Declares the six views of the progress block as public final fields and the bindable view model
 * they show. The implementation supplies the views from its slot array and overrides setViewModel;
 * getViewModel returns whatever was last stored, or null before any model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import app.cashbalance.CashBalanceViewModel;

/**
 * Binding of R.layout.cash_balance_progress: the cash balance's progress towards the next cash
 * reward (header, slider, percentage, footer, last-update line) and its info button.
 */
public abstract class SnapProgressBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView header;
    @NonNull
    public final Slider slider;
    @NonNull
    public final TextView percentage;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView lastUpdate;
    @NonNull
    public final ImageButton infoButton;

    @Bindable
    protected CashBalanceViewModel mViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding; the implementation passes 1, for the
     * observed view model.
     */
    protected SnapProgressBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView header,
            Slider slider, TextView percentage, TextView footer, TextView lastUpdate, ImageButton infoButton) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.slider = slider;
        this.percentage = percentage;
        this.footer = footer;
        this.lastUpdate = lastUpdate;
        this.infoButton = infoButton;
    }

    @Nullable
    public CashBalanceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CashBalanceViewModel viewModel);
}
