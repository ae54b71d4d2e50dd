/*
 * Exposes the bell's container, icon and count text. It keeps the unread count as a nullable
 * Integer, which a subclass sets through the abstract setUnreadCount. inflate creates the layout,
 * optionally attached to the given parent, and passes a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Binding of R.layout.notification_icon, the header's bell with its unread-count badge.
 */
public abstract class NotificationIconBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mContainer;

    @NonNull
    public final ImageView iconBell;

    @NonNull
    public final TextView mCountText;

    /**
     * Boxed, so it stays null until setUnreadCount runs.
     */
    @Bindable
    protected Integer mUnreadCount;

    protected NotificationIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageView iconBell, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContainer = container;
        this.iconBell = iconBell;
        this.mCountText = countText;
    }

    public abstract void setUnreadCount(@Nullable Integer unreadCount);

    @Nullable
    public Integer getUnreadCount() {
        return mUnreadCount;
    }

    @NonNull
    public static NotificationIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters; with a null root the
        // view stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.notification_icon, root, attachToRoot, null);
    }
}
