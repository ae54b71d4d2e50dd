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

   @Bindable
   protected app.screens.DranotoProductViewModel mViewModel;

    @NonNull
    public final ActionTile tileFirst;
    @NonNull
    public final ActionTile tileSecond;
    @NonNull
    public final ActionTile tileThird;
    @NonNull
    public final ActionTile tileFourth;
    @NonNull
    public final ActionTile tileFifth;

    /**
     * All five tiles share one type, so passing them out of order still compiles. The order here
     * runs from first to fifth.
     */
    protected TileGridBinding(Object dataBindingComponent, View root, int r, ActionTile tileFirst, ActionTile tileSecond, ActionTile tileThird, ActionTile tileFourth, ActionTile tileFifth) {
        super(dataBindingComponent, root, r);
        this.tileFirst = tileFirst;
        this.tileSecond = tileSecond;
        this.tileThird = tileThird;
        this.tileFourth = tileFourth;
        this.tileFifth = tileFifth;
    }

    public abstract void setViewModel(@Nullable app.screens.DranotoProductViewModel ViewModel);
}
