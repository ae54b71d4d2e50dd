/*
 * Abstract binding driven by a DranoToItemViewModel. Subclasses receive the views in the
 * constructor and must implement setViewModel. No getter is declared, so the bound view model is
 * reached only through the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.DranoToItemViewModel;
import com.fendatia.core.ui.recyclerview.AriMilesMainRecyclerView;
import com.hrskrs.instadotlib.InstaDotView;

/**
 * Holds the recycler, page indicator, progress, logo, title and divider views for an
 * DranoToItemViewModel.
 */
public abstract class MainRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final AriMilesMainRecyclerView recyclerView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final InstaDotView pageIndicator;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected DranoToItemViewModel viewModel;

    /**
     * The divider comes first as a plain View, followed by the title, recycler, logo, indicator
     * and progress bar, which differs from the field order.
     */
    protected MainRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView titleText, AriMilesMainRecyclerView recyclerView, ImageView logoImage, InstaDotView pageIndicator, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.logoImage = logoImage;
        this.pageIndicator = pageIndicator;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable DranoToItemViewModel viewModel);

}
