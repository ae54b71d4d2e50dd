/*
 * Fills a member card layout from two variables, a MemberInfo and a collector number string. Each
 * setter stores its value, sets its bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears the flags and updates only the views that depend on the bits set. MemberInfo
 * drives the icon, card background, text colors and first name, while the collector number drives
 * the formatted number text and the barcode image. After construction, reads and writes of
 * mDirtyFlags happen under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.card.AccountFormatter;
import app.support.TierResources;
import com.fendatia.BR;

public class MemberCardBindingImpl extends MemberCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout cardBackgroundLayout;
    @NonNull
    private final android.widget.ImageView fendatiaIconView;
    @NonNull
    private final android.widget.TextView firstNameView;
    @NonNull
    private final android.widget.ImageView barcodeView;
    @NonNull
    private final android.widget.TextView labelView;

    // dirty flag: 0x1 memberInfo, 0x2 collectorNumber, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public MemberCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, one per view of the layout; slot 4 goes to the base class
        // as accountNumberView and the rest are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemberCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, leaving the tag
        // free for other uses.
        this.accountNumberView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardBackgroundLayout = (android.widget.LinearLayout) bindings[1];
        this.cardBackgroundLayout.setTag(null);
        this.fendatiaIconView = (android.widget.ImageView) bindings[2];
        this.fendatiaIconView.setTag(null);
        this.firstNameView = (android.widget.TextView) bindings[3];
        this.firstNameView.setTag(null);
        this.barcodeView = (android.widget.ImageView) bindings[5];
        this.barcodeView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[6];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Routes a variable by its BR id to the typed setter. An unknown id leaves state untouched
        // and returns false, so the caller knows it was not handled.
        boolean variableSet = true;
        if (BR.memberInfo == variableId) {
            setMemberInfo((com.fendatia.modules.account.data.dao.result.MemberInfo) variable);
        }
        else if (BR.collectorNumber == variableId) {
            setCollectorNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberInfo(@Nullable com.fendatia.modules.account.data.dao.result.MemberInfo MemberInfo) {
        this.mMemberInfo = MemberInfo;
        // OR-ing in only bit 0x1 keeps any pending collector number change, so both get bound in
        // the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.memberInfo);
        super.requestRebind();
    }
    @Override
    public void setCollectorNumber(@Nullable java.lang.String CollectorNumber) {
        this.mCollectorNumber = CollectorNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.collectorNumber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called while binding
            // runs sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int memberInfoFirstNameVisibility = 0;
        com.fendatia.modules.account.data.dao.result.MemberInfo memberInfo = mMemberInfo;
        java.lang.String collectorNumber = mCollectorNumber;
        int flipCardTextColor = 0;
        int fendatiaIconResId = 0;
        int flipCardBackgroundResId = 0;
        boolean memberInfoFirstNameBlank = false;
        java.lang.String memberInfoFirstName = null;
        java.lang.String formattedCollectorNumber = null;

        // 0x5 matches a memberInfo change or a full rebind. A null memberInfo is passed on to
        // TierResources as is and leaves the first name null.
        if ((dirtyFlags & 0x5L) != 0) {
            fendatiaIconResId = TierResources.getFendatiaIconResId(memberInfo);
            flipCardBackgroundResId = TierResources.getFlipCardBackgroundResId(memberInfo);
            flipCardTextColor = TierResources.getFlipCardTextColor(memberInfo);

            if (memberInfo != null) {
                // read memberInfo.firstName
                memberInfoFirstName = memberInfo.getFirstName();
            }
            // TextUtils.isEmpty is true for both null and a zero-length name, so a null memberInfo
            // also hides the first name view.
            memberInfoFirstNameBlank = android.text.TextUtils.isEmpty(memberInfoFirstName);
            if((dirtyFlags & 0x5L) != 0) {
                if(memberInfoFirstNameBlank) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the first name is gone when it is empty
            memberInfoFirstNameVisibility = memberInfoFirstNameBlank ? View.GONE : View.VISIBLE;
        }

        // 0x6 matches a collector number change or a full rebind. For example, after only
        // setCollectorNumber the flags are 0x2, so this block and the barcode update run while the
        // 0x5 block leaves the member views as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            // read formatAccountNumber(collectorNumber)
            formattedCollectorNumber = AccountFormatter.formatAccountNumber(collectorNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumberView, formattedCollectorNumber);
            // The barcode gets the raw collector number, while the text view gets the formatted
            // one.
            app.binding.adapters.ViewBindingAdapters.setImageViewBarcodeBitmap(this.barcodeView, collectorNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // One text color taken from memberInfo is applied to the account number, first name
            // and label views alike.
            app.binding.adapters.TextViewBindings.setTextColorRes(this.accountNumberView, flipCardTextColor);
            app.binding.adapters.ViewBindingAdapters.setBackgroundImageViewResource(this.cardBackgroundLayout, flipCardBackgroundResId);
            app.binding.adapters.ViewBindingAdapters.setImageViewResource(this.fendatiaIconView, fendatiaIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameView, memberInfoFirstName);
            this.firstNameView.setVisibility(memberInfoFirstNameVisibility);
            app.binding.adapters.TextViewBindings.setTextColorRes(this.firstNameView, flipCardTextColor);
            app.binding.adapters.TextViewBindings.setTextColorRes(this.labelView, flipCardTextColor);
        }
    }
}
