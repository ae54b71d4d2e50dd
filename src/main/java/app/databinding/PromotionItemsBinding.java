/*
 * Binds a DranotoProductViewModel into five included tile bindings. The view model and each item
 * read from it are observed through numbered registration slots; a whole-object change on a slot
 * sets its dirty bit, and executeBindings re-reads only the items whose masks those bits hit,
 * pushes model, title and content into the matching tile, then runs each tile's pending bindings
 * in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to the
 * five tiles, which setContainedBinding ties to this binding.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.screens.DranotoProductInfoItem;
import app.screens.DranotoProductViewModel;

import com.fendatia.R;
import com.fendatia.BR;

/**
 * Binds one DranotoProductViewModel into five included ActionTile layouts. Each tile shows the
 * item that getItemVM returns for one fixed index, from 0 to 4.
 */
public class PromotionItemsBinding extends TileGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 0 is the root LinearLayout and slots 1 to 5 are the five
        // included dranoto_expandable_text_view layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All five include entries use the same layout name and resource, so the tiles differ only
        // in the slot, and through it the data, they receive.
        sIncludes.setIncludes(0,
            new String[] {"dranoto_expandable_text_view", "dranoto_expandable_text_view", "dranoto_expandable_text_view", "dranoto_expandable_text_view", "dranoto_expandable_text_view"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.dranoto_expandable_text_view, R.layout.dranoto_expandable_text_view, R.layout.dranoto_expandable_text_view, R.layout.dranoto_expandable_text_view, R.layout.dranoto_expandable_text_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PromotionItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, matching the count given to IncludedLayouts; the included layouts
        // come back as their own bindings, cast to ContentTitleBinding below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromotionItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields are declared, one per registration slot 0 to 10 that onFieldChange
        // dispatches on; the tile bindings are passed in slot order 4, 2, 1, 3, 5.
        super(bindingComponent, root, 11
            , (ContentTitleBinding) bindings[4]
            , (ContentTitleBinding) bindings[2]
            , (ContentTitleBinding) bindings[1]
            , (ContentTitleBinding) bindings[3]
            , (ContentTitleBinding) bindings[5]
            );
        // Each tile is registered as a contained binding of this one before the first
        // invalidateAll.
        setContainedBinding(this.tileFirst);
        setContainedBinding(this.tileSecond);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.tileThird);
        setContainedBinding(this.tileFourth);
        setContainedBinding(this.tileFifth);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 is part of every per-tile mask (0x901, 0x904, 0x908, 0xb00, 0xd00), so a
                // full invalidation re-reads all five items from the view model.
                mDirtyFlags = 0x800L;
        }
        // The tiles are invalidated as well so their own views are rewritten when
        // executeBindingsOn runs them.
        tileThird.invalidateAll();
        tileSecond.invalidateAll();
        tileFourth.invalidateAll();
        tileFirst.invalidateAll();
        tileFifth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A tile with work pending counts as pending here even when this binding's own flags are
        // all clear.
        if (tileThird.hasPendingBindings()) {
            return true;
        }
        if (tileSecond.hasPendingBindings()) {
            return true;
        }
        if (tileFourth.hasPendingBindings()) {
            return true;
        }
        if (tileFirst.hasPendingBindings()) {
            return true;
        }
        if (tileFifth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is accepted; other ids return false.
            if (BR.viewModel == variableId) {
                setViewModel((DranotoProductViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DranotoProductViewModel ViewModel) {
        // Registers the new view model on slot 8 before storing it, so a later whole-object change
        // on it sets the same bit 0x100 as this setter.
        updateRegistration(8, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in all five per-tile masks, so a new view model re-reads every item; for
            // example 0x100 & 0x901 = 0x100, which passes the tileSecond test.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each tile gets the same lifecycle owner as this binding.
        tileThird.setLifecycleOwner(lifecycleOwner);
        tileSecond.setLifecycleOwner(lifecycleOwner);
        tileFourth.setLifecycleOwner(lifecycleOwner);
        tileFirst.setLifecycleOwner(lifecycleOwner);
        tileFifth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides both the cast and which dirty bit is set: slots 0, 2, 3, 8, 9
        // and 10 carry the view model or an item, slots 1 and 4 to 7 a tile binding.
        switch (localFieldId) {
            case 0 :
                return onItemVmChanged((DranotoProductInfoItem) object, fieldId);
            case 1 :
                return onItemContentChanged((ContentTitleBinding) object, fieldId);
            case 2 :
                return onItemVmAltChanged((DranotoProductInfoItem) object, fieldId);
            case 3 :
                return onItemVmExtraChanged((DranotoProductInfoItem) object, fieldId);
            case 4 :
                return onItemStateChanged((ContentTitleBinding) object, fieldId);
            case 5 :
                return onItemHeaderChanged((ContentTitleBinding) object, fieldId);
            case 6 :
                return onItemLabelChanged((ContentTitleBinding) object, fieldId);
            case 7 :
                return onItemFlagChanged((ContentTitleBinding) object, fieldId);
            case 8 :
                return onListViewModelChanged((DranotoProductViewModel) object, fieldId);
            case 9 :
                return onItemVmThirdChanged((DranotoProductInfoItem) object, fieldId);
            case 10 :
                return onItemVmLastChanged((DranotoProductInfoItem) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onItemVmChanged(DranotoProductInfoItem ItemVm, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty; a change of a single
        // property returns false and schedules nothing, and the same holds for every handler
        // below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemVmAltChanged(DranotoProductInfoItem ItemVmAlt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemVmExtraChanged(DranotoProductInfoItem ItemVmExtra, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemStateChanged(ContentTitleBinding ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemHeaderChanged(ContentTitleBinding ItemHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemLabelChanged(ContentTitleBinding ItemLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemContentChanged(ContentTitleBinding ItemContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemFlagChanged(ContentTitleBinding ItemFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onListViewModelChanged(DranotoProductViewModel ListViewModel, int fieldId) {
        // A whole-object change on the view model sets the same bit as setViewModel, leading to a
        // re-read of all five items.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemVmThirdChanged(DranotoProductInfoItem ItemVmThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 9, the item at index 0, maps to bit 9 (0x200), which is tested by the
                    // 0xb00 mask for tileThird.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemVmLastChanged(DranotoProductInfoItem ItemVmLast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 10, the item at index 4, maps to bit 10 (0x400), tested by the 0xd00
                    // mask for tileFifth.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one lock, so a notification arriving during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DranotoProductViewModel listViewModel = viewModel;
        DranotoProductInfoItem itemVm = null;
        String itemVmItemTitle = null;
        SpannableStringBuilder itemVmItemContent = null;
        DranotoProductInfoItem itemVmAlt = null;
        String itemVmAltItemTitle = null;
        SpannableStringBuilder itemVmAltItemContent = null;
        DranotoProductInfoItem itemVmExtra = null;
        String itemVmExtraItemTitle = null;
        SpannableStringBuilder itemVmExtraItemContent = null;
        DranotoProductInfoItem itemVmLast = null;
        String itemVmLastItemTitle = null;
        SpannableStringBuilder itemVmLastItemContent = null;
        DranotoProductInfoItem itemVmThird = null;
        String itemVmThirdItemTitle = null;
        SpannableStringBuilder itemVmThirdItemContent = null;

        // 0xf0d is the union of the five per-tile masks, bits 0, 2, 3 and 8 to 11. Bits 1 and 4 to
        // 7, set by the tile slots, fall outside it, so on their own they only lead to the
        // executeBindingsOn calls at the end.
        if (((dirtyFlags & 0xf0dL) != 0)) {


                // Example: a whole-object change on the index-1 item sets 0x1; 0x1 & 0x901 is
                // nonzero, while 0x1 & 0x904, 0x908, 0xb00 and 0xd00 are all 0, so only this block
                // and the tileSecond update run.
                if (((dirtyFlags & 0x901L) != 0)) {

                        if (listViewModel != null) {
                            // read listViewModel.itemVm
                            itemVm = listViewModel.getItemVM(1);
                        }
                    // Registration runs even when the item is null, so slot 0 follows the item
                    // just read and the previously read item no longer reports into it.
                    updateRegistration(0, itemVm);

                        if (itemVm != null) {
                            // read listViewModel.itemVm.itemContent
                            itemVmItemContent = itemVm.getItemContent();
                            // read listViewModel.itemVm.itemTitle
                            itemVmItemTitle = itemVm.getItemTitle();
                        }
                }
                if (((dirtyFlags & 0x904L) != 0)) {

                        if (listViewModel != null) {
                            // read listViewModel.itemVmAlt
                            itemVmAlt = listViewModel.getItemVM(2);
                        }
                    updateRegistration(2, itemVmAlt);

                        if (itemVmAlt != null) {
                            // read listViewModel.itemVmAlt.itemContent
                            itemVmAltItemContent = itemVmAlt.getItemContent();
                            // read listViewModel.itemVmAlt.itemTitle
                            itemVmAltItemTitle = itemVmAlt.getItemTitle();
                        }
                }
                if (((dirtyFlags & 0x908L) != 0)) {

                        if (listViewModel != null) {
                            // read listViewModel.itemVmExtra
                            itemVmExtra = listViewModel.getItemVM(3);
                        }
                    updateRegistration(3, itemVmExtra);

                        if (itemVmExtra != null) {
                            // read listViewModel.itemVmExtra.itemTitle
                            itemVmExtraItemTitle = itemVmExtra.getItemTitle();
                            // read listViewModel.itemVmExtra.itemContent
                            itemVmExtraItemContent = itemVmExtra.getItemContent();
                        }
                }
                // The item at index 0 is observed on slot 9, not slot 1, and ends up in tileThird.
                if (((dirtyFlags & 0xb00L) != 0)) {

                        if (listViewModel != null) {
                            // read listViewModel.itemVmLast
                            itemVmLast = listViewModel.getItemVM(0);
                        }
                    updateRegistration(9, itemVmLast);

                        if (itemVmLast != null) {
                            // read listViewModel.itemVmLast.itemTitle
                            itemVmLastItemTitle = itemVmLast.getItemTitle();
                            // read listViewModel.itemVmLast.itemContent
                            itemVmLastItemContent = itemVmLast.getItemContent();
                        }
                }
                // The item at index 4 is observed on slot 10 and ends up in tileFifth.
                if (((dirtyFlags & 0xd00L) != 0)) {

                        if (listViewModel != null) {
                            // read listViewModel.itemVmThird
                            itemVmThird = listViewModel.getItemVM(4);
                        }
                    updateRegistration(10, itemVmThird);

                        if (itemVmThird != null) {
                            // read listViewModel.itemVmThird.itemContent
                            itemVmThirdItemContent = itemVmThird.getItemContent();
                            // read listViewModel.itemVmThird.itemTitle
                            itemVmThirdItemTitle = itemVmThird.getItemTitle();
                        }
                }
        }
        // Each tile update is guarded by the same mask as the read, so a tile is only touched when
        // its item was re-read; with a null view model or item the tile gets a null model, title
        // and content.
        if (((dirtyFlags & 0x908L) != 0)) {
            // tileFirst shows the item at index 3; tileSecond, tileThird, tileFourth and tileFifth
            // show indexes 1, 0, 2 and 4.
            this.tileFirst.setViewModel(itemVmExtra);
            this.tileFirst.setTitle(itemVmExtraItemTitle);
            this.tileFirst.setContent(itemVmExtraItemContent);
        }
        if (((dirtyFlags & 0x901L) != 0)) {
            this.tileSecond.setViewModel(itemVm);
            this.tileSecond.setTitle(itemVmItemTitle);
            this.tileSecond.setContent(itemVmItemContent);
        }
        if (((dirtyFlags & 0xb00L) != 0)) {
            this.tileThird.setViewModel(itemVmLast);
            this.tileThird.setTitle(itemVmLastItemTitle);
            this.tileThird.setContent(itemVmLastItemContent);
        }
        if (((dirtyFlags & 0x904L) != 0)) {
            this.tileFourth.setViewModel(itemVmAlt);
            this.tileFourth.setTitle(itemVmAltItemTitle);
            this.tileFourth.setContent(itemVmAltItemContent);
        }
        if (((dirtyFlags & 0xd00L) != 0)) {
            this.tileFifth.setViewModel(itemVmThird);
            this.tileFifth.setTitle(itemVmThirdItemTitle);
            this.tileFifth.setContent(itemVmThirdItemContent);
        }
        // Each tile runs its own pending bindings now, so the values set above reach its views in
        // this same pass.
        executeBindingsOn(tileThird);
        executeBindingsOn(tileSecond);
        executeBindingsOn(tileFourth);
        executeBindingsOn(tileFirst);
        executeBindingsOn(tileFifth);
    }
    // dirty flag: bits 0-10 mark changed observed fields, bit 11 forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
