/*
 * Holds the three views of the forced-update screen, a button and two text labels, handed in by a
 * concrete subclass through the protected constructor; it declares no bindable variables of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.core_force_update_fragment: the update screen's title, message and button.
 */
public abstract class CoreForceUpdateFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonUpdateApp;

    @NonNull
    public final TextView labelForcedUpdateMessage;

    @NonNull
    public final TextView labelForcedUpdateTitle;

    /**
     * Each view reference is final and is set only here, so a subclass must already have the views
     * in hand when it calls this constructor.
     */
    protected CoreForceUpdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonUpdateApp, TextView labelForcedUpdateMessage, TextView labelForcedUpdateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUpdateApp = buttonUpdateApp;
        this.labelForcedUpdateMessage = labelForcedUpdateMessage;
        this.labelForcedUpdateTitle = labelForcedUpdateTitle;
    }
}
