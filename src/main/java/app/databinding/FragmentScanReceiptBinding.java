/*
 * Abstract binding base for the scan-receipt onboarding page. It exposes the tab labels, receipt
 * images, pointer images and text views as final fields, filled positionally by one long
 * constructor. No variables are declared, so the screen sets every image, text and click handler
 * through these fields. The two inflate helpers return the binding DataBindingUtil maps to the
 * layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Views of R.layout.fragment_onboarding_scan_receipt that its screen uses.
 * The constructor takes the layout's views in ReceiptPreviewBinding's order; the short and long
 * receipt buttons are the screen's two tabs, the device image the frame the receipt slides with.
 */
public abstract class FragmentScanReceiptBinding extends ViewDataBinding {
    /**
     * tabTwo is declared and passed before tabOne, so position, not name order, decides which
     * label each field gets.
     */
    @NonNull
    public final android.widget.TextView tabTwo;

    @NonNull
    public final android.widget.TextView tabOne;

    @NonNull
    public final android.widget.ImageView ivReceiptFrame;

    /**
     * Declared as a plain View despite its prefix, so ImageView methods need a cast.
     */
    @NonNull
    public final android.view.View ivDeviceSnap;

    @NonNull
    public final android.widget.ImageView ivReceipt;

    @NonNull
    public final android.widget.ImageView ivReceiptLong;

    /**
     * Also a plain View, so only View methods such as visibility are available without a cast.
     */
    @NonNull
    public final android.view.View ivReceiptLongProgress;

    @NonNull
    public final android.widget.ImageView ivReceiptPreview;

    @NonNull
    public final android.widget.ImageView pointerAddress;

    @NonNull
    public final android.widget.ImageView pointerDate;

    @NonNull
    public final android.widget.ImageView pointerProducts;

    @NonNull
    public final android.widget.ImageView pointerStoreName;

    @NonNull
    public final android.widget.ImageView pointerTotal;

    /**
     * A ConstraintLayout field, so constraint-based changes can be applied to it. The shown code
     * does not tie it to getRoot().
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvProducts;

    @NonNull
    public final android.widget.TextView tvStoreName;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvTotal;

    /**
     * All views are positional, and long runs share a type: ImageView from ivBg through
     * receiptTabLayout, and TextView from tvAddress through tvTotal. A swapped pair therefore
     * compiles and silently mislabels, and any change to this list must be mirrored in the
     * subclass call.
     */
    protected FragmentScanReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tabTwo, android.widget.TextView tabOne, androidx.constraintlayout.widget.Guideline halfHeight, android.widget.ImageView ivBg, android.widget.ImageView ivReceiptFrame, android.view.View ivDeviceSnap, android.widget.ImageView ivReceipt, android.widget.ImageView ivReceiptLong, android.view.View ivReceiptLongProgress, android.widget.ImageView ivReceiptPreview, android.widget.ImageView pointerAddress, android.widget.ImageView pointerDate, android.widget.ImageView pointerProducts, android.widget.ImageView pointerStoreName, android.widget.ImageView pointerTotal, android.widget.ImageView receiptTabLayout, androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View tabDivider, android.widget.TextView tvAddress, android.widget.TextView tvDate, android.widget.TextView tvPageNumber, android.widget.TextView tvProducts, android.widget.TextView tvStoreName, android.widget.TextView tvSubtitle, android.widget.TextView tvTitle, android.widget.TextView tvTotal, android.view.View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabTwo = tabTwo;
        this.tabOne = tabOne;
        this.ivReceiptFrame = ivReceiptFrame;
        this.ivDeviceSnap = ivDeviceSnap;
        this.ivReceipt = ivReceipt;
        this.ivReceiptLong = ivReceiptLong;
        this.ivReceiptLongProgress = ivReceiptLongProgress;
        this.ivReceiptPreview = ivReceiptPreview;
        this.pointerAddress = pointerAddress;
        this.pointerDate = pointerDate;
        this.pointerProducts = pointerProducts;
        this.pointerStoreName = pointerStoreName;
        this.pointerTotal = pointerTotal;
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvProducts = tvProducts;
        this.tvStoreName = tvStoreName;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static FragmentScanReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no layout params, leaving the caller to attach the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_scan_receipt, null, false);
    }

    @NonNull
    public static FragmentScanReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot true also adds the tree to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_scan_receipt, root, attachToRoot);
    }
}
