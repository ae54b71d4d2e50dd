/*
 * Binds an observable address-edit view model to six text fields and to the visibility of the
 * third-line layout; the other form views are only located by id. setViewModel registers the model
 * as observable slot 0, so each property notification arrives in onChangeViewModel, which sets one
 * dirty bit per property. executeBindings then reads and writes only the properties whose own bit
 * is set, or whose view-model bit 0x1 or full-rebind bit 0x80 is set. Province has no property
 * bit, so it is refreshed only when the model is replaced or the whole binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

import v3.AddressEditViewModel;

public class ProfileEditBinding extends ProfileEditAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 8 to 15. Slots 0 to 7 hold the root and the seven
        // tagged views cleared below, which adds up to the 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_profileEdit_state, 8);
        sViewsWithIds.put(R.id.text_dummy_focusInput, 9);
        sViewsWithIds.put(R.id.text_layout_line1, 10);
        sViewsWithIds.put(R.id.text_layout_line2, 11);
        sViewsWithIds.put(R.id.text_layout_city, 12);
        sViewsWithIds.put(R.id.text_layout_province, 13);
        sViewsWithIds.put(R.id.text_layout_postal_code, 14);
        sViewsWithIds.put(R.id.button_save, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // status bits: 0x1 view model, 0x2..0x40 single properties, 0x80 full rebind
    private long mDirtyFlags = -1L;

    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observable slot, which is filled by the view
        // model in setViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[15]
            , (ContentStateView) bindings[8]
            , (CoreEditText) bindings[1]
            , (CoreEditText) bindings[9]
            , (TextInputLayout) bindings[12]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[13]
            , (CoreEditText) bindings[2]
            , (CoreEditText) bindings[4]
            , (CoreEditText) bindings[5]
            , (CoreEditText) bindings[7]
            , (CoreEditText) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCity.setTag(null);
        this.textLayoutLine3.setTag(null);
        this.textLine1.setTag(null);
        this.textLine2.setTag(null);
        this.textLine3.setTag(null);
        this.textPostalCode.setTag(null);
        this.textProvince.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit and appears in every read and write mask in
            // executeBindings.
            mDirtyFlags = 0x80L;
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
        if (BR.viewModel == variableId) {
            setViewModel((AddressEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressEditViewModel ViewModel) {
        // Moves the slot-0 listener to the new model, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps any property or full-rebind bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddressEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddressEditViewModel ViewModel, int fieldId) {
        // whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // line1
        else if (fieldId == BR.line1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // line2
        else if (fieldId == BR.line2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // line3Visible
        else if (fieldId == BR.line3Visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // line3
        else if (fieldId == BR.line3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // city
        else if (fieldId == BR.city) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // postalCode
        else if (fieldId == BR.postalCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id leaves the flags unchanged and returns false, so no pass is
        // scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a notification that arrives
            // mid-pass set fresh bits for another pass.
            mDirtyFlags = 0;
        }
        String viewModelCity = null;
        String viewModelLine2 = null;
        String viewModelLine1 = null;
        String viewModelLine3 = null;
        AddressEditViewModel viewModel = this.viewModel;
        String viewModelPostalCode = null;
        boolean viewModelLine3Visible = false;
        int viewModelLine3VisibleViewVISIBLEViewGONE = 0;
        String viewModelProvince = null;

        // 0xff combines the view-model bit, the six property bits and the full-rebind bit; when
        // none of them is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 is the line3Visible bit 0x8 together with 0x1 and 0x80.
            if ((dirtyFlags & 0x89L) != 0) {
                    // With a null model every string stays null and line3Visible stays false, so
                    // the fields are emptied and the third-line layout is hidden.
                    if (viewModel != null) {
                        // read viewModel.line3Visible
                        viewModelLine3Visible = viewModel.isLine3Visible();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelLine3Visible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.line3Visible ? View.VISIBLE : View.GONE
                    viewModelLine3VisibleViewVISIBLEViewGONE = ((viewModelLine3Visible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x81 carries no property bit, so province is read only when the model is replaced or
            // a full rebind runs.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.province
                        viewModelProvince = viewModel.getProvince();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line2
                        viewModelLine2 = viewModel.getLine2();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line1
                        viewModelLine1 = viewModel.getLine1();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.line3
                        viewModelLine3 = viewModel.getLine3();
                    }
            }
            // Each mask is one property bit plus 0x1 and 0x80. For example, a city notification
            // sets 0x20, and 0xa1 & 0x20 is non-zero, so the city alone is read here and only its
            // field is written below.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postalCode
                        viewModelPostalCode = viewModel.getPostalCode();
                    }
            }
        }
        // Each write uses the same mask as its read, so a field is set only in a pass that also
        // read its value.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.textCity, viewModelCity);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // GONE rather than INVISIBLE, so the hidden third-line layout takes up no space.
            this.textLayoutLine3.setVisibility(viewModelLine3VisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.textLine1, viewModelLine1);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.textLine2, viewModelLine2);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.textLine3, viewModelLine3);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textPostalCode, viewModelPostalCode);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.textProvince, viewModelProvince);
        }
    }
}
