/*
 * Binds a landing carousel layout to a LandingCarouselViewModel. Four clickable views get
 * listeners that forward clicks to the view model's skip, sign-up, developer-option and next
 * handlers. An underline and a joined button text are applied as constants. setViewModel registers
 * the view model in observer slot 0, sets dirty bit 0x1 and requests a rebind, and an _all change
 * from that view model sets the same bit through onFieldChange. executeBindings takes and clears
 * mDirtyFlags, rebuilds the listeners when bit 0x1 or 0x2 is set, and applies the constants only
 * for bit 0x2, which invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;
import com.google.android.material.tabs.TabLayout;

import app.binding.adapters.TextViewBindings;
import app.landing.LandingCarouselViewModel;

public class OnboardingScreenBinding extends LandingCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 5 to 8 are located by id. The constructor reads slots 0 to 4 as the root layout,
        // three Buttons and a TextView.
        viewIdMap.put(R.id.viewpager_landing, 5);
        viewIdMap.put(R.id.overlay, 6);
        viewIdMap.put(R.id.place_holder, 7);
        viewIdMap.put(R.id.indicator_tab_layout, 8);
    }
    /**
     * Each listener object is created on the first bind that has a non-null view model and is then
     * reused. setValue points it at the current view model.
     */
    private SkipClickListener skipListener;
    private SignUpClickListener signUpListener;
    private DevOptionClickListener devOptionListener;
    private NextClickListener nextListener;

    public OnboardingScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, covering indices 0 to 8 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private OnboardingScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which setViewModel fills with the view
        // model.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TabLayout) bindings[8]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (Button) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the layout tags on the root and the four clickable views, then tags the root with
        // this binding.
        this.baseLayout.setTag(null);
        this.buttonOpenPreferenceSettings.setTag(null);
        this.joinNowButton.setTag(null);
        this.nextButton.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass installs the listeners and also applies the constant
        // underline and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both the 0x3 listener check and the 0x2 constant check, so a full
                // invalidation redoes everything.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LandingCarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LandingCarouselViewModel ViewModel) {
        // updateRegistration moves observer slot 0 from any previous view model to this one, so
        // its later notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other slot returns false and does not rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LandingCarouselViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LandingCarouselViewModel ViewModel, int fieldId) {
        // Only a whole-object (_all) change marks the binding dirty. A single-property change
        // returns false, which is enough here because executeBindings calls no getters on the view
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock so that changes made during binding
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandingCarouselViewModel viewModel = mViewModel;
        SkipClickListener androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSkipClickListener = null;
        SignUpClickListener androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSignUpClickListener = null;
        DevOptionClickListener androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelDevOptionClickListener = null;
        NextClickListener androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelNextClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model, all four listener variables stay null. The views then
            // receive null click listeners, which removes any listeners from an earlier view
            // model.
            if(viewModel != null) {
                // read ViewModel::onClickSkip
                androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSkipClickListener = ((skipListener == null) ? (skipListener = new SkipClickListener()) : skipListener).setValue(viewModel);
                // read ViewModel::onClickSignUp
                androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSignUpClickListener = ((signUpListener == null) ? (signUpListener = new SignUpClickListener()) : signUpListener).setValue(viewModel);
                // read ViewModel::onDevOptionClicked
                androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelDevOptionClickListener = ((devOptionListener == null) ? (devOptionListener = new DevOptionClickListener()) : devOptionListener).setValue(viewModel);
                // read ViewModel::onClickNext
                androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelNextClickListener = ((nextListener == null) ? (nextListener = new NextClickListener()) : nextListener).setValue(viewModel);
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonOpenPreferenceSettings.setOnClickListener(androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelDevOptionClickListener);
            this.joinNowButton.setOnClickListener(androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSignUpClickListener);
            this.nextButton.setOnClickListener(androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelNextClickListener);
            this.skipButton.setOnClickListener(androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSkipClickListener);
        }
        // constant values, applied only after invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindings.setUnderline(this.buttonOpenPreferenceSettings, Boolean.TRUE);
            // The join button's text is two string resources concatenated with no separator,
            // looked up through the button's own Resources each time this branch runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinNowButton, this.joinNowButton.getResources().getString(R.string.onboarding_screen4_button_not_collector) + this.joinNowButton.getResources().getString(R.string.onboarding_screen4_button_join_now));
        }
    }
    // Listener Stub Implementations
    public static class SkipClickListener implements android.view.View.OnClickListener{
        private LandingCarouselViewModel value;
        /**
         * Returning null for a null view model means the caller installs no listener, so onClick
         * only runs while value is non-null.
         */
        public SkipClickListener setValue(LandingCarouselViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the view model's onClickSkip.
            this.value.onClickSkip(arg0);
        }
    }
    public static class SignUpClickListener implements android.view.View.OnClickListener{
        private LandingCarouselViewModel value;
        /**
         * Same null rule as the skip listener: a null view model yields no listener.
         */
        public SignUpClickListener setValue(LandingCarouselViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickSignUp.
            this.value.onClickSignUp(arg0);
        }
    }
    public static class DevOptionClickListener implements android.view.View.OnClickListener{
        private LandingCarouselViewModel value;
        /**
         * Returns this only for a non-null view model.
         */
        public DevOptionClickListener setValue(LandingCarouselViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onDevOptionClicked, which executeBindings wires to
            // buttonOpenPreferenceSettings.
            this.value.onDevOptionClicked(arg0);
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener{
        private LandingCarouselViewModel value;
        /**
         * Returns this only for a non-null view model.
         */
        public NextClickListener setValue(LandingCarouselViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickNext.
            this.value.onClickNext(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
