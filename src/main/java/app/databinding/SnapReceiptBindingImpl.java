/*
 * Finds fourteen views of a receipt screen by id and hands them to the superclass, which holds
 * them; no variables exist, so nothing is ever bound. mapBindings fills one array slot per id,
 * then the private constructor casts each slot to its view type. The remaining overrides report no
 * pending work, accept no variable and observe no field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Binding of R.layout.snap_receipt_fragment: its views are found by id; nothing is bound.
 */
public class SnapReceiptBindingImpl extends SnapReceiptBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots 1 to 14 are used, and
     * each number must match the index cast for that view in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.successAnimation, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.loadingAnimation, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.errorView, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.subtitleText, 9);
        sViewsWithIds.put(R.id.messageText, 10);
        sViewsWithIds.put(R.id.detailText, 11);
        sViewsWithIds.put(R.id.priceText, 12);
        sViewsWithIds.put(R.id.footerText, 13);
        sViewsWithIds.put(R.id.webView, 14);
    }

    public SnapReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the array length and must stay one more than the highest slot in
        // sViewsWithIds, or reading index 14 would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SnapReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed fields; each cast must agree with the
        // view type the layout declares for that id, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (com.fendatia.modules.snap.receipt.SnapReceiptErrorView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.webkit.WebView) bindings[14]);
        // Tags the root so this binding can later be found from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so a requested rebind never has work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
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
