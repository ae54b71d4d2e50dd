/*
 * Binds the save_to_card_button layout to seven public fields without any bound expressions. The
 * public constructor lets mapBindings collect the views, and the private one casts each slot into
 * its field. inflate hands the layout id to DataBindingUtil. Nothing is declared or observed, so
 * every rebind hook is empty and the views change only when a caller touches them directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendatia.R;

/**
 * Binding of R.layout.save_to_card_button: the save-to-card toggle's icons and its animations. No
 * variables; SaveToCardView drives the views.
 */
public class AddToCardButtonBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LottieAnimationView successAnimation;
    @NonNull
    public final LottieAnimationView errorAnimation;
    @NonNull
    public final LottieAnimationView progressAnimation;

    public AddToCardButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots with no include list and no id map, so each slot is filled only from the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private AddToCardButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange can simply answer false.
        super(bindingComponent, root, 0);
        // Each cast is tied to a slot number. If slot 3 held anything but a LottieAnimationView,
        // this constructor would throw a ClassCastException.
        container = (FrameLayout) bindings[0];
        cardIcon = (ImageView) bindings[1];
        closeIcon = (ImageView) bindings[2];
        loadingAnimation = (LottieAnimationView) bindings[3];
        successAnimation = (LottieAnimationView) bindings[4];
        errorAnimation = (LottieAnimationView) bindings[5];
        progressAnimation = (LottieAnimationView) bindings[6];
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
    }

    @NonNull
    public static AddToCardButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false and root is not null, root only supplies layout params and the
        // inflated view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.save_to_card_button, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Without variables or observed fields there is never pending work, so
        // executePendingBindings has nothing to run.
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
