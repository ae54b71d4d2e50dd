package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.PartnerCardPresenter;
import com.fendatia.BR;

/**
 * Binds a PartnerCardPresenter to a card that has an icon, a distance label and three clickable
 * sections. Bit 0x1 marks a new presenter and bit 0x2 a full invalidation. Every binding
 * expression runs on either bit.
 */
public class NearbyPartnerBinding extends NearbyPartnerCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout mapLayout;
    @NonNull
    private final LinearLayout partnerDetailsLayout;
    @NonNull
    private final LinearLayout viewAllLayout;
    // listeners
    private PartnerDetailsClickListener partnerDetailsListener;
    private ViewAllOffersClickListener viewAllOffersListener;
    private MapClickListener mapListener;
    /**
     * Starts with all bits set, so the binding reports pending work until the constructor narrows
     * it to the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public NearbyPartnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: card 0, details section 1, icon 2, map section 3, label 4, view-all section
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NearbyPartnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The presenter is never registered, so changes inside it do not
        // rebind; only a new setViewModel call does.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        // The layout's binding tags are cleared once the views are mapped.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.partnerDetailsLayout = (LinearLayout) bindings[1];
        this.partnerDetailsLayout.setTag(null);
        this.mapLayout = (LinearLayout) bindings[3];
        this.mapLayout.setTag(null);
        this.viewAllLayout = (LinearLayout) bindings[5];
        this.viewAllLayout.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 202 is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PartnerCardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PartnerCardPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks only the presenter bit. executeBindings treats it the same as a full
            // invalidation, since both fall under mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImageUrl = null;
        String viewModelDistanceText = null;
        PartnerCardPresenter viewModel = this.mViewModel;
        boolean viewModelDistanceVisible = false;
        ViewAllOffersClickListener viewModelViewAllOffersClicked = null;
        MapClickListener viewModelViewInMap = null;
        String viewModelName = null;
        PartnerDetailsClickListener viewModelGoToPartnerDetails = null;
        int viewModelDistanceTextViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null presenter every value keeps its default: null text and image, no click
            // listeners, and the map section GONE.
            if (viewModel != null) {
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.distanceText
                viewModelDistanceText = viewModel.getDistanceText();
                // read viewModel::viewAllOffersClicked
                if (this.viewAllOffersListener == null)
                    this.viewAllOffersListener = new ViewAllOffersClickListener();
                // Each listener is allocated once and reused across rebinds; setValue only points
                // it at the current presenter.
                viewModelViewAllOffersClicked = this.viewAllOffersListener.setValue(viewModel);
                // read viewModel::viewInMap
                if (this.mapListener == null) this.mapListener = new MapClickListener();
                viewModelViewInMap = this.mapListener.setValue(viewModel);
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel::goToPartnerDetails
                if (this.partnerDetailsListener == null)
                    this.partnerDetailsListener = new PartnerDetailsClickListener();
                viewModelGoToPartnerDetails = this.partnerDetailsListener.setValue(viewModel);
                // read viewModel.isDistanceVisible()
                viewModelDistanceVisible = viewModel.isDistanceVisible();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelDistanceVisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read View.VISIBLE : View.GONE
            viewModelDistanceTextViewGONEViewVISIBLE = viewModelDistanceVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ImageView content descriptions need API level 4 or later. The presenter name is used
            // as the icon's description.
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(viewModelName);
            }
            // subscribe listeners
            this.viewAllLayout.setOnClickListener(viewModelViewAllOffersClicked);
            // A null listener clears any earlier click handler, so a section stops reacting once
            // the presenter is gone.
            this.mapLayout.setOnClickListener(viewModelViewInMap);
            this.partnerDetailsLayout.setOnClickListener(viewModelGoToPartnerDetails);
            ViewBindingAdapters.setImageUrl(this.icon, viewModelImageUrl);
            // The whole map section is hidden with GONE, so it takes no space when the distance is
            // not shown.
            this.mapLayout.setVisibility(viewModelDistanceTextViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.label, viewModelDistanceText);
        }
    }

    /**
     * Forwards a click on the view-all section to the current presenter. setValue returns null for
     * a null presenter, so the view then gets no listener.
     */
    public static class ViewAllOffersClickListener implements View.OnClickListener {
        private
        @Nullable
        PartnerCardPresenter mViewModel;

        @Override
        public void onClick(View arg0) {
            this.mViewModel.viewAllOffersClicked(arg0);
        }

        public ViewAllOffersClickListener setValue(@Nullable
                                                           PartnerCardPresenter viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null ? null : this);
        }

    }

    public static class MapClickListener implements View.OnClickListener {
        private
        @Nullable
        PartnerCardPresenter mViewModel;

        @Override
        public void onClick(View arg0) {
            this.mViewModel.viewInMap(arg0);
        }

        public MapClickListener setValue(@Nullable
                                                 PartnerCardPresenter viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null ? null : this);
        }

    }

    public static class PartnerDetailsClickListener implements View.OnClickListener {
        private
        @Nullable
        PartnerCardPresenter mViewModel;

        @Override
        public void onClick(View arg0) {
            this.mViewModel.goToPartnerDetails(arg0);
        }

        public PartnerDetailsClickListener setValue(@Nullable
                                                            PartnerCardPresenter viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null ? null : this);
        }

    }

}
