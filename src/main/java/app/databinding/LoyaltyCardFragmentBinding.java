/*
 * Abstract binding exposing sixteen views of R.layout.loyaltycard_fragment, from the logo, title
 * and close icon to a content-state view, a list, a progress bar and overlay frames, plus a
 * bindable LoyaltyCardViewModel. A subclass receives the views through the constructor and
 * implements setViewModel; the static inflate methods create the binding from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

import app.account.card.LoyaltyCardViewModel;

public abstract class LoyaltyCardFragmentBinding extends ViewDataBinding {
    @Bindable
    protected LoyaltyCardViewModel mViewModel;

    /**
     * Arguments are matched by position only; four ImageViews, three FrameLayouts and pairs of
     * Views, LinearLayouts and TextViews share types, so a subclass passing two of them swapped
     * would compile and bind the wrong views.
     */
    protected LoyaltyCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View background
        , android.widget.ImageView logo
        , android.view.View divider
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.FrameLayout frame
        , android.widget.LinearLayout content
        , android.widget.ImageView close
        , com.fendatia.core.ui.contentstate.view.ContentStateView contentState
        , android.widget.LinearLayout footer
        , android.widget.FrameLayout overlay
        , android.widget.FrameLayout progressFrame
        , android.widget.ImageView badge
        , com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView list
        , android.widget.TextView message
        , android.widget.ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.logo = logo;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.frame = frame;
        this.content = content;
        this.close = close;
        this.contentState = contentState;
        this.footer = footer;
        this.overlay = overlay;
        this.progressFrame = progressFrame;
        this.badge = badge;
        this.list = list;
        this.message = message;
        this.progress = progress;
    }
    /**
     * Typed as plain View, like divider, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View background;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final com.fendatia.core.ui.contentstate.view.ContentStateView contentState;
    @NonNull
    public final android.widget.LinearLayout footer;
    @NonNull
    public final android.widget.FrameLayout overlay;
    @NonNull
    public final android.widget.FrameLayout progressFrame;
    @NonNull
    public final android.widget.ImageView badge;
    @NonNull
    public final com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView list;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.ProgressBar progress;
    public abstract void setViewModel(@Nullable LoyaltyCardViewModel viewModel);
    /**
     * Null until a subclass's setViewModel stores a model.
     */
    @Nullable
    public LoyaltyCardViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static LoyaltyCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent, which is null unless one was installed
        // through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoyaltyCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToParent false: the root comes back detached and must be added to a
        // hierarchy by the caller.
        return (LoyaltyCardFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.loyaltycard_fragment, null, false, component);
    }
}
