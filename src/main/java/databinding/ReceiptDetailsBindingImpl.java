/*
 * Builds the concrete ReceiptDetailsBinding: a static table gives each of 33 view ids a slot from
 * 1 to 33, mapBindings collects the views of the inflated root into an array by those slots, and
 * the private constructor casts slots 1 to 33 to the field types and hands them to the superclass
 * in field order. Nothing is bound: there are no variables or observed fields, so the binding only
 * offers typed access to the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Binding of R.layout.snap_history_details_fragment: its views are found by id; nothing is bound.
 */
public class ReceiptDetailsBindingImpl extends ReceiptDetailsBinding {
    /**
     * Filled once when the class loads and shared by all instances; slot numbers follow the field
     * order of ReceiptDetailsBinding, so R.id.Q gets slot 4, which the constructor casts to
     * WebView for field Q.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v, 1);
        sViewsWithIds.put(R.id.l, 2);
        sViewsWithIds.put(R.id.r, 3);
        sViewsWithIds.put(R.id.Q, 4);
        sViewsWithIds.put(R.id.H, 5);
        sViewsWithIds.put(R.id.E, 6);
        sViewsWithIds.put(R.id.D, 7);
        sViewsWithIds.put(R.id.t, 8);
        sViewsWithIds.put(R.id.m, 9);
        sViewsWithIds.put(R.id.q, 10);
        sViewsWithIds.put(R.id.x, 11);
        sViewsWithIds.put(R.id.P, 12);
        sViewsWithIds.put(R.id.C, 13);
        sViewsWithIds.put(R.id.J, 14);
        sViewsWithIds.put(R.id.z, 15);
        sViewsWithIds.put(R.id.N, 16);
        sViewsWithIds.put(R.id.B, 17);
        sViewsWithIds.put(R.id.I, 18);
        sViewsWithIds.put(R.id.y, 19);
        sViewsWithIds.put(R.id.s, 20);
        sViewsWithIds.put(R.id.f, 21);
        sViewsWithIds.put(R.id.A, 22);
        sViewsWithIds.put(R.id.k, 23);
        sViewsWithIds.put(R.id.j, 24);
        sViewsWithIds.put(R.id.o, 25);
        sViewsWithIds.put(R.id.i, 26);
        sViewsWithIds.put(R.id.u, 27);
        sViewsWithIds.put(R.id.g, 28);
        sViewsWithIds.put(R.id.O, 29);
        sViewsWithIds.put(R.id.K, 30);
        sViewsWithIds.put(R.id.G, 31);
        sViewsWithIds.put(R.id.h, 32);
        sViewsWithIds.put(R.id.p, 33);
    }

    public ReceiptDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 entries: slot 0 for the root and slots 1 to 33 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private ReceiptDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, then one cast per slot; a view whose class does not match its cast
        // throws ClassCastException here, and an id absent from the layout passes null.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.webkit.WebView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.fendatia.modules.snap.receipt.SnapReceiptErrorView) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]);
        // Records this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // invalidateAll here only calls requestRebind, which leads to a run of executeBindings
        // that writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable or field can become dirty.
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
