/*
 * Abstract binding for a screen with a content-state view, a RecyclerView list, an overlay and two
 * included layouts, a LinearLayoutBinding header and a NoticeBinding footer, bound to a
 * SubCategoryScreen. The constructor only stores the resolved views and child bindings in final
 * fields. Subclasses supply them and implement setViewModel, whose stored value getViewModel
 * returns, or null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.SubCategoryScreen;

import com.fendatia.core.ui.contentstate.view.ContentStateView;

public abstract class ContentRecyclerBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SubCategoryScreen viewModel;

    @Nullable
    public SubCategoryScreen getViewModel() {
        return viewModel;
    }

    @NonNull
    public final ContentStateView contentState;
    /**
     * A child binding object rather than a view; its own views are reached through that binding's
     * fields.
     */
    @NonNull
    public final app.databinding.LinearLayoutBinding headerSection;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final app.databinding.NoticeBinding footerSection;
    @NonNull
    public final View overlay;

    /**
     * Parameter order must match the subclass call exactly, since the values are assigned
     * positionally to the five final fields.
     */
    protected ContentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentStateView contentState
        , app.databinding.LinearLayoutBinding headerSection
        , RecyclerView list
        , app.databinding.NoticeBinding footerSection
        , View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentState = contentState;
        this.headerSection = headerSection;
        this.list = list;
        this.footerSection = footerSection;
        this.overlay = overlay;
    }
    public abstract void setViewModel(@Nullable SubCategoryScreen viewModel);

}
