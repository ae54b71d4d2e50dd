/*
 * Binds an ErrorDialogModel to a scrollable layout with an icon, a title and two buttons, and
 * refreshes only the views whose model properties changed. The views are handed to the superclass.
 * setViewModel registers the model as observed field 0, and markDirtyFromField turns each property
 * notification into a dirty bit. executeBindings snapshots and clears those bits, calls the
 * matching getters, then writes to the views. The model's right-button text, visibility and
 * handler drive firstButton; its left-button ones drive secondButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.ui.dialog.ErrorDialogModel;

public class ScrollableButtonsViewBindingImpl extends ScrollButtonsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIds;
  static {
      // No included layouts and no lookup by ID: mapBindings locates all five views through their
      // binding tags.
      includedLayouts = null;
      viewIds = null;

  }

  /**
   * All bits start set so the views count as stale until the first pass. The constructor's
   * invalidateAll then sets this to 256.
   */
  private long dirtyFlags = -1L;

    /**
     * Each listener is created once and reused across rebinds, with only its model swapped.
     */
    private ScrollLeftButtonListener leftListener;
    private ScrollRightButtonListener rightListener;

    public ScrollableButtonsViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 5 views are mapped, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    /**
     * Bits: 1 any property (id 0), 2 iconResId, 4 iconVisibility, 8 text, 16 leftButtonText, 32
     * leftButtonVisibility, 64 rightButtonText, 128 rightButtonVisibility. Returns true only for
     * these ids, which tells the framework to rebind.
     */
    private boolean markDirtyFromField(ErrorDialogModel field, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }

            return true;
        }
        // iconResId
        if (fieldID == 86) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }

            return true;
        }
        // iconVisibility
        if (fieldID == 87) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4L;
            }

            return true;
        }
        // text
        if (fieldID == 186) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8L;
            }

            return true;
        }
        // leftButtonText
        if (fieldID == 107) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 16L;
            }

            return true;
        }
        // leftButtonVisibility
        if (fieldID == 108) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 32L;
            }

            return true;
        }
        // rightButtonText
        if (fieldID == 169) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 64L;
            }

            return true;
        }
        // rightButtonVisibility
        if (fieldID == 170) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 128L;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String rightButtonText;
        long dirtyFlags;
        // Taking and zeroing the flags under one lock keeps any notification that arrives mid-pass
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int rightButtonVisibility = 0;
        ScrollLeftButtonListener leftButtonListener;
        String leftButtonText;
        int leftButtonVisibility;
        String text;
        int iconResId;
        int iconVisibility;
        ScrollRightButtonListener rightButtonListener;
        ErrorDialogModel model = this.viewModel;

        // 511 spans bits 1 through 256. If none is set, the model is not read and all values keep
        // their defaults.
        long dirtyFlagsMod = dirtyFlags & 511L;
        if (dirtyFlagsMod != 0L) {
            iconResId = 0;
            leftButtonVisibility = 0;
            text = null;
            iconVisibility = 0;
            rightButtonText = null;
            leftButtonText = null;
            // Masks are 256 + 1 + the property bit. For example, 385 = 256 + 128 + 1 for the right
            // button's visibility. With a null model, every value stays 0 or null.
            if ((259L & dirtyFlags) != 0L && model != null) {
                iconResId = model.getIconResId();
            }

            if ((289L & dirtyFlags) != 0L && model != null) {
                leftButtonVisibility = model.getLeftButtonVisibility();
            }

            if ((265L & dirtyFlags) != 0L && model != null) {
                text = model.getText();
            }

            if ((321L & dirtyFlags) != 0L && model != null) {
                rightButtonText = model.getRightButtonText();
            }

            if ((261L & dirtyFlags) != 0L && model != null) {
                iconVisibility = model.getIconVisibility();
            }

            if ((273L & dirtyFlags) != 0L && model != null) {
                leftButtonText = model.getLeftButtonText();
            }

            if ((385L & dirtyFlags) != 0L && model != null) {
                rightButtonVisibility = model.getRightButtonVisibility();
            }

            // 257 = 256 + 1: listeners change only when the model object is replaced or everything
            // is invalidated. With a null model, both click listeners are cleared.
            if ((257L & dirtyFlags) != 0L && model != null) {
                ScrollRightButtonListener rightListener = this.rightListener;
                if (rightListener == null) {
                    rightListener = new ScrollRightButtonListener();
                    this.rightListener = rightListener;
                }

                rightButtonListener = rightListener.setValue(model);
                ScrollLeftButtonListener leftListener = this.leftListener;
                if (leftListener == null) {
                    leftListener = new ScrollLeftButtonListener();
                    this.leftListener = leftListener;
                }

                leftButtonListener = leftListener.setValue(model);
            } else {
                rightButtonListener = null;
                leftButtonListener = null;
            }
        } else {
            rightButtonVisibility = 0;
            leftButtonVisibility = 0;
            iconResId = 0;
            iconVisibility = 0;
            rightButtonListener = null;
            leftButtonListener = null;
            rightButtonText = null;
            leftButtonText = null;
            text = null;
        }

        // The right-button listener, text and visibility all go to firstButton, while the
        // left-button ones go to secondButton.
        if ((dirtyFlags & 257L) != 0L) {
            this.firstButton.setOnClickListener(rightButtonListener);
            this.secondButton.setOnClickListener(leftButtonListener);
        }

        if ((dirtyFlags & 321L) != 0L) {
            TextViewBindingAdapter.setText(firstButton, rightButtonText);
        }

        if ((dirtyFlags & 385L) != 0L) {
            firstButton.setVisibility(rightButtonVisibility);
        }

        if ((dirtyFlags & 273L) != 0L) {
            TextViewBindingAdapter.setText(secondButton, leftButtonText);
        }

        if ((dirtyFlags & 289L) != 0L) {
            secondButton.setVisibility(leftButtonVisibility);
        }

        // The icon and title writes use the same masks as their reads, so they run only when those
        // values were recomputed.
        if ((dirtyFlags & 259L) != 0L) {
            ViewBindingAdapters.setImageViewResource(iconImage, iconResId);
        }

        if ((dirtyFlags & 261L) != 0L) {
            iconImage.setVisibility(iconVisibility);
        }

        if ((dirtyFlags & 265L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, text);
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
            // Bit 256 appears in every mask, so setting it alone forces a full refresh.
            this.dirtyFlags = 256L;
        }

        requestRebind();
    }

    public void setViewModel(@Nullable ErrorDialogModel viewModel) {
        // Registering as local field 0 drops observation of any previous model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        // Notifies under variable id 202, the same id that setVariable accepts.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    private ScrollableButtonsViewBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] views) {

          // The five mapped views go to the superclass in this order: views[4], views[3], the
          // icon, the title, and the root scroll view. 1 is the observed-field count.
          super(bindingComponent, root, 1, (Button) views[4], (Button) views[3],
                  (ImageView) views[1], (TextView) views[2], (NestedScrollView) views[0]);


          // Clearing the tags removes the markers each view carried for mapBindings.
          this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.scrollView.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the model at local field 0 is observed. Any other id returns false.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.markDirtyFromField((ErrorDialogModel)object, fieldId);
        }
    }
    @Override
    public boolean setVariable(int  variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 202 is applied. Any other variable returns false.
        if (202 == variableId) {
            this.setViewModel((ErrorDialogModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public static class ScrollLeftButtonListener implements View.OnClickListener {
        private ErrorDialogModel viewModel;

        @Override
        public void onClick(View view) {
            // No null check: setValue hands this listener out only for a non-null model.
            this.viewModel.onLeftButtonClick(view);
        }

        public ScrollLeftButtonListener setValue(ErrorDialogModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    public static class ScrollRightButtonListener implements View.OnClickListener {
        private ErrorDialogModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onRightButtonClick(view);
        }

        public ScrollRightButtonListener setValue(ErrorDialogModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
