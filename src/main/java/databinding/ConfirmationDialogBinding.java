/*
 * Declares the abstract binding that exposes three views of R.layout.snap_intro_fragment as
 * non-null final fields and creates instances through DataBindingUtil.inflate. Only the
 * constructor sets the fields; ConfirmationDialogBindingImpl calls it with the views it finds by
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Views of R.layout.snap_intro_fragment that its screen uses.
 */
public abstract class ConfirmationDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.Button gotItButton;

    @NonNull
    public final android.widget.Button doNotShowButton;

    protected ConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeIcon, android.widget.Button gotItButton, android.widget.Button doNotShowButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.gotItButton = gotItButton;
        this.doNotShowButton = doNotShowButton;
    }

    @NonNull
    public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root comes back detached and its layout_*
        // attributes produce no LayoutParams until a parent adds it.
        return DataBindingUtil.inflate(inflater, R.layout.snap_intro_fragment, null, false);
    }

    @NonNull
    public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.snap_intro_fragment, root, attachToRoot);
    }
}
