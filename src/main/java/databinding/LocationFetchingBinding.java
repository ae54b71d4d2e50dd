/*
 * Builds a binding for R.layout.location_fetching_view directly, with no abstract base: the
 * constructor gives four animation view ids slots and keeps the views in final fields. It declares
 * no variables or observed fields, so invalidateAll and executeBindings do nothing,
 * hasPendingBindings is always false and setVariable accepts no id. Instances come from the static
 * inflate method or from the public constructor given an already inflated root.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendatia.R;

/**
 * Binding of R.layout.location_fetching_view, the four animations of LocationFetchingView (no
 * variables): primary = failure, secondary = intro, tertiary = searching loop, quaternary = success.
 */
public class LocationFetchingBinding extends ViewDataBinding {
    /**
     * Ids get slots 1 to 4 in field order; slot 0 is kept for the root, so the array from
     * mapBindings has 5 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.location_animation_failure, 1);
        sViewsWithIds.put(R.id.location_animation_intro, 2);
        sViewsWithIds.put(R.id.location_animation_searching, 3);
        sViewsWithIds.put(R.id.location_animation_success, 4);
    }

    @NonNull
    public final LottieAnimationView primaryAnimation;
    @NonNull
    public final LottieAnimationView secondaryAnimation;
    @NonNull
    public final LottieAnimationView tertiaryAnimation;
    @NonNull
    public final LottieAnimationView quaternaryAnimation;

    public LocationFetchingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LocationFetchingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        primaryAnimation = (LottieAnimationView) bindings[1];
        secondaryAnimation = (LottieAnimationView) bindings[2];
        tertiaryAnimation = (LottieAnimationView) bindings[3];
        quaternaryAnimation = (LottieAnimationView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static LocationFetchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // There is no overload without a parent here; pass null and false to get a detached root.
        return DataBindingUtil.inflate(inflater, R.layout.location_fetching_view, parent, attachToParent);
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
