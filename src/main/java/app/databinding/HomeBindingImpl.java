/*
 * Finds ten views of its layout by id and passes them to the superclass constructor in a fixed
 * order. Its one variable, sdkVersion, is stored and announced through notifyPropertyChanged. No
 * rebind is requested for it, and executeBindings is empty, so setting it changes no view.
 * hasPendingBindings always returns false, so executePendingBindings never finds work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;
import com.fendatia.R;
import com.fendatia.core.ui.view.DigitalCardView;
import com.fendatia.modules.home.navigation.NotificationIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of R.layout.navigation_fragment. Variable: sdkVersion (no view reads it). Views: 0 root,
 * then by id: 1 card button, 2 bell, 3 header, 4 app bar, 5 content frame, 6 tab frame, 7 back
 * button, 8 logo, 9 header text, 10 tabs.
 */
public class HomeBindingImpl extends HomeBinding {
    /**
     * Ids take slots 1 to 10 because slot 0 is the root. Each slot must match the cast at the same
     * position in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_digitalCard, 1);
        sViewsWithIds.put(R.id.button_notificationIcon, 2);
        sViewsWithIds.put(R.id.navigation_header, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.navigation_content, 5);
        sViewsWithIds.put(R.id.navigation_tab_frame, 6);
        sViewsWithIds.put(R.id.navigation_header_back_button, 7);
        sViewsWithIds.put(R.id.navigation_header_logo, 8);
        sViewsWithIds.put(R.id.navigation_header_text, 9);
        sViewsWithIds.put(R.id.navigation_tab_layout, 10);
    }

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the views' types in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (DigitalCardView) bindings[1], (NotificationIconView) bindings[2],
                (ConstraintLayout) bindings[3], (AppBarLayout) bindings[4], (FrameLayout) bindings[5],
                (FrameLayout) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (TextView) bindings[9], (TabLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSdkVersion(int sdkVersion) {
        // Stored and announced to property listeners only; no view reads it and no rebind follows.
        this.sdkVersion = sdkVersion;
        notifyPropertyChanged(BR.sdkVersion);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.sdkVersion) {
            // The value is unboxed to int, so a null variable fails with a NullPointerException.
            setSdkVersion((Integer) variable);
            return true;
        }
        // Any other id returns false, so the caller knows the variable was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
