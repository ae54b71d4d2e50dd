/*
 * Edits a category through an options menu. It sets the options-menu flag from
 * ReceiptCategoryFragmentLiterals before building the base view, and fills the menu from
 * menu_save_check. When menu_save is picked, it writes the subclass's updateObject into
 * TortavikLensHelper.settings.category and then calls back(). Subclasses supply only updateObject.
 */
package com.tortavik.lens.settings.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.tortavik.lens.customviews.contentFragment.BaseContentFragment
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.models.Category
import app.resource.ids.IdResources
import app.resource.ids.MenuIds

@StabilityInferred(parameters = 0)
abstract class AbstractCategoryFragment : BaseSelectCategoryFragment() {

    /**
     * A null value makes save skip the settings write but still call back().
     */
    protected abstract val updateObject: Category?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(ReceiptCategoryFragmentLiterals.hasOptionsMenuDefault)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops any items already in the menu, so only menu_save_check's items remain.
        menu.clear()
        inflater.inflate(MenuIds.menu_save_check, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            IdResources.menu_save -> {
                if (updateObject != null) {
                    // The getter is read a second time here, and only a non-null result reaches
                    // the shared setting.
                    TortavikLensHelper.settings.category = updateObject!!
                }
                back()
                return ReceiptCategoryFragmentLiterals.branchDefault
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun hasLeftMenu(): Boolean {
        return ReceiptCategoryFragmentLiterals.hasLeftMenuDefault
    }

    companion object {

        fun putReceipt(fragment: BaseContentFragment) {
            // Overwrites any existing arguments with a new empty Bundle.
            fragment.arguments = Bundle()
        }

        @JvmField
        val defaultLiteralInt: Int = ReceiptCategoryFragmentLiterals.classDefault
    }
}
