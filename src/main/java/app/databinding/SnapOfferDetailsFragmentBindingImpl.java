/*
 * Maps the offer-details layout's thirty id-tagged views into the base class and keeps the root
 * ConstraintLayout; no data expressions are bound. With no variables, executeBindings only clears
 * the single dirty bit that invalidateAll sets, onFieldChange has nothing to react to, and
 * setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class SnapOfferDetailsFragmentBindingImpl extends FragmentOfferDetailsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 30 are assigned as listed, and slot 0 is the root. The constructor's casts
        // depend on these numbers, so a slot renumbered here must also change there, or the wrong
        // view is cast.
        sViewsWithIds.put(com.fendatia.R.id.toolbar, 1);
        sViewsWithIds.put(com.fendatia.R.id.iv_offer, 2);
        sViewsWithIds.put(com.fendatia.R.id.participationBg, 3);
        sViewsWithIds.put(com.fendatia.R.id.ivClaimed, 4);
        sViewsWithIds.put(com.fendatia.R.id.bottomBarrier, 5);
        sViewsWithIds.put(com.fendatia.R.id.tvClaimed, 6);
        sViewsWithIds.put(com.fendatia.R.id.ivParticipationBadge, 7);
        sViewsWithIds.put(com.fendatia.R.id.tvParticipationOfferMilesCount, 8);
        sViewsWithIds.put(com.fendatia.R.id.ivFlags2, 9);
        sViewsWithIds.put(com.fendatia.R.id.ivFlags1, 10);
        sViewsWithIds.put(com.fendatia.R.id.tvParticipationOfferMiles, 11);
        sViewsWithIds.put(com.fendatia.R.id.tvParticipationTitle, 12);
        sViewsWithIds.put(com.fendatia.R.id.tvParticipationSubtitle, 13);
        sViewsWithIds.put(com.fendatia.R.id.ivProgress, 14);
        sViewsWithIds.put(com.fendatia.R.id.tvMilesProgress, 15);
        sViewsWithIds.put(com.fendatia.R.id.topGroup, 16);
        sViewsWithIds.put(com.fendatia.R.id.tv_offer_title, 17);
        sViewsWithIds.put(com.fendatia.R.id.tv_offer_subtitle, 18);
        sViewsWithIds.put(com.fendatia.R.id.tv_offer_date, 19);
        sViewsWithIds.put(com.fendatia.R.id.tv_offer_claimed_count, 20);
        sViewsWithIds.put(com.fendatia.R.id.container_in_store, 21);
        sViewsWithIds.put(com.fendatia.R.id.btn_snap_in_store, 22);
        sViewsWithIds.put(com.fendatia.R.id.tv_submit_receipt_to_date, 23);
        sViewsWithIds.put(com.fendatia.R.id.tv_offer_valid_in, 24);
        sViewsWithIds.put(com.fendatia.R.id.list_stores, 25);
        sViewsWithIds.put(com.fendatia.R.id.tv_terms_title, 26);
        sViewsWithIds.put(com.fendatia.R.id.tv_terms_content, 27);
        sViewsWithIds.put(com.fendatia.R.id.confetti_view, 28);
        sViewsWithIds.put(com.fendatia.R.id.bgGradient, 29);
        sViewsWithIds.put(com.fendatia.R.id.btn_snap_receipt, 30);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SnapOfferDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root plus thirty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private SnapOfferDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 29 comes
        // first and slot 26 last. Each cast must match the view type in the layout, or
        // construction throws ClassCastException. Zero observable registrations are reserved.
        super(bindingComponent, root, 0, (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets the single dirty bit, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With zero registrations there is no observed field to report.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and discards the value.
        return true;
    }

}
