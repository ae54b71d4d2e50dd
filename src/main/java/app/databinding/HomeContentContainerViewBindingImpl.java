/*
 * Renders a ContentContainerBanner into a home content card. The card has an image, title, text,
 * validity date and action icon, each shown or hidden by a flag from the banner, plus a background
 * and click handler that depend on whether the banner has an action. setViewModel stores the
 * banner, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock, reads every banner value, derives visibilities,
 * gravity and background, then writes them all to the views. The banner is not observed, so its
 * later internal changes reach the views only through another setViewModel or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

public class HomeContentContainerViewBindingImpl extends FillWidthImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // No views are looked up by id; all eight slots of the bindings array come from tagged
        // views.
        viewsWithIds = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout itemContainer;
    private ContainerClickListener containerClickListener;
    @NonNull
    private final android.widget.LinearLayout subtitleContainer;
    @NonNull
    private final android.widget.LinearLayout textContainer;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView textView;
    @NonNull
    private final android.widget.TextView validityDateView;
    @NonNull
    private final android.widget.ImageView actionIconView;
    public HomeContentContainerViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Slot 0 is the root item container, slot 1 the image handed to the superclass, and slots
        // 2 to 7 the remaining containers, texts and icon.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewsWithIds));
    }
    private HomeContentContainerViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed local fields: the banner is never registered for change notifications,
        // which is why onFieldChange always returns false.
        super(component, root, 0
            , (com.fendatia.core.ui.view.FillWidthAsyncImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.itemContainer = (android.widget.LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.subtitleContainer = (android.widget.LinearLayout) bindings[2];
        this.subtitleContainer.setTag(null);
        this.textContainer = (android.widget.LinearLayout) bindings[3];
        this.textContainer.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.textView = (android.widget.TextView) bindings[5];
        this.textView.setTag(null);
        this.validityDateView = (android.widget.TextView) bindings[6];
        this.validityDateView.setTag(null);
        this.actionIconView = (android.widget.ImageView) bindings[7];
        this.actionIconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; either bit of 0x3 is enough for executeBindings to refresh
                // the whole card.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.banner.ContentContainerBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.banner.ContentContainerBanner ViewModel) {
        // The reference is stored before the flag is set, so the rebind requested below already
        // sees the new banner.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every derived value starts at false, 0 or null. A null banner therefore produces null
        // texts and image URL, every flagged view GONE, left gravity, the plain background and no
        // click listener.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelActionIcon = 0;
        boolean viewModelShowDates = false;
        boolean viewModelShowTitleOrShowText = false;
        android.graphics.drawable.Drawable androidxAppcompatResourcesDrawableViewContextRAttrDrawableHasActionViewModelHasActionCoreWhiteItemCoreWhiteDrawable = null;
        int viewModelShowDatesViewVISIBLEViewGONE = 0;
        java.lang.String viewModelImageUrl = null;
        int viewModelShowTextViewVISIBLEViewGONE = 0;
        int viewModelAreOnlyDatesAvailableViewGRAVITYCENTER_VERTICALViewGRAVITYLEFT = 0;
        int viewModelShowImageViewVISIBLEViewGONE = 0;
        app.banner.ContentContainerBanner viewModel = this.viewModel;
        boolean viewModelShowImage = false;
        int subtitleContainerVisibility = 0;
        java.lang.String viewModelTitle = null;
        HomeContentContainerViewBindingImpl.ContainerClickListener viewModelOnContainerClicked = null;
        boolean viewModelShowText = false;
        boolean viewModelHasAction = false;
        boolean viewModelShowTitle = false;
        boolean viewModelShowDates2 = false;
        java.lang.String viewModelText = null;
        java.lang.String viewModelValidityDate = null;
        int viewModelShowTitleViewVISIBLEViewGONE = 0;
        boolean viewModelAreOnlyDatesAvailable = false;

        // Both the 0x1 (new banner) and 0x2 (invalidate all) bits lead into the same full refresh;
        // nothing here updates only part of the card.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getActionIcon()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelActionIcon = viewModel.getActionIcon();
                    // read viewModel.showDates()
                    viewModelShowDates = viewModel.showDates();
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.getText()
                    viewModelText = viewModel.getText();
                    // read viewModel.showText()
                    viewModelShowText = viewModel.showText();
                    // read viewModel.areOnlyDatesAvailable()
                    viewModelAreOnlyDatesAvailable = viewModel.areOnlyDatesAvailable();
                    // read viewModel.showImage()
                    viewModelShowImage = viewModel.showImage();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.hasAction()
                    viewModelHasAction = viewModel.hasAction();
                    // read viewModel.showTitle()
                    viewModelShowTitle = viewModel.showTitle();
                    // read viewModel.getValidityDate()
                    viewModelValidityDate = viewModel.getValidityDate();
                }
            // Each flag records its branch as an extra bit in the local dirty copy, one bit for
            // true and one for false. Of these, the code below tests only 0x200, set when the
            // banner has an action, and 0x4, set when neither the title nor the text is shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowDates) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowText) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAreOnlyDatesAvailable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasAction) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowTitle) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
                // Each boolean maps to VISIBLE or GONE; GONE also removes the view from layout, so
                // hidden parts take no space.
                viewModelShowDatesViewVISIBLEViewGONE = ((viewModelShowDates) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelShowTextViewVISIBLEViewGONE = ((viewModelShowText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // When only the dates are available, the text column is centred vertically;
                // otherwise its content is aligned left.
                viewModelAreOnlyDatesAvailableViewGRAVITYCENTER_VERTICALViewGRAVITYLEFT = ((viewModelAreOnlyDatesAvailable) ? (android.view.Gravity.CENTER_VERTICAL) : (android.view.Gravity.LEFT));
                viewModelShowImageViewVISIBLEViewGONE = ((viewModelShowImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The background follows hasAction: the clickable white item drawable when an
                // action exists, the plain white drawable otherwise, resolved through
                // AppCompatResources with the item container's context.
                androidxAppcompatResourcesDrawableViewContextRAttrDrawableHasActionViewModelHasActionCoreWhiteItemCoreWhiteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemContainer.getContext(), ((viewModelHasAction) ? (R.drawable.core_clickable_white_item) : (R.drawable.core_white_drawable)));
                viewModelShowTitleViewVISIBLEViewGONE = ((viewModelShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is bound only when the banner has an action and is non-null; it is created
        // once and then repointed at each new banner.
        if (((dirtyFlags & 0x200L) != 0) && (viewModel != null)) {
                    if(this.containerClickListener == null) {
                        this.containerClickListener = new HomeContentContainerViewBindingImpl.ContainerClickListener();
                    }
                    viewModelOnContainerClicked = this.containerClickListener.setValue(viewModel);
        }
        if((dirtyFlags & 0x3L) != 0) {
            // Title and text are combined first, so showDates needs a second read only when both
            // are false (branch bit 0x4).
            viewModelShowTitleOrShowText = viewModelShowTitle || viewModelShowText;
            if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShowTitleOrShowText) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
        }
        // the container is only clickable when the view model has an action
        if(((dirtyFlags & 0x3L) == 0) || !viewModelHasAction) {
            viewModelOnContainerClicked = null;
        }
        // Example: title hidden, text hidden and dates shown sets 0x4, so showDates is read again
        // as true and the subtitle row becomes VISIBLE. With the title shown, 0x8 is set instead,
        // this read is skipped, and the row is VISIBLE through the title alone.
        if(((dirtyFlags & 0x4L) != 0) && (viewModel != null)) {
                // read viewModel.showDates()
                viewModelShowDates2 = viewModel.showDates();
        }
        if((dirtyFlags & 0x3L) != 0) {
                // the subtitle row is shown when the title, the text or the dates are shown
                boolean subtitleVisible = viewModelShowTitleOrShowText || viewModelShowDates2;
                    if((dirtyFlags & 0x3L) != 0) {
                            if(subtitleVisible) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                    }
                // With a null banner every flag is false, so the subtitle row is GONE.
                subtitleContainerVisibility = ((subtitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setVisibility(viewModelShowImageViewVISIBLEViewGONE);
            // The adapter receives the URL together with a placeholder drawable, a light grey
            // colour and the content container's maximum height and width, each read from
            // resources on every rebind.
            app.binding.adapters.ViewBindingAdapters.setImageUrlWithPlaceholderText(this.imageView, viewModelImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.home_content_placeholder), androidx.databinding.ViewDataBinding.getColorFromResource(this.imageView, R.color.functional_grey_lightened), this.imageView.getResources().getDimension(R.dimen.content_container_max_height), this.imageView.getResources().getDimension(R.dimen.content_container_max_width));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemContainer, androidxAppcompatResourcesDrawableViewContextRAttrDrawableHasActionViewModelHasActionCoreWhiteItemCoreWhiteDrawable);
            // A null listener here replaces any handler set for an earlier banner, so a tap on a
            // card without an action runs no handler.
            this.itemContainer.setOnClickListener(viewModelOnContainerClicked);
            this.subtitleContainer.setVisibility(subtitleContainerVisibility);
            this.textContainer.setGravity(viewModelAreOnlyDatesAvailableViewGRAVITYCENTER_VERTICALViewGRAVITYLEFT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setVisibility(viewModelShowTitleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelText);
            this.textView.setVisibility(viewModelShowTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityDateView, viewModelValidityDate);
            this.validityDateView.setVisibility(viewModelShowDatesViewVISIBLEViewGONE);
            // The action icon is 0 when the banner is null and is still passed on; what the
            // adapter does with it is up to the adapter.
            app.binding.adapters.ViewBindingAdapters.setImageViewResource(this.actionIconView, androidxDatabindingViewDataBindingSafeUnboxViewModelActionIcon);
        }
    }
    // Listener Stub Implementations
    public static class ContainerClickListener implements android.view.View.OnClickListener{
        private app.banner.ContentContainerBanner value;
        /**
         * Returns null for a null banner so the caller installs no handler; otherwise it returns
         * this same instance, now pointing at the new banner.
         */
        public HomeContentContainerViewBindingImpl.ContainerClickListener setValue(app.banner.ContentContainerBanner value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContainerClicked(arg0); 
        }
    }
}
