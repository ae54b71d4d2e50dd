/*
 * Holds the one ContentStateView that makes up its layout, for a subclass to build.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.contentstate.view.ContentStateView;

/**
 * Binding of a layout that is a content state view alone (R.layout.main_launcher_activity).
 */
public abstract class ContentStateBinding extends ViewDataBinding {
    @NonNull
    public final ContentStateView mContentState;

    /**
     * The view is passed in already inflated and is stored as the only field.
     */
    protected ContentStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentStateView contentState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContentState = contentState;
    }
}
