/*
 * Binds a balance-preference view model to a layout holding a content state view, a title, a
 * balance view, a seek bar, a subtitle and an action button. The constructor pulls the six views
 * out of the inflated tree and calls invalidateAll, which marks every binding dirty and asks for a
 * rebind. setViewModel and onFieldChange record which view-model properties changed as bits in
 * mDirtyFlags. executeBindings then takes and clears those bits under the object lock and pushes
 * only the affected values and listeners into the views. Four small listener classes hold the
 * current view model and forward seek-bar and click events to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fendatia.BR;

/**
 * Fills in the inherited contentStateView and viewModel fields, which are assigned here without
 * being declared in this class.
 */
public class BalanceSeekBarBinding extends BalanceFragmentBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both lookups are null because the layout has no included layouts and no views found only
        // by id, so all six entries of the bindings array come from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final com.fendatia.core.ui.view.BalanceView balanceView;
    @NonNull
    private final android.widget.SeekBar seekBar;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    private BalanceSeekBarBinding.SeekBarProgressListener seekBarListener;
    /**
     * Like seekBarListener above, this and the next two listeners are created lazily in
     * executeBindings the first time a non-null view model is bound. After that, setValue
     * re-points them at each new view model, so one instance per event type is reused across
     * rebinds.
     */
    private BalanceSeekBarBinding.TooltipClickListener tooltipListener;
    private BalanceSeekBarBinding.SetPreferenceClickListener preferenceListener;
    private BalanceSeekBarBinding.HowItWorksClickListener howItWorksListener;

    public BalanceSeekBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 6 views in layout order: index 0 is the content state
        // view handed to the base class, and indices 1 to 5 fill the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BalanceSeekBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the view model is the only observed object;
        // setViewModel registers it in slot 0.
        super(bindingComponent, root, 1
            , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[0]
            );
        // Clearing each tag once the view has been read removes the marker mapBindings used to
        // find it, leaving the tag free for other use.
        this.contentStateView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.balanceView = (com.fendatia.core.ui.view.BalanceView) bindings[2];
        this.balanceView.setTag(null);
        this.seekBar = (android.widget.SeekBar) bindings[3];
        this.seekBar.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[5];
        this.actionButton.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Starts the first bind: flag 0x20 is set and a rebind is requested, so the views are
        // filled with defaults even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x20 alone matches every mask
                // tested in executeBindings (0x3f, 0x29, 0x21, 0x27, 0x31), so the next pass
                // rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; for any other id nothing is stored
        // and false is returned. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((app.account.balancepreference.BalancePreferenceViewModel) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.account.balancepreference.BalancePreferenceViewModel ViewModel) {
        // Registers the new view model in local field slot 0, replacing the previous registration,
        // so its property changes reach onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every group mask in executeBindings, so a new view model
            // refreshes all views and listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot is ignored and false reports that
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return ViewModelObservable(((app.account.balancepreference.BalancePreferenceViewModel) object), fieldId);
        }
        return false;
    }
    // field ids: 0 = all, 77/78 = formatted balances, 121 = maxProgress, 92 = initialProgress
    private boolean ViewModelObservable(app.account.balancepreference.BalancePreferenceViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.formattedCashBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.formattedDreamBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.maxProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.initialProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags under the lock means changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being wiped. Example: a
        // formattedCashBalance change sets 0x2. That bit passes the 0x3f test and the 0x27 test
        // but fails 0x29, 0x21 and 0x31, so only the two balances are read and setBalance is
        // called.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null and 0 defaults are what the views receive when viewModel is null, so
        // listeners are removed, the button text is cleared and the seek bar max and progress drop
        // to 0.
        BalanceSeekBarBinding.SeekBarProgressListener viewModelSeekBarProgressAndroidxDatabindingAdaptersSeekBarOnProgressChangednull = null;
        BalanceSeekBarBinding.TooltipClickListener viewModelTooltipClickComAndroidxViewViewOnClickListener = null;
        int viewModelMaxProgress = 0;
        BalanceSeekBarBinding.HowItWorksClickListener viewModelHowItWorksClickComAndroidxViewViewOnClickListener = null;
        int viewModelInitialProgress = 0;
        BalanceSeekBarBinding.SetPreferenceClickListener viewModelSetPreferenceClickComAndroidxViewViewOnClickListener = null;
        java.lang.String viewModelFormattedCashBalance = null;
        java.lang.String viewModelFormattedDreamBalance = null;
        app.account.balancepreference.BalancePreferenceViewModel viewModel = this.viewModel;
        java.lang.String viewModelSaveButtonText = null;

        // 0x3f covers all six flags. Each inner mask is one property flag plus 0x1 (new view
        // model) and 0x20 (full invalidation).
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.maxProgress
                            viewModelMaxProgress = viewModel.getMaxProgress();
                        }
                }
                // Listeners and saveButtonText are read only under 0x21. saveButtonText has no
                // flag of its own, so it is re-read only when the view model is replaced or
                // everything is invalidated. setValue returns null for a null view model, so in
                // that case no listener is installed.
                if ((dirtyFlags & 0x21L) != 0) {
                    // read viewModel == null ? null : viewModel::onSeekBarChanged
                    viewModelSeekBarProgressAndroidxDatabindingAdaptersSeekBarOnProgressChangednull = ((viewModel == null) ? (null) : ((((BalanceSeekBarBinding.SeekBarProgressListener) (seekBarListener == null ? (seekBarListener = new BalanceSeekBarBinding.SeekBarProgressListener()) : seekBarListener)).setValue(viewModel))));
                    // read viewModel == null ? null : viewModel::onTooltipClick
                    viewModelTooltipClickComAndroidxViewViewOnClickListener = ((viewModel == null) ? (null) : ((((BalanceSeekBarBinding.TooltipClickListener) (tooltipListener == null ? (tooltipListener = new BalanceSeekBarBinding.TooltipClickListener()) : tooltipListener)).setValue(viewModel))));
                    // read viewModel == null ? null : viewModel::onSetPreferenceClick
                    viewModelSetPreferenceClickComAndroidxViewViewOnClickListener = ((viewModel == null) ? (null) : ((((BalanceSeekBarBinding.SetPreferenceClickListener) (preferenceListener == null ? (preferenceListener = new BalanceSeekBarBinding.SetPreferenceClickListener()) : preferenceListener)).setValue(viewModel))));
                    if (viewModel != null) {
                        // read viewModel.saveButtonText
                        viewModelSaveButtonText = viewModel.getSaveButtonText();
                    }
                    // read viewModel == null ? null : viewModel::onHowItWorksClick
                    viewModelHowItWorksClickComAndroidxViewViewOnClickListener = ((viewModel == null) ? (null) : ((((BalanceSeekBarBinding.HowItWorksClickListener) (howItWorksListener == null ? (howItWorksListener = new BalanceSeekBarBinding.HowItWorksClickListener()) : howItWorksListener)).setValue(viewModel))));
                }
                // Both balance strings are read together because setBalance takes them as a pair,
                // so a change to either one (0x2 or 0x4) refreshes both.
                if ((dirtyFlags & 0x27L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formattedDreamBalance
                            viewModelFormattedDreamBalance = viewModel.getFormattedDreamBalance();
                            // read viewModel.formattedCashBalance
                            viewModelFormattedCashBalance = viewModel.getFormattedCashBalance();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.initialProgress
                            viewModelInitialProgress = viewModel.getInitialProgress();
                        }
                }
        }
        // Each write block below uses the same mask as its read block above, so a view is never
        // handed a default left behind by a skipped read.
        if ((dirtyFlags & 0x21L) != 0) {

            this.actionButton.setOnClickListener(viewModelSetPreferenceClickComAndroidxViewViewOnClickListener);
            this.subtitleText.setOnClickListener(viewModelHowItWorksClickComAndroidxViewViewOnClickListener);
            this.titleText.setOnClickListener(viewModelTooltipClickComAndroidxViewViewOnClickListener);
            // Null start, stop and inverse listeners leave only the progress callback attached to
            // the seek bar.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelSeekBarProgressAndroidxDatabindingAdaptersSeekBarOnProgressChangednull, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelSaveButtonText);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            app.balance.binding.BalanceBindings.setBalance(this.balanceView, viewModelFormattedCashBalance, viewModelFormattedDreamBalance);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // setMax runs before setProgress below, so when both change in one pass the new
            // progress is checked against the new maximum. Example: with max going from 100 to 200
            // and progress to 150, setting max first keeps 150 instead of clamping it to 100.
            this.seekBar.setMax(viewModelMaxProgress);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, viewModelInitialProgress);
        }
    }
    // Listener Stub Implementations
    public static class SeekBarProgressListener implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private app.account.balancepreference.BalancePreferenceViewModel value;
        /**
         * Stores the view model and returns this, or null when the view model is null.
         * executeBindings then installs no listener, so onProgressChanged never runs against a
         * null value.
         */
        public SeekBarProgressListener setValue(app.account.balancepreference.BalancePreferenceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
            // Forwards every progress change, including ones caused by setProgress during binding;
            // fromUser tells the two apart.
            value.onSeekBarChanged(seekBar, progress, fromUser); 
        }
    }
    /**
     * Same setValue pattern as SeekBarProgressListener; it is installed on the subtitle text, and
     * clicks there go to onHowItWorksClick.
     */
    public static class HowItWorksClickListener implements android.view.View.OnClickListener{
        private app.account.balancepreference.BalancePreferenceViewModel value;
        public HowItWorksClickListener setValue(app.account.balancepreference.BalancePreferenceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onHowItWorksClick(view); 
        }
    }
    /**
     * Same setValue pattern; it is installed on the title text, and clicks there go to
     * onTooltipClick.
     */
    public static class TooltipClickListener implements android.view.View.OnClickListener{
        private app.account.balancepreference.BalancePreferenceViewModel value;
        public TooltipClickListener setValue(app.account.balancepreference.BalancePreferenceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onTooltipClick(view); 
        }
    }
    /**
     * Same setValue pattern; it is installed on the action button, and clicks there go to
     * onSetPreferenceClick.
     */
    public static class SetPreferenceClickListener implements android.view.View.OnClickListener{
        private app.account.balancepreference.BalancePreferenceViewModel value;
        public SetPreferenceClickListener setValue(app.account.balancepreference.BalancePreferenceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onSetPreferenceClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.formattedCashBalance
        flag 2 (0x4L): viewModel.formattedDreamBalance
        flag 3 (0x8L): viewModel.maxProgress
        flag 4 (0x10L): viewModel.initialProgress
        flag 5 (0x20L): null
    flag mapping end*/
}
