/*
 * Binds a profile screen layout to three variables: a ProfileViewModel that supplies the displayed
 * texts and phone visibility, a ProfileInformationViewModel that supplies click handlers and the
 * field-missing highlight states, and an EmailStatus value. Setters and observable property
 * callbacks only OR bits into one shared dirty mask under a lock and ask for a rebind.
 * executeBindings later takes and clears that mask and pushes only the affected values into the
 * views. Each bit stands for one variable or one observed property, and bit 0x100000 stands for a
 * full refresh. Small reusable listener holders forward view clicks to the
 * ProfileInformationViewModel.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import account.email.EmailStatusBindingAdapter;
import app.profile.EmailStatus;
import app.profile.ProfileInformationViewModel;
import app.profile.ProfileViewModel;
import app.profile.ViewAnimationBindings;

import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.modules.account.profile.ProfileEmailStatusView;
import com.fendatia.BR;

/**
 * Concrete binding for this layout; views the base class does not expose are kept here as final
 * fields taken from the binding array filled in the constructor.
 */
public class ProfileEmailBinding extends ProfileInformationBinding {

    /**
     * Null tells mapBindings that no included layouts need their own nested bindings in this view
     * tree.
     */
    @Nullable
    private final static ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps plain view ids to slots of the binding array, for views that mapBindings finds by id
     * rather than by a binding tag.
     */
    @Nullable
    private final static SparseIntArray viewIndexes;
    /**
     * Pending-change bits, always read and written under synchronized(this). Bit layout: 0x1
     * result model, 0x2 view model, 0x4 email status, 0x8 to 0x800 result-model properties, 0x1000
     * to 0x80000 view-model properties, 0x100000 full refresh. The initial -1 never reaches
     * executeBindings because the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout personalSection;
    @NonNull
    private final ConstraintLayout melvaVikSection;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final LinearLayout contactSection;
    @NonNull
    private final LinearLayout homePhoneLayout;
    @NonNull
    private final TextView homePhoneText;
    @NonNull
    private final LinearLayout mobilePhoneLayout;
    @NonNull
    private final TextView mobilePhoneText;
    @NonNull
    private final LinearLayout workPhoneLayout;
    @NonNull
    private final TextView workPhoneText;
    @NonNull
    private final LinearLayout singlePhoneLayout;
    @NonNull
    private final TextView singlePhoneText;
    @NonNull
    private final LinearLayout preferredLanguageSection;
    @NonNull
    private final TextView preferredLanguageText;
    @NonNull
    private final TextView dateOfBirthText;
    @NonNull
    private final LinearLayout emailSection;
    @NonNull
    private final TextView emailLabelText;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final LinearLayout emailStatusSection;
    @NonNull
    private final ProfileEmailStatusView emailStatusView;
    @NonNull
    private final ImageView emailStatusIcon;
    /**
     * Lazily created listener holders, one per click target; each instance is created once and
     * then re-pointed at the current view model on every rebind that touches bit 0x2.
     */
    private EmailStatusClickListener emailStatusListenerProfileViewModelOnEmailStatusClickedAndroidViewViewOnClickListener;
    private EditPersonalClickListener personalListenerProfileViewModelOnEditPersonalClickedAndroidViewViewOnClickListener;
    private OptInInfoClickListener optInInfoListenerProfileViewModelOnOptInInfoClickedAndroidViewViewOnClickListener;
    private EditContactClickListener contactListenerProfileViewModelOnEditContactClickedAndroidViewViewOnClickListener;
    private BmoOptInInfoClickListener bmoOptInInfoListenerProfileViewModelOnBMOOptInInfoClickedAndroidViewViewOnClickListener;
    private EditMelvaVikClickListener melvaVikListenerProfileViewModelOnEditMelvaVikClickedAndroidViewViewOnClickListener;
    private EditPreferredContactLanguageClickListener editPreferredLanguageListenerProfileViewModelOnEditPreferredContactLanguageClickedAndroidViewViewOnClickListener;
    private EditEmailClickListener emailListenerProfileViewModelOnEditEmailClickedAndroidViewViewOnClickListener;
    private EditAddressClickListener addressListenerProfileViewModelOnEditAddressClickedAndroidViewViewOnClickListener;

    static {
        includedLayouts = null;

        viewIndexes = new SparseIntArray();
        // Slots 28 to 31 are the last four of the 32-slot array; the super constructor reads them
        // as the icon, title and two opt-in title views.
        viewIndexes.put(android.R.id.icon, 28);
        viewIndexes.put(android.R.id.title, 29);
        viewIndexes.put(com.fendatia.R.id.optin_fendatia_title, 30);
        viewIndexes.put(com.fendatia.R.id.optin_bmo_title, 31);
    }

    /**
     * mapBindings walks the root view once and fills a 32-slot array, using binding tags for bound
     * views and viewIndexes for the id-only views; the private constructor then casts each slot to
     * its view type.
     */
    public ProfileEmailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includedLayouts, viewIndexes));
    }

    private ProfileEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for the result model and slot 1
        // for the view model, matching the ids used by updateRegistration and onFieldChange. The
        // casts must match the layout order, since slot 15 must be a LinearLayout, slot 0 the
        // ContentStateView, and so on.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[15]
                , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[0]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[29]
        );
        // Tags were only needed to locate views during mapBindings, so each captured view has its
        // tag cleared.
        this.container.setTag(null);
        this.contentState.setTag(null);
        this.personalSection = (android.widget.LinearLayout) bindings[1];
        this.personalSection.setTag(null);
        this.melvaVikSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.melvaVikSection.setTag(null);
        this.addressText = (android.widget.TextView) bindings[16];
        this.addressText.setTag(null);
        this.contactSection = (android.widget.LinearLayout) bindings[17];
        this.contactSection.setTag(null);
        this.homePhoneLayout = (android.widget.LinearLayout) bindings[18];
        this.homePhoneLayout.setTag(null);
        this.homePhoneText = (android.widget.TextView) bindings[19];
        this.homePhoneText.setTag(null);
        this.mobilePhoneLayout = (android.widget.LinearLayout) bindings[20];
        this.mobilePhoneLayout.setTag(null);
        this.mobilePhoneText = (android.widget.TextView) bindings[21];
        this.mobilePhoneText.setTag(null);
        this.workPhoneLayout = (android.widget.LinearLayout) bindings[22];
        this.workPhoneLayout.setTag(null);
        this.workPhoneText = (android.widget.TextView) bindings[23];
        this.workPhoneText.setTag(null);
        this.singlePhoneLayout = (android.widget.LinearLayout) bindings[24];
        this.singlePhoneLayout.setTag(null);
        this.singlePhoneText = (android.widget.TextView) bindings[25];
        this.singlePhoneText.setTag(null);
        this.preferredLanguageSection = (android.widget.LinearLayout) bindings[26];
        this.preferredLanguageSection.setTag(null);
        this.preferredLanguageText = (android.widget.TextView) bindings[27];
        this.preferredLanguageText.setTag(null);
        this.dateOfBirthText = (android.widget.TextView) bindings[3];
        this.dateOfBirthText.setTag(null);
        this.emailSection = (android.widget.LinearLayout) bindings[4];
        this.emailSection.setTag(null);
        this.emailLabelText = (android.widget.TextView) bindings[5];
        this.emailLabelText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[6];
        this.emailText.setTag(null);
        this.emailStatusSection = (android.widget.LinearLayout) bindings[7];
        this.emailStatusSection.setTag(null);
        this.emailStatusView = (ProfileEmailStatusView) bindings[8];
        this.emailStatusView.setTag(null);
        this.emailStatusIcon = (android.widget.ImageView) bindings[9];
        this.emailStatusIcon.setTag(null);
        this.name.setTag(null);
        this.optIn.setTag(null);
        this.optInInfoImage.setTag(null);
        this.optInStatus.setTag(null);
        this.cardIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before any
        // variable is set; unset variables then yield null texts, GONE phone rows and no click
        // listeners.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing: the full-refresh bit alone selects every update block in
     * executeBindings, so any bits pending before are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including a lone property bit, means views still differ from the bound data
     * until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR id; each known id goes to its typed setter, so the same
     * dirty bit and rebind follow. An id this layout does not declare returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.resultViewModel == variableId) {
            setResultViewModel((app.profile.ProfileViewModel) variable);
        }
        else if (BR.emailStatus == variableId) {
            setEmailStatus((app.profile.EmailStatus) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.profile.ProfileInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration drops the listener on the previous object in slot 0 and observes the new
     * one, so later property changes from it arrive in onResultFieldChanged. Bit 0x1 is part of
     * every result-based mask, so all result-derived texts and visibilities are recomputed.
     */
    @Override
    public void setResultViewModel(@Nullable app.profile.ProfileViewModel ResultViewModel) {
        updateRegistration(0, ResultViewModel);
        this.resultViewModel = ResultViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultViewModel);
        super.requestRebind();
    }
    /**
     * EmailStatus is not registered as an observable, so status views refresh only when this
     * setter is called again; bit 0x4 selects the background, visibility, icon, listener and
     * status-view updates.
     */
    @Override
    public void setEmailStatus(@Nullable app.profile.EmailStatus EmailStatus) {
        this.emailStatus = EmailStatus;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.emailStatus);
        super.requestRebind();
    }
    /**
     * Observed in slot 1; bit 0x2 appears in every listener and animation mask, so a new view
     * model rewires all click handlers and reruns all seven highlight animations.
     */
    @Override
    public void setViewModel(@Nullable app.profile.ProfileInformationViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.profileViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object fires a property change; a true result
     * makes it schedule a rebind, and an unknown slot returns false so nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onResultFieldChanged((app.profile.ProfileViewModel) object, fieldId);
            case 1 :
                return onViewModelFieldChanged((app.profile.ProfileInformationViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all means the whole object changed and maps to 0x1, the same as setting the variable
     * again. Each named property maps to one narrow bit, for example an email change sets 0x80,
     * which only matches mask 0x100081, so only the email text and its visibility are rewritten.
     * Unlisted property ids return false and trigger no rebind.
     */
    private boolean onResultFieldChanged(app.profile.ProfileViewModel ResultViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dateOfBirth) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dateOfBirthVisible) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.emailLabel) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.homePhone) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.mobilePhone) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.workPhone) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme for the view model. showingAlphaAnimation (0x2000) is part of all seven
     * animation masks, so toggling it reruns every section's highlight, while a single missing
     * flag such as emailFieldMissing (0x4000) reruns only the email section's one.
     */
    private boolean onViewModelFieldChanged(app.profile.ProfileInformationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.personalInfoFieldMissing) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showingAlphaAnimation) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.emailFieldMissing) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.emailStatusFieldMissing) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.melvaVikFieldMissing) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.addressInfoFieldMissing) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.contactInfoFieldMissing) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.contactLangFieldMissing) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes pending changes into views, using the snapshotted dirty bits to skip every getter and
     * view write that nothing has changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent set of variables for the whole pass even if a setter
        // runs on another thread meanwhile.
        ProfileViewModel result = this.resultViewModel;
        EmailStatus status = this.emailStatus;
        ProfileInformationViewModel viewModel = this.profileViewModel;
        // Each local is computed and written to its view under the same mask, so a default only
        // reaches a view when the model that should supply it is null.
        String resultViewModelShownSelectedLanguage = null;
        String resultViewModelBmoPreApprovalOption = null;
        String resultViewModelAddress = null;
        String resultViewModelMelvaVikOption = null;
        String resultViewModelHomePhone = null;
        String resultViewModelName = null;
        String resultViewModelWorkPhone = null;
        String resultViewModelEmailLabel = null;
        String resultViewModelMobilePhone = null;
        String resultViewModelEmail = null;
        String resultViewModelSinglePhoneNumberAvailable = null;
        String resultViewModelDateOfBirth = null;
        int dateOfBirthVisibility = 0;
        int emailVisibility = 0;
        int homePhoneVisibility = 0;
        int mobilePhoneVisibility = 0;
        int workPhoneVisibility = 0;
        int singlePhoneVisibility = 0;

        // bit 0x100000 is set by invalidateAll and is part of every mask below
        if ((dirtyFlags & 0x100fffL) != 0) {
            // Only a non-null empty email hides the text: "" gives GONE, while a null email or
            // null result model gives VISIBLE.
            if ((dirtyFlags & 0x100081L) != 0) {
                if (result != null) {
                    resultViewModelEmail = result.getEmail();
                }
                boolean emailEmpty = resultViewModelEmail != null && resultViewModelEmail.isEmpty();
                emailVisibility = emailEmpty ? View.GONE : View.VISIBLE;
            }
            // With a null result model the text stays null and setText below clears the field.
            if ((dirtyFlags & 0x100011L) != 0 && result != null) {
                resultViewModelDateOfBirth = result.getDateOfBirth();
            }
            // These getters have no property bit of their own, so they refresh only when the
            // result variable is set again, on BR._all, or on a full refresh. With a null result
            // model all four phone rows become GONE and the single-phone, language and opt-in
            // texts are cleared.
            if ((dirtyFlags & 0x100001L) != 0) {
                boolean workPhoneTextVisible = false;
                boolean hasOnlyOnePhoneVisible = false;
                boolean phoneTextVisible = false;
                boolean mobilePhoneTextVisible = false;
                if (result != null) {
                    resultViewModelSinglePhoneNumberAvailable = result.getSinglePhoneNumberAvailable();
                    workPhoneTextVisible = result.isWorkPhoneTextVisible();
                    hasOnlyOnePhoneVisible = result.getHasOnlyOnePhoneVisible();
                    phoneTextVisible = result.isPhoneTextVisible();
                    resultViewModelShownSelectedLanguage = result.getShownSelectedLanguage();
                    resultViewModelBmoPreApprovalOption = result.getBmoPreApprovalOption();
                    mobilePhoneTextVisible = result.isMobilePhoneTextVisible();
                    resultViewModelMelvaVikOption = result.getMelvaVikOption();
                }
                workPhoneVisibility = workPhoneTextVisible ? View.VISIBLE : View.GONE;
                singlePhoneVisibility = hasOnlyOnePhoneVisible ? View.VISIBLE : View.GONE;
                homePhoneVisibility = phoneTextVisible ? View.VISIBLE : View.GONE;
                mobilePhoneVisibility = mobilePhoneTextVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100101L) != 0 && result != null) {
                resultViewModelAddress = result.getAddress();
            }
            // A null result model counts as not visible, so the date of birth row is hidden.
            if ((dirtyFlags & 0x100021L) != 0) {
                boolean dateOfBirthVisible = result != null && result.getDateOfBirthVisible();
                dateOfBirthVisibility = dateOfBirthVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x100201L) != 0 && result != null) {
                resultViewModelHomePhone = result.getHomePhone();
            }
            if ((dirtyFlags & 0x100009L) != 0 && result != null) {
                resultViewModelName = result.getName();
            }
            if ((dirtyFlags & 0x100801L) != 0 && result != null) {
                resultViewModelWorkPhone = result.getWorkPhone();
            }
            if ((dirtyFlags & 0x100041L) != 0 && result != null) {
                resultViewModelEmailLabel = result.getEmailLabel();
            }
            if ((dirtyFlags & 0x100401L) != 0 && result != null) {
                resultViewModelMobilePhone = result.getMobilePhone();
            }
        }

        Drawable emailStatusSectionBackground = null;
        boolean emailStatusNotVerified = false;
        int emailStatusIconVisibility = 0;
        int emailStatusSectionVisibility = 0;
        // Status-driven values are computed here and applied near the end, each under the mask
        // that computed it.
        if ((dirtyFlags & 0x100007L) != 0) {
            if ((dirtyFlags & 0x100006L) != 0) {
                // A null status counts as not verified, so it still gets the clickable background
                // and a click listener.
                emailStatusNotVerified = status != EmailStatus.VERIFIED;
                // The background is recomputed only when the status changes; a view-model change
                // alone (bit 0x2) computes emailStatusNotVerified for the listener but leaves the
                // background untouched.
                if ((dirtyFlags & 0x100004L) != 0) {
                    if (emailStatusNotVerified) {
                        emailStatusSectionBackground = AppCompatResources.getDrawable(emailStatusSection.getContext(),
                                com.fendatia.R.drawable.core_clickable_white_item);
                    } else {
                        emailStatusSectionBackground = AppCompatResources.getDrawable(emailStatusSection.getContext(),
                                com.fendatia.R.drawable.white_background);
                    }
                }
            }
            if ((dirtyFlags & 0x100004L) != 0) {
                // For example VERIFIED gives icon GONE and section VISIBLE, NO_EMAIL_STATUS gives
                // icon VISIBLE and section GONE, and null gives both VISIBLE.
                emailStatusIconVisibility = status == EmailStatus.VERIFIED ? View.GONE : View.VISIBLE;
                emailStatusSectionVisibility = status == EmailStatus.NO_EMAIL_STATUS ? View.GONE : View.VISIBLE;
            }
        }

        // Listener locals stay null when the view model is null, so the setOnClickListener calls
        // below remove the old handlers instead of keeping stale ones.
        EditPreferredContactLanguageClickListener editPreferredLanguageListener = null;
        EditEmailClickListener editEmailListener = null;
        OptInInfoClickListener optInInfoListener = null;
        EditMelvaVikClickListener editMelvaVikListener = null;
        EditAddressClickListener editAddressListener = null;
        BmoOptInInfoClickListener bmoOptInInfoListener = null;
        EditContactClickListener editContactListener = null;
        EditPersonalClickListener editPersonalListener = null;
        boolean addressInfoFieldMissing = false;
        boolean melvaVikFieldMissing = false;
        boolean showingAlphaAnimation = false;
        boolean contactInfoFieldMissing = false;
        boolean emailFieldMissing = false;
        boolean emailStatusFieldMissing = false;
        boolean personalInfoFieldMissing = false;
        boolean contactLangFieldMissing = false;
        if ((dirtyFlags & 0x1ff007L) != 0) {
            // Each holder is reused and given the current view model; setValue returns the holder
            // itself because viewModel is non-null here.
            if ((dirtyFlags & 0x100002L) != 0 && viewModel != null) {
                if (editPreferredLanguageListenerProfileViewModelOnEditPreferredContactLanguageClickedAndroidViewViewOnClickListener == null) {
                    editPreferredLanguageListenerProfileViewModelOnEditPreferredContactLanguageClickedAndroidViewViewOnClickListener = new EditPreferredContactLanguageClickListener();
                }
                editPreferredLanguageListener = editPreferredLanguageListenerProfileViewModelOnEditPreferredContactLanguageClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (emailListenerProfileViewModelOnEditEmailClickedAndroidViewViewOnClickListener == null) {
                    emailListenerProfileViewModelOnEditEmailClickedAndroidViewViewOnClickListener = new EditEmailClickListener();
                }
                editEmailListener = emailListenerProfileViewModelOnEditEmailClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (optInInfoListenerProfileViewModelOnOptInInfoClickedAndroidViewViewOnClickListener == null) {
                    optInInfoListenerProfileViewModelOnOptInInfoClickedAndroidViewViewOnClickListener = new OptInInfoClickListener();
                }
                optInInfoListener = optInInfoListenerProfileViewModelOnOptInInfoClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (melvaVikListenerProfileViewModelOnEditMelvaVikClickedAndroidViewViewOnClickListener == null) {
                    melvaVikListenerProfileViewModelOnEditMelvaVikClickedAndroidViewViewOnClickListener = new EditMelvaVikClickListener();
                }
                editMelvaVikListener = melvaVikListenerProfileViewModelOnEditMelvaVikClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (addressListenerProfileViewModelOnEditAddressClickedAndroidViewViewOnClickListener == null) {
                    addressListenerProfileViewModelOnEditAddressClickedAndroidViewViewOnClickListener = new EditAddressClickListener();
                }
                editAddressListener = addressListenerProfileViewModelOnEditAddressClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (bmoOptInInfoListenerProfileViewModelOnBMOOptInInfoClickedAndroidViewViewOnClickListener == null) {
                    bmoOptInInfoListenerProfileViewModelOnBMOOptInInfoClickedAndroidViewViewOnClickListener = new BmoOptInInfoClickListener();
                }
                bmoOptInInfoListener = bmoOptInInfoListenerProfileViewModelOnBMOOptInInfoClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (contactListenerProfileViewModelOnEditContactClickedAndroidViewViewOnClickListener == null) {
                    contactListenerProfileViewModelOnEditContactClickedAndroidViewViewOnClickListener = new EditContactClickListener();
                }
                editContactListener = contactListenerProfileViewModelOnEditContactClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (personalListenerProfileViewModelOnEditPersonalClickedAndroidViewViewOnClickListener == null) {
                    personalListenerProfileViewModelOnEditPersonalClickedAndroidViewViewOnClickListener = new EditPersonalClickListener();
                }
                editPersonalListener = personalListenerProfileViewModelOnEditPersonalClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Each flag is read only when its own mask matches and the view model is non-null,
            // otherwise it stays false. For example 0x122002 is full refresh,
            // addressInfoFieldMissing, showingAlphaAnimation and view model, the same mask that
            // guards the container's animation call.
            addressInfoFieldMissing = (dirtyFlags & 0x122002L) != 0 && viewModel != null && viewModel.isAddressInfoFieldMissing();
            melvaVikFieldMissing = (dirtyFlags & 0x112002L) != 0 && viewModel != null && viewModel.isMelvaVikFieldMissing();
            // Its mask is the union of all seven animation masks, so the current value is
            // available to whichever animation call runs in this pass.
            showingAlphaAnimation = (dirtyFlags & 0x1ff002L) != 0 && viewModel != null && viewModel.isShowingAlphaAnimation();
            contactInfoFieldMissing = (dirtyFlags & 0x142002L) != 0 && viewModel != null && viewModel.isContactInfoFieldMissing();
            emailFieldMissing = (dirtyFlags & 0x106002L) != 0 && viewModel != null && viewModel.isEmailFieldMissing();
            emailStatusFieldMissing = (dirtyFlags & 0x10a002L) != 0 && viewModel != null && viewModel.isEmailStatusFieldMissing();
            personalInfoFieldMissing = (dirtyFlags & 0x103002L) != 0 && viewModel != null && viewModel.isPersonalInfoFieldMissing();
            contactLangFieldMissing = (dirtyFlags & 0x182002L) != 0 && viewModel != null && viewModel.isContactLangFieldMissing();
        }

        // the email status section is only clickable while the email is not verified
        EmailStatusClickListener emailStatusListener = null;
        // Bit 0x4 or 0x2 is enough to rewire this listener, because both the status and the view
        // model decide it; with a null view model or a verified status it stays null and the
        // section loses its click handler.
        if ((dirtyFlags & 0x100006L) != 0 && emailStatusNotVerified && viewModel != null) {
            if (emailStatusListenerProfileViewModelOnEmailStatusClickedAndroidViewViewOnClickListener == null) {
                emailStatusListenerProfileViewModelOnEmailStatusClickedAndroidViewViewOnClickListener = new EmailStatusClickListener();
            }
            emailStatusListener = emailStatusListenerProfileViewModelOnEmailStatusClickedAndroidViewViewOnClickListener.setValue(viewModel);
        }

        // All eight section listeners depend only on the view model, so they are rewired together
        // on bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x100002L) != 0) {
            // The container view opens the address editor; addressText itself gets no listener.
            this.container.setOnClickListener(editAddressListener);
            this.personalSection.setOnClickListener(editPersonalListener);
            this.melvaVikSection.setOnClickListener(editMelvaVikListener);
            this.contactSection.setOnClickListener(editContactListener);
            this.preferredLanguageSection.setOnClickListener(editPreferredLanguageListener);
            this.emailSection.setOnClickListener(editEmailListener);
            this.optInInfoImage.setOnClickListener(optInInfoListener);
            this.cardIcon.setOnClickListener(bmoOptInInfoListener);
        }
        if ((dirtyFlags & 0x122002L) != 0) {
            // Each section's highlight depends on its own missing flag plus the shared animation
            // flag, so each call runs only when one of those or the view model changed.
            ViewAnimationBindings.startAlphaAnimation(this.container, addressInfoFieldMissing, showingAlphaAnimation);
        }
        if ((dirtyFlags & 0x103002L) != 0) {
            ViewAnimationBindings.startAlphaAnimation(this.personalSection, personalInfoFieldMissing, showingAlphaAnimation);
        }
        if ((dirtyFlags & 0x112002L) != 0) {
            ViewAnimationBindings.startAlphaAnimation(this.melvaVikSection, melvaVikFieldMissing, showingAlphaAnimation);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, resultViewModelAddress);
        }
        if ((dirtyFlags & 0x142002L) != 0) {
            ViewAnimationBindings.startAlphaAnimation(this.contactSection, contactInfoFieldMissing, showingAlphaAnimation);
        }
        // Phone rows and the texts computed in the 0x1 block are applied together under the same
        // mask, keeping visibility and text in step.
        if ((dirtyFlags & 0x100001L) != 0) {
            this.homePhoneLayout.setVisibility(homePhoneVisibility);
            this.mobilePhoneLayout.setVisibility(mobilePhoneVisibility);
            this.workPhoneLayout.setVisibility(workPhoneVisibility);
            this.singlePhoneLayout.setVisibility(singlePhoneVisibility);
            TextViewBindingAdapter.setText(this.singlePhoneText, resultViewModelSinglePhoneNumberAvailable);
            TextViewBindingAdapter.setText(this.preferredLanguageText, resultViewModelShownSelectedLanguage);
            // optIn shows the melvaVik option string and optInStatus the pre-approval option
            // string, both taken from the result model.
            TextViewBindingAdapter.setText(this.optIn, resultViewModelMelvaVikOption);
            TextViewBindingAdapter.setText(this.optInStatus, resultViewModelBmoPreApprovalOption);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            TextViewBindingAdapter.setText(this.homePhoneText, resultViewModelHomePhone);
        }
        if ((dirtyFlags & 0x100401L) != 0) {
            TextViewBindingAdapter.setText(this.mobilePhoneText, resultViewModelMobilePhone);
        }
        if ((dirtyFlags & 0x100801L) != 0) {
            TextViewBindingAdapter.setText(this.workPhoneText, resultViewModelWorkPhone);
        }
        if ((dirtyFlags & 0x182002L) != 0) {
            ViewAnimationBindings.startAlphaAnimation(this.preferredLanguageSection, contactLangFieldMissing, showingAlphaAnimation);
        }
        if ((dirtyFlags & 0x100011L) != 0) {
            TextViewBindingAdapter.setText(this.dateOfBirthText, resultViewModelDateOfBirth);
        }
        if ((dirtyFlags & 0x100021L) != 0) {
            // Visibility uses its own bit (0x20), so it can change without the date text being
            // rewritten.
            this.dateOfBirthText.setVisibility(dateOfBirthVisibility);
        }
        if ((dirtyFlags & 0x106002L) != 0) {
            ViewAnimationBindings.startAlphaAnimation(this.emailSection, emailFieldMissing, showingAlphaAnimation);
        }
        if ((dirtyFlags & 0x100041L) != 0) {
            TextViewBindingAdapter.setText(this.emailLabelText, resultViewModelEmailLabel);
        }
        // Text and visibility both come from the email value, so they share mask 0x100081 and
        // always update together.
        if ((dirtyFlags & 0x100081L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, resultViewModelEmail);
            this.emailText.setVisibility(emailVisibility);
        }
        if ((dirtyFlags & 0x100004L) != 0) {
            // Status, background, section visibility and icon visibility all derive from the
            // status alone, so they update together on bit 0x4.
            ViewBindingAdapter.setBackground(this.emailStatusSection, emailStatusSectionBackground);
            this.emailStatusSection.setVisibility(emailStatusSectionVisibility);
            this.emailStatusIcon.setVisibility(emailStatusIconVisibility);
        }
        if ((dirtyFlags & 0x100006L) != 0) {
            // Runs on either a status or a view-model change, since either can add or remove this
            // listener.
            this.emailStatusSection.setOnClickListener(emailStatusListener);
        }
        if ((dirtyFlags & 0x10a002L) != 0) {
            ViewAnimationBindings.startAlphaAnimation(this.emailStatusSection, emailStatusFieldMissing, showingAlphaAnimation);
        }
        if ((dirtyFlags & 0x100007L) != 0) {
            // The status view gets all three variables and refreshes whenever any of them is
            // replaced, but not on single property bits such as an email change.
            EmailStatusBindingAdapter.setEmailStatus(this.emailStatusView, status, result, viewModel);
        }
        if ((dirtyFlags & 0x100009L) != 0) {
            // Name uses bit 0x8, so a name change on the result model rewrites only this text.
            TextViewBindingAdapter.setText(this.name, resultViewModelName);
        }
    }
    // Listener Stub Implementations
    public static class EditMelvaVikClickListener implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; attached to melvaVikSection.
         */
        private app.profile.ProfileInformationViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener, which then removes the handler.
         */
        public EditMelvaVikClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; only reached while a non-null model was set,
            // since otherwise the holder is never attached.
            this.value.onEditMelvaVikClicked(arg0); 
        }
    }
    /**
     * Attached to cardIcon and forwards clicks to onBMOOptInInfoClicked.
     */
    public static class BmoOptInInfoClickListener implements android.view.View.OnClickListener{
        private app.profile.ProfileInformationViewModel value;
        public BmoOptInInfoClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBMOOptInInfoClicked(arg0); 
        }
    }
    /**
     * Attached to contactSection and forwards clicks to onEditContactClicked.
     */
    public static class EditContactClickListener implements android.view.View.OnClickListener{
        private app.profile.ProfileInformationViewModel value;
        public EditContactClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditContactClicked(arg0); 
        }
    }
    /**
     * Attached to personalSection and forwards clicks to onEditPersonalClicked.
     */
    public static class EditPersonalClickListener implements android.view.View.OnClickListener{
        private app.profile.ProfileInformationViewModel value;
        public EditPersonalClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditPersonalClicked(arg0); 
        }
    }
    /**
     * Attached to optInInfoImage and forwards clicks to onOptInInfoClicked.
     */
    public static class OptInInfoClickListener implements android.view.View.OnClickListener{
        private app.profile.ProfileInformationViewModel value;
        public OptInInfoClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptInInfoClicked(arg0); 
        }
    }
    /**
     * Attached to emailStatusSection only while the status is not VERIFIED, and forwards clicks to
     * onEmailStatusClicked.
     */
    public static class EmailStatusClickListener implements android.view.View.OnClickListener{
        private app.profile.ProfileInformationViewModel value;
        public EmailStatusClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmailStatusClicked(arg0); 
        }
    }
    /**
     * Attached to emailSection and forwards clicks to onEditEmailClicked.
     */
    public static class EditEmailClickListener implements android.view.View.OnClickListener{
        private app.profile.ProfileInformationViewModel value;
        public EditEmailClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditEmailClicked(arg0); 
        }
    }
    /**
     * Attached to the container view rather than addressText, and forwards clicks to
     * onEditAddressClicked.
     */
    public static class EditAddressClickListener implements android.view.View.OnClickListener{
        private app.profile.ProfileInformationViewModel value;
        public EditAddressClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditAddressClicked(arg0); 
        }
    }
    /**
     * Attached to preferredLanguageSection and forwards clicks to
     * onEditPreferredContactLanguageClicked.
     */
    public static class EditPreferredContactLanguageClickListener implements android.view.View.OnClickListener{
        private app.profile.ProfileInformationViewModel value;
        public EditPreferredContactLanguageClickListener setValue(app.profile.ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditPreferredContactLanguageClicked(arg0); 
        }
    }
}
