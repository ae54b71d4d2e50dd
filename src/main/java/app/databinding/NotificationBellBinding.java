/*
 * Binds a notification bell layout so that a text view shows an unread count. setUnreadCount
 * stores the Integer, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then takes and clears mDirtyFlags under the object lock. If either bit was set,
 * it writes the count text and switches the text view between visible and invisible. mDirtyFlags
 * is the state all these methods share, and the constructor ends with invalidateAll so the first
 * pass always binds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

public class NotificationBellBinding extends NotificationIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_notification_bell_icon, 2);
        viewIdMap.put(R.id.icon_bell, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks the root into an array of 4 slots, which the private constructor splits
     * between the superclass views and the root layout.
     */
    public NotificationBellBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private NotificationBellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is registered, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views, then tags the root
        // with this binding through setRootTag.
        this.rootLayout.setTag(null);
        this.mCountText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs with a null count. safeUnbox turns null
        // into 0, and 0 > 0 is false, so the text starts empty and INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any pending 0x1. That loses nothing, because
                // executeBindings handles both bits through the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.unreadCount == variableId) {
            setUnreadCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnreadCount(@Nullable java.lang.Integer UnreadCount) {
        // The field is written before the dirty bit is set, so any rebind the flag triggers reads
        // the new count.
        this.mUnreadCount = UnreadCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unreadCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setter that runs during binding therefore
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer unreadCount = mUnreadCount;
        java.lang.String unreadCountToString = null;
        boolean unreadCountIntBoxedGt0 = false;
        int mCountTextVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // Example: a count of 5 gives the text "5" and VISIBLE. A count of 0 or -2 still sets
            // the text "0" or "-2" but hides it. A null count leaves the text null and hides it.
            if (unreadCount != null) {
                // read unreadCount.toString()
                unreadCountToString = unreadCount.toString();
            }

                // read unreadCount > 0
                unreadCountIntBoxedGt0 = (androidx.databinding.ViewDataBinding.safeUnbox(unreadCount)) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(unreadCountIntBoxedGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read unreadCount > 0 ? View.VISIBLE : View.INVISIBLE
                mCountTextVISIBLEViewINVISIBLE = (unreadCountIntBoxedGt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCountText, unreadCountToString);
            // INVISIBLE, not GONE, keeps the text view's space in the layout while it is hidden.
            this.mCountText.setVisibility(mCountTextVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
