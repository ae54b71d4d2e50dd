/*
 * Wraps an inflated get-miles view. The constructor has mapBindings walk the root once, collects
 * the four views whose ids are in viewsWithIds, and keeps them as final fields. Every binding hook
 * does nothing, so the binding only serves as a typed holder for those views.
 */
package com.fendatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendatia.R;

/**
 * Binding of R.layout.home_get_miles_view: the get-miles button of the home feed (its animated
 * icon and two labels), found by id. Its component model holds no state, so nothing is bound.
 */
public class HomeGetMilesViewBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the slot of the bindings array its view lands in; slot 0 is not read
        // here.
        viewsWithIds.put(R.id.home_get_miles, 1);
        viewsWithIds.put(R.id.home_get_miles_icon, 2);
        viewsWithIds.put(R.id.home_get_miles_title, 3);
        viewsWithIds.put(R.id.home_get_miles_subtitle, 4);
    }

    @NonNull
    public final View container;
    @NonNull
    public final LottieAnimationView loader;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public HomeGetMilesViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slots 1 to 4 used below, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private HomeGetMilesViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        container = (View) bindings[1];
        loader = (LottieAnimationView) bindings[2];
        titleView = (TextView) bindings[3];
        subtitleView = (TextView) bindings[4];
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
