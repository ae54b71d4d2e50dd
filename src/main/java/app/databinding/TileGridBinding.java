/*
 * Binds a view model to a grid layout and exposes five child bindings of type ContentTitleBinding,
 * one per tile. Callers reach each tile's views and variables through that tile's own binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base bound to an DranotoProductViewModel, with five ActionTile views exposed as final fields.
 */
public abstract class TileGridBinding extends ViewDataBinding {

   /**
    * This field is named viewModel, not mViewModel, so subclasses refer to it by that name.
    */
   @Bindable
   protected app.screens.DranotoProductViewModel viewModel;

    @NonNull
    public final ContentTitleBinding tileFirst;
    @NonNull
    public final ContentTitleBinding tileSecond;
    @NonNull
    public final ContentTitleBinding tileThird;
    @NonNull
    public final ContentTitleBinding tileFourth;
    @NonNull
    public final ContentTitleBinding tileFifth;

    /**
     * The five tile bindings are stored in argument order, first through fifth, matching the field
     * names.
     */
    protected TileGridBinding(Object dataBindingComponent, View root, int r, ContentTitleBinding tileFirst, ContentTitleBinding tileSecond, ContentTitleBinding tileThird, ContentTitleBinding tileFourth, ContentTitleBinding tileFifth) {
        super(dataBindingComponent, root, r);
        this.tileFirst = tileFirst;
        this.tileSecond = tileSecond;
        this.tileThird = tileThird;
        this.tileFourth = tileFourth;
        this.tileFifth = tileFifth;
    }

    public abstract void setViewModel(@Nullable app.screens.DranotoProductViewModel ViewModel);
}
