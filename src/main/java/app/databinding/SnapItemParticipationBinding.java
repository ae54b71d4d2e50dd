/*
 * Holds five views as public final fields set once by the constructor, and offers two inflate
 * shortcuts. Both go through DataBindingUtil, which inflates the layout and returns the binding
 * registered for it, so callers get an instance of a concrete subclass rather than this abstract
 * type.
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
 * Views of R.layout.snap_item_participation that its screen uses.
 */
public abstract class SnapItemParticipationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView arrowText;

    @NonNull
    public final android.widget.TextView milesText;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the implementation passes 0 since it
     * observes nothing.
     */
    protected SnapItemParticipationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView titleText, android.widget.TextView statusText, android.widget.TextView arrowText, android.widget.TextView milesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.statusText = statusText;
        this.arrowText = arrowText;
        this.milesText = milesText;
    }

    @NonNull
    public static SnapItemParticipationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root are ignored and the view is left
        // unattached.
        return DataBindingUtil.inflate(inflater, R.layout.snap_item_participation, null, false);
    }

    @NonNull
    public static SnapItemParticipationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.snap_item_participation, root, attachToRoot);
    }
}
