/*
 * Binds a LanguagePreferenceViewModel to a screen with English and French buttons, a save button
 * and a content-state view. Model notifications set dirty bits through onFieldChange and
 * markDirtyFromField. executeBindings snapshots those bits, reads the changed values, and adds
 * derived bits recording whether each language is selected, so a check-mark drawable is loaded
 * only for a selected language. Each language button gets a text colour resolved from a colour
 * resource plus a right-hand drawable. All three buttons get click listeners that forward to the
 * model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

import app.profile.language.LanguagePreferenceViewModel;

public class LanguageSelectionBinding extends PreferredContactLanguageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Index 4 is found by view ID instead of by binding tag. That is how the content-state
        // view reaches the superclass constructor.
        viewIds.put(R.id.content_profile_information_contentstate, 4);
    }
    @NonNull
    private final Button englishButton;
    @NonNull
    private final Button frenchButton;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * These listeners are created on first use and then reused, with only their model replaced on
     * each rebind.
     */
    private EnglishLanguageListener englishListener;
    private FrenchLanguageListener frenchListener;
    private SaveClickListener saveListener;
    /**
     * All bits start set, so the first pass refreshes everything. The constructor's invalidateAll
     * then narrows this to 128.
     */
    private long dirtyFlags = -1L;

    public LanguageSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }


    /**
     * Dirty bits: 1 whole model, 2 englishSelected, 4 englishSelectedDrawable, 8
     * englishBackgroundColor, 16 frenchSelected, 32 frenchSelectedDrawable, 64
     * frenchBackgroundColor. Bit 128 comes from invalidateAll. An unrecognised id returns false
     * and sets nothing.
     */
    private boolean markDirtyFromField(LanguagePreferenceViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.englishSelected) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        } else if (fieldId == BR.englishSelectedDrawable) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.englishBackgroundColor) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.frenchSelected) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.frenchSelectedDrawable) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.frenchBackgroundColor) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under one lock, so notifications that arrive during this pass
        // stay pending for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int frenchBackgroundColor = 0;
        int englishBackgroundColor = 0;
        Drawable frenchButtonDrawable = null;
        LanguageSelectionBinding.SaveClickListener saveButtonListener = null;
        Drawable englishButtonDrawable = null;
        LanguageSelectionBinding.EnglishLanguageListener englishClickListener = null;
        boolean frenchSelected = false;
        LanguageSelectionBinding.FrenchLanguageListener frenchClickListener = null;
        boolean englishSelected = false;
        LanguagePreferenceViewModel viewModel = this.viewModel;
        // 255 covers bits 1 through 128. Bits 256, 512, 1024 and 2048 are never stored in the
        // field; they are only added to this local copy to carry selection results down to the
        // drawable loading.
        long dirtyFlagsMod = dirtyFlags & 255L;
        if (dirtyFlagsMod != 0L) {
            // 129 = 128 + 1: the listeners are rebuilt only for a new model or a full
            // invalidation. With a null model they stay null, and the buttons' click listeners are
            // cleared below.
            long dirtyFlagsMod2 = 129L & dirtyFlags;
            if (dirtyFlagsMod2 != 0L && viewModel != null) {
                LanguageSelectionBinding.EnglishLanguageListener l = this.englishListener;
                if (l == null) {
                    l = new LanguageSelectionBinding.EnglishLanguageListener();
                    this.englishListener = l;
                }
                englishClickListener = l.setValue(viewModel);
                LanguageSelectionBinding.FrenchLanguageListener l1 = this.frenchListener;
                if (l1 == null) {
                    l1 = new LanguageSelectionBinding.FrenchLanguageListener();
                    this.frenchListener = l1;
                }
                frenchClickListener = l1.setValue(viewModel);

                LanguageSelectionBinding.SaveClickListener l2 = this.saveListener;
                if (l2 == null) {
                    l2 = new SaveClickListener();
                    this.saveListener = l2;
                }
                saveButtonListener = l2.setValue(viewModel);

            }

            // 137 = 128 + 8 + 1. The model value is treated as a colour resource id and resolved
            // against the root view's context, then applied as the English button's text colour.
            long dirtyFlagsMod4 = 137L & dirtyFlags;
            if (dirtyFlagsMod4 != 0L) {
                if (viewModel != null) {
                    englishBackgroundColor = viewModel.getEnglishBackgroundColor();
                } else {
                    englishBackgroundColor = 0;
                }
                englishBackgroundColor = ContextCompat.getColor(this.getRoot().getContext(), englishBackgroundColor);
            }

            // 193 = 128 + 64 + 1: the French counterpart of the English colour step.
            long dirtyFlagsMod3 = 193L & dirtyFlags;
            if (dirtyFlagsMod3 != 0L) {
                if (viewModel != null) {
                    frenchBackgroundColor = viewModel.getFrenchBackgroundColor();
                } else {
                    frenchBackgroundColor = 0;
                }
                frenchBackgroundColor = ContextCompat.getColor(this.getRoot().getContext(), frenchBackgroundColor);
            }

            // 135 = 128 + 4 + 2 + 1, so a change to either the selection or the drawable
            // recomputes the English check mark. The outcome is recorded as bit 2048 when English
            // is selected, or 1024 when it is not.
            long dirtyFlagsMod1 = 135L & dirtyFlags;
            if (dirtyFlagsMod1 != 0L) {
                if (viewModel != null) {
                    englishSelected = viewModel.isEnglishSelected();
                } else {
                    englishSelected = false;
                }

                if (dirtyFlagsMod1 != 0L) {
                    if (englishSelected) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
            }

            // 177 = 128 + 32 + 16 + 1. A selected result adds 512 and an unselected one adds 256.
            // Example: a frenchSelected notification gives flags 16; 16 & 177 is non-zero,
            // isFrenchSelected returns true, and 512 is added so the drawable is loaded below.
            long dirtyFlags4 = 177L & dirtyFlags;

            if (dirtyFlags4 != 0L) {
                if (viewModel != null) {
                    frenchSelected = viewModel.isFrenchSelected();
                }

                if (dirtyFlags4 != 0L) {
                    if (frenchSelected) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            }
        } else {

            englishSelected = false;
            englishClickListener = null;
            frenchClickListener = null;
            saveButtonListener = null;
            frenchBackgroundColor = 0;
            englishBackgroundColor = 0;
        }

        // The drawable is fetched only when the derived selected bit is set. safeUnbox turns a
        // null Integer into 0.
        if ((dirtyFlags & 512L) != 0L) {
            frenchButtonDrawable = ContextCompat.getDrawable(this.getRoot().getContext(),
                    ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getFrenchSelectedDrawable() : null));
        }

        if ((2048L & dirtyFlags) != 0L) {
            englishButtonDrawable = ContextCompat.getDrawable(this.getRoot().getContext(),
                    ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getEnglishSelectedDrawable() : null));
        }

        // The same mask that decided whether French was recomputed also gates the write below, so
        // the drawable is applied only when it was refreshed.
        long dirtyFlags5 = 177L & dirtyFlags;
        // the check mark is only shown on the selected language
        if (dirtyFlags5 == 0L || !frenchSelected) {
            frenchButtonDrawable = null;
        }

        long dirtyFlags6 = 135L & dirtyFlags;
        // The English drawable follows the French rule through mask 135: it is kept only when
        // English is selected, otherwise null is applied.
        Drawable englishRightDrawable = dirtyFlags6 != 0L && englishSelected ? englishButtonDrawable : null;

        long dirtyFlags7 = 129L & dirtyFlags;
        // The save button is inherited from the superclass. All three listeners share mask 129
        // because each depends only on which model is bound.
        if (dirtyFlags7 != 0L) {
            this.saveButton.setOnClickListener(saveButtonListener);
            this.englishButton.setOnClickListener(englishClickListener);
            this.frenchButton.setOnClickListener(frenchClickListener);
        }

        if (dirtyFlags6 != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.englishButton, englishRightDrawable);
        }

        if ((dirtyFlags & 137L) != 0L) {
            this.englishButton.setTextColor(englishBackgroundColor);
        }

        if (dirtyFlags5 != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.frenchButton, frenchButtonDrawable);
        }

        if ((dirtyFlags & 193L) != 0L) {
            this.frenchButton.setTextColor(frenchBackgroundColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone satisfies every mask, so assignment is enough to force a full refresh.
            this.dirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LanguagePreferenceViewModel viewModel) {
        // Registering as local field 0 moves observation to the new model, so later property
        // changes arrive through onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private LanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] map) {
        // The save button and the content-state view, map[3] and map[4], go to the superclass
        // constructor. 1 is the number of observed fields.
        super(bindingComponent, root, 1, (Button) map[3], (ContentStateView) map[4]);
        this.saveButton.setTag(null);
        this.rootLayout = (LinearLayout)map[0];
        this.rootLayout.setTag(null);
        this.englishButton = (Button)map[1];
        this.englishButton.setTag(null);
        this.frenchButton = (Button)map[2];
        this.frenchButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the model registered at index 0 is observed. Other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }

        return this.markDirtyFromField((LanguagePreferenceViewModel)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            this.setViewModel((LanguagePreferenceViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public static class SaveClickListener implements View.OnClickListener {
        private LanguagePreferenceViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Calls the model without a null check because setValue returns this listener only
            // when a model is set.
            this.viewModel.onSaveClick(view);
        }

        public SaveClickListener setValue(LanguagePreferenceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }


    public static class FrenchLanguageListener implements View.OnClickListener {
        private LanguagePreferenceViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Forwards to the model's French handler. It is attached only when setValue received a
            // non-null model.
            this.viewModel.onSelectFrenchLanguageClick(view);
        }


        public FrenchLanguageListener setValue(LanguagePreferenceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    public static class EnglishLanguageListener implements View.OnClickListener {
        private LanguagePreferenceViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Forwards to the model's English handler under the same non-null rule as the other
            // listeners.
            this.viewModel.onSelectEnglishLanguageClick(view);
        }

        public EnglishLanguageListener setValue(LanguagePreferenceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
