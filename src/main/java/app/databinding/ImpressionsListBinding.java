/*
 * Abstract binding for a category list screen, bound to a CategoryViewModel2, that holds a
 * content-state view, an ImpressionsRecyclerView list, a NonClickableToolbar, an overlay and three
 * child bindings for the empty state, header and footer. The constructor stores all seven in final
 * fields in the order given. getViewModel returns what the subclass's setViewModel stored, or null
 * before any call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.CategoryViewModel2;

import com.fendatia.core.ui.contentstate.view.ContentStateView;

public abstract class ImpressionsListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CategoryViewModel2 viewModel;

    @Nullable
    public CategoryViewModel2 getViewModel() {
        return viewModel;
    }

    @NonNull
    public final ContentStateView contentState;
    /**
     * Empty state, header and footer are child binding objects, not views; their views are reached
     * through those bindings' own fields.
     */
    @NonNull
    public final app.databinding.RecyclerViewBinding emptyState;
    @NonNull
    public final app.databinding.LinearLayoutBinding headerSection;
    @NonNull
    public final com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView list;
    @NonNull
    public final app.databinding.NoticeBinding footerSection;
    @NonNull
    public final com.fendatia.core.ui.view.NonClickableToolbar toolbar;
    @NonNull
    public final View overlay;

    /**
     * Three parameters are child bindings of different types, so a swap between them fails to
     * compile, but the order must still match the subclass call for the views.
     */
    protected ImpressionsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentStateView contentState
        , app.databinding.RecyclerViewBinding emptyState
        , app.databinding.LinearLayoutBinding headerSection
        , com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView list
        , app.databinding.NoticeBinding footerSection
        , com.fendatia.core.ui.view.NonClickableToolbar toolbar
        , View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentState = contentState;
        this.emptyState = emptyState;
        this.headerSection = headerSection;
        this.list = list;
        this.footerSection = footerSection;
        this.toolbar = toolbar;
        this.overlay = overlay;
    }
    /**
     * Callers change the bound model only through this setter, since the protected field is not
     * written anywhere in this class.
     */
    public abstract void setViewModel(@Nullable CategoryViewModel2 viewModel);

}
