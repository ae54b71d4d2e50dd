/*
 * Declares the abstract binding for R.layout.snap_history_details_fragment: 33 non-null final view
 * fields, set only by the protected constructor, plus two inflate methods.
 * ReceiptDetailsBindingImpl finds the views by id and calls that constructor, casting each one to
 * the parameter type in field order, so the order of fields, constructor parameters and slot
 * numbers has to stay in step. The fields are one Toolbar, eleven FrameLayouts, one WebView,
 * seventeen TextViews, one SnapReceiptErrorView, one ImageView and one RecyclerView. A caller gets
 * an instance from inflate and reads the views straight from the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Views of R.layout.snap_history_details_fragment that its screen uses.
 */
public abstract class ReceiptDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar v;

    @NonNull
    public final android.widget.FrameLayout l;

    @NonNull
    public final android.widget.FrameLayout r;

    @NonNull
    public final android.webkit.WebView Q;

    @NonNull
    public final android.widget.TextView H;

    @NonNull
    public final android.widget.TextView E;

    @NonNull
    public final android.widget.TextView D;

    @NonNull
    public final com.fendatia.modules.snap.receipt.SnapReceiptErrorView t;

    @NonNull
    public final android.widget.FrameLayout m;

    @NonNull
    public final android.widget.FrameLayout q;

    @NonNull
    public final android.widget.FrameLayout x;

    @NonNull
    public final android.widget.TextView P;

    @NonNull
    public final android.widget.TextView C;

    @NonNull
    public final android.widget.TextView J;

    @NonNull
    public final android.widget.TextView z;

    @NonNull
    public final android.widget.FrameLayout N;

    @NonNull
    public final android.widget.FrameLayout B;

    @NonNull
    public final android.widget.FrameLayout I;

    @NonNull
    public final android.widget.FrameLayout y;

    @NonNull
    public final android.widget.FrameLayout s;

    @NonNull
    public final android.widget.TextView f;

    @NonNull
    public final android.widget.TextView A;

    @NonNull
    public final android.widget.TextView k;

    @NonNull
    public final android.widget.TextView j;

    @NonNull
    public final android.widget.ImageView o;

    @NonNull
    public final android.widget.FrameLayout i;

    @NonNull
    public final android.widget.TextView u;

    @NonNull
    public final android.widget.TextView g;

    @NonNull
    public final android.widget.TextView O;

    @NonNull
    public final android.widget.TextView K;

    @NonNull
    public final android.widget.TextView G;

    @NonNull
    public final android.widget.TextView h;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView p;

    /**
     * Parameters follow the field order exactly and each is stored unchanged, so adding a view
     * means adding a field, a parameter here, an argument in ReceiptDetailsBindingImpl and an id
     * in its slot table, all at the same position.
     */
    protected ReceiptDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar v, android.widget.FrameLayout l, android.widget.FrameLayout r, android.webkit.WebView Q, android.widget.TextView H, android.widget.TextView E, android.widget.TextView D, com.fendatia.modules.snap.receipt.SnapReceiptErrorView t, android.widget.FrameLayout m, android.widget.FrameLayout q, android.widget.FrameLayout x, android.widget.TextView P, android.widget.TextView C, android.widget.TextView J, android.widget.TextView z, android.widget.FrameLayout N, android.widget.FrameLayout B, android.widget.FrameLayout I, android.widget.FrameLayout y, android.widget.FrameLayout s, android.widget.TextView f, android.widget.TextView A, android.widget.TextView k, android.widget.TextView j, android.widget.ImageView o, android.widget.FrameLayout i, android.widget.TextView u, android.widget.TextView g, android.widget.TextView O, android.widget.TextView K, android.widget.TextView G, android.widget.TextView h, androidx.recyclerview.widget.RecyclerView p) {
        super(_bindingComponent, _root, _localFieldCount);
        this.v = v;
        this.l = l;
        this.r = r;
        this.Q = Q;
        this.H = H;
        this.E = E;
        this.D = D;
        this.t = t;
        this.m = m;
        this.q = q;
        this.x = x;
        this.P = P;
        this.C = C;
        this.J = J;
        this.z = z;
        this.N = N;
        this.B = B;
        this.I = I;
        this.y = y;
        this.s = s;
        this.f = f;
        this.A = A;
        this.k = k;
        this.j = j;
        this.o = o;
        this.i = i;
        this.u = u;
        this.g = g;
        this.O = O;
        this.K = K;
        this.G = G;
        this.h = h;
        this.p = p;
    }

    @NonNull
    public static ReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root comes back on its own and
        // its layout_* attributes produce no LayoutParams until a parent adds it.
        return DataBindingUtil.inflate(inflater, R.layout.snap_history_details_fragment, null, false);
    }

    @NonNull
    public static ReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil, which returns the binding it creates for this layout; with
        // attachToRoot true the root view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.snap_history_details_fragment, root, attachToRoot);
    }
}
