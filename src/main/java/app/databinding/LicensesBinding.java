/*
 * Binds a LicenseAgreementsVM to a list of seven license rows, so that a tap on each row calls the
 * matching view-model method. setViewModel stores the view model, sets dirty bit 0x1 and requests
 * a rebind, and invalidateAll sets 0x2. executeBindings then reuses or creates one listener per
 * row, points each at the current view model and installs them on the TextViews. The view model is
 * not observed, so only a new setViewModel or invalidateAll changes what the rows call. Each
 * nested listener class holds the view model it was last given and forwards its click to one
 * method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

public class LicensesBinding extends MoreLicenseFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Neither included layouts nor id lookups: all eight binding slots come from tagged views.
        viewsWithIds = null;
    }
    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x2 before any
     * binding runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout licensesContainer;
    /**
     * Each row has a listener field like this one, kept across rebinds and created on first use in
     * executeBindings; it is null until then.
     */
    private ZebraCrossingLicenseClickListener zebraCrossingLicenseListener;
    @NonNull
    private final android.widget.TextView zebraCrossingLicenseView;
    private JodaTimeLicenseClickListener jodaTimeLicenseListener;
    @NonNull
    private final android.widget.TextView jodaTimeLicenseView;
    private LottieLicenseClickListener lottieLicenseListener;
    @NonNull
    private final android.widget.TextView lottieLicenseView;
    private RoverLicenseClickListener roverLicenseListener;
    @NonNull
    private final android.widget.TextView roverLicenseView;
    private FacebookLicenseClickListener facebookLicenseListener;
    @NonNull
    private final android.widget.TextView facebookLicenseView;
    private RetrofitLicenseClickListener retrofitLicenseListener;
    @NonNull
    private final android.widget.TextView retrofitLicenseView;
    private GlideLicenseClickListener glideLicenseListener;
    @NonNull
    private final android.widget.TextView glideLicenseView;
    public LicensesBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Slot 0 is the LinearLayout holding the rows, and slots 1 to 7 are the row TextViews,
        // matched by index in the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewsWithIds));
    }
    private LicensesBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes zero observed fields and no child views to the superclass; this class keeps every
        // view reference itself.
        super(component, root, 0
            );
        this.licensesContainer = (android.widget.LinearLayout) bindings[0];
        this.licensesContainer.setTag(null);
        this.zebraCrossingLicenseView = (android.widget.TextView) bindings[1];
        this.zebraCrossingLicenseView.setTag(null);
        this.jodaTimeLicenseView = (android.widget.TextView) bindings[2];
        this.jodaTimeLicenseView.setTag(null);
        this.lottieLicenseView = (android.widget.TextView) bindings[3];
        this.lottieLicenseView.setTag(null);
        this.roverLicenseView = (android.widget.TextView) bindings[4];
        this.roverLicenseView.setTag(null);
        this.facebookLicenseView = (android.widget.TextView) bindings[5];
        this.facebookLicenseView.setTag(null);
        this.retrofitLicenseView = (android.widget.TextView) bindings[6];
        this.retrofitLicenseView.setTag(null);
        this.glideLicenseView = (android.widget.TextView) bindings[7];
        this.glideLicenseView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright instead of OR-ing, which is enough because executeBindings
                // rebinds on either bit of 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a change requested from another
        // thread is seen here.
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
        // Only the viewModel id is handled; a different id returns false, and an object of another
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((license.LicenseAgreementsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable license.LicenseAgreementsVM ViewModel) {
        // The reference is stored before the flag is set, so the rebind requested below already
        // sees the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields registered, no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter running during binding
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JodaTimeLicenseClickListener viewModelOnJodaTimeUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = null;
        GlideLicenseClickListener viewModelOnGlideLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = null;
        LottieLicenseClickListener viewModelOnLottieUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = null;
        ZebraCrossingLicenseClickListener viewModelOnZebraCrossingUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = null;
        RoverLicenseClickListener viewModelOnRoverUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = null;
        RetrofitLicenseClickListener viewModelOnRetrofitLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = null;
        FacebookLicenseClickListener viewModelOnFbLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = null;
        // Each listener local stays null unless the view model is non-null, so a null view model
        // removes every row's click handler.
        license.LicenseAgreementsVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // For each row, the stored listener is created if absent, otherwise reused, and
                // setValue points it at this view model; because the view model is non-null here,
                // setValue returns the listener itself.
                if (viewModel != null) {
                    // read viewModel::onJodaTimeUrlClicked
                    viewModelOnJodaTimeUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = (((this.jodaTimeLicenseListener == null) ? (this.jodaTimeLicenseListener = new JodaTimeLicenseClickListener()) : this.jodaTimeLicenseListener).setValue(viewModel));
                    // read viewModel::onGlideLicenseUrlClicked
                    viewModelOnGlideLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = (((this.glideLicenseListener == null) ? (this.glideLicenseListener = new GlideLicenseClickListener()) : this.glideLicenseListener).setValue(viewModel));
                    // read viewModel::onLottieUrlClicked
                    viewModelOnLottieUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = (((this.lottieLicenseListener == null) ? (this.lottieLicenseListener = new LottieLicenseClickListener()) : this.lottieLicenseListener).setValue(viewModel));
                    // read viewModel::onZebraCrossingUrlClicked
                    viewModelOnZebraCrossingUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = (((this.zebraCrossingLicenseListener == null) ? (this.zebraCrossingLicenseListener = new ZebraCrossingLicenseClickListener()) : this.zebraCrossingLicenseListener).setValue(viewModel));
                    // read viewModel::onRoverUrlClicked
                    viewModelOnRoverUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = (((this.roverLicenseListener == null) ? (this.roverLicenseListener = new RoverLicenseClickListener()) : this.roverLicenseListener).setValue(viewModel));
                    // read viewModel::onRetrofitLicenseUrlClicked
                    viewModelOnRetrofitLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = (((this.retrofitLicenseListener == null) ? (this.retrofitLicenseListener = new RetrofitLicenseClickListener()) : this.retrofitLicenseListener).setValue(viewModel));
                    // read viewModel::onFbLicenseUrlClicked
                    viewModelOnFbLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent = (((this.facebookLicenseListener == null) ? (this.facebookLicenseListener = new FacebookLicenseClickListener()) : this.facebookLicenseListener).setValue(viewModel));
                }
        }
        // Listeners are installed on every rebind, even when the instance is unchanged, so all
        // seven rows always call the latest view model.
        if ((dirtyFlags & 0x3L) != 0) {

                    this.zebraCrossingLicenseView.setOnClickListener(viewModelOnZebraCrossingUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent);
                    this.jodaTimeLicenseView.setOnClickListener(viewModelOnJodaTimeUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent);
                    this.lottieLicenseView.setOnClickListener(viewModelOnLottieUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent);
                    this.roverLicenseView.setOnClickListener(viewModelOnRoverUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent);
                    this.facebookLicenseView.setOnClickListener(viewModelOnFbLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent);
                    this.retrofitLicenseView.setOnClickListener(viewModelOnRetrofitLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent);
                    this.glideLicenseView.setOnClickListener(viewModelOnGlideLicenseUrlClickedAndroidxDatabindingViewDataBindingDefaultComponent);
        }
    }
    // Listener Stub Implementations
    public static class GlideLicenseClickListener implements android.view.View.OnClickListener{
        private license.LicenseAgreementsVM value;
        public GlideLicenseClickListener setValue(license.LicenseAgreementsVM value) {
            this.value = value;
            // Every listener class here follows this rule: a null view model gives null, so the
            // caller clears the row's handler rather than installing one bound to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to the view model's handler for this row; the other
            // listener classes do the same with their own method.
            this.value.onGlideLicenseUrlClicked(arg0); 
        }
    }
    public static class ZebraCrossingLicenseClickListener implements android.view.View.OnClickListener{
        private license.LicenseAgreementsVM value;
        public ZebraCrossingLicenseClickListener setValue(license.LicenseAgreementsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onZebraCrossingUrlClicked(arg0); 
        }
    }
    public static class JodaTimeLicenseClickListener implements android.view.View.OnClickListener{
        private license.LicenseAgreementsVM value;
        public JodaTimeLicenseClickListener setValue(license.LicenseAgreementsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onJodaTimeUrlClicked(arg0); 
        }
    }
    public static class RetrofitLicenseClickListener implements android.view.View.OnClickListener{
        private license.LicenseAgreementsVM value;
        public RetrofitLicenseClickListener setValue(license.LicenseAgreementsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetrofitLicenseUrlClicked(arg0); 
        }
    }
    public static class FacebookLicenseClickListener implements android.view.View.OnClickListener{
        private license.LicenseAgreementsVM value;
        public FacebookLicenseClickListener setValue(license.LicenseAgreementsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFbLicenseUrlClicked(arg0); 
        }
    }
    public static class LottieLicenseClickListener implements android.view.View.OnClickListener{
        private license.LicenseAgreementsVM value;
        public LottieLicenseClickListener setValue(license.LicenseAgreementsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLottieUrlClicked(arg0); 
        }
    }
    public static class RoverLicenseClickListener implements android.view.View.OnClickListener{
        private license.LicenseAgreementsVM value;
        public RoverLicenseClickListener setValue(license.LicenseAgreementsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRoverUrlClicked(arg0); 
        }
    }
}
