/*
 * Abstract binding base that exposes the five image views of the empty state as final fields,
 * filled positionally by the constructor. Its two inflate helpers go through DataBindingUtil,
 * which returns the concrete binding that data binding maps to this layout. No variables are
 * declared, so screens drive the images directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Views of R.layout.snap_offers_empty_state that its screen uses.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCart;

    @NonNull
    public final android.widget.ImageView ivBox1;

    @NonNull
    public final android.widget.ImageView ivBox2;

    @NonNull
    public final android.widget.ImageView ivBox3;

    @NonNull
    public final android.widget.ImageView ivDino;

    /**
     * The five ImageView parameters share one type, so a subclass that swaps two of them still
     * compiles but puts the wrong view in each field.
     */
    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCart, android.widget.ImageView ivBox1, android.widget.ImageView ivBox2, android.widget.ImageView ivBox3, android.widget.ImageView ivDino) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCart = ivCart;
        this.ivBox1 = ivBox1;
        this.ivBox2 = ivBox2;
        this.ivBox3 = ivBox3;
        this.ivDino = ivDino;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root is inflated without parent layout
        // params, and the caller must add it to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.snap_offers_empty_state, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null, its layout params are used for the inflated root. With
        // attachToRoot true, the tree is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.snap_offers_empty_state, root, attachToRoot);
    }
}
