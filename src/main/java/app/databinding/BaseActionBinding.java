/*
 * Abstract base for the snap_item_action layout that exposes its actionText view. Two inflate
 * overloads create it through DataBindingUtil, one without a parent and one with an optional
 * parent.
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
 * Views of R.layout.snap_item_action that its screen uses.
 */
public abstract class BaseActionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView actionText;

    protected BaseActionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionText) {
        // The subclass passes the local field count, which sizes the base's observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
    }

    @NonNull
    public static BaseActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no layout params until it is added to a container.
        return DataBindingUtil.inflate(inflater, R.layout.snap_item_action, null, false);
    }

    @NonNull
    public static BaseActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated layout is added to root. The binding returned
        // still belongs to the inflated layout.
        return DataBindingUtil.inflate(inflater, R.layout.snap_item_action, root, attachToRoot);
    }
}
