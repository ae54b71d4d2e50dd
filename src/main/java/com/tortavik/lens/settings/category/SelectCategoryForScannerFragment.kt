/*
 * Hosts the category picker for the scanner setting and keeps the choice in two fields, seeded in
 * onCreate from TortavikLensHelper.settings.category. The adapter built by getAdapter starts from
 * those fields. As its CategoryChangeListener, this fragment gets every later selection or removal
 * written back into them. updateObject turns the fields into a Category only while an id is set,
 * so a cleared choice yields null.
 */
package com.tortavik.lens.settings.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resource.ids.DrawableIds
import com.tortavik.lens.customviews.contentFragment.BaseContentHolderActivity
import com.tortavik.lens.databinding.SelectCategoryLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.models.Category

class SelectCategoryForScannerFragment : AbstractCategoryFragment(),
    SelectCategoryAdapter.CategoryChangeListener {

    companion object {
        /**
         * Passes the new fragment to AbstractCategoryFragment.putReceipt before returning it.
         */
        fun create(): SelectCategoryForScannerFragment {
            val fragment = SelectCategoryForScannerFragment()
            AbstractCategoryFragment.putReceipt(fragment)
            return fragment
        }
    }

    private var categoryName: String? = null
    private var categoryId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val category = TortavikLensHelper.settings.category
        // Without a stored category, the id is null and the name is set to a fixed text from the
        // literals object.
        if (category != null) {
            categoryName = category.name
            categoryId = category.id
        } else {
            categoryName = SelectCategoryForScannerFragmentLiterals.`String$arg_0$call_$set_currentCategoryName$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_SelectCategoryForScannerFragment`()
            categoryId = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view returned by super is not used; binding is reassigned to this fragment's
        // own layout, and its root is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SelectCategoryLensBinding.inflate(
            inflater,
            container,
            SelectCategoryForScannerFragmentLiterals.`Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_SelectCategoryForScannerFragment`()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(SelectCategoryForScannerFragmentLiterals.`Boolean$arg_0$call_setHasOptionsMenu$fun_onViewCreated$class_SelectCategoryForScannerFragment`())
        setupToolbar()
    }

    private fun setupToolbar() {
        // Outside a BaseContentHolderActivity, the toolbar, navigation icon and status bar colours
        // are left untouched.
        if (activity is BaseContentHolderActivity) {
            (activity as BaseContentHolderActivity).setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationIcon(DrawableIds.ic_tortavik_lens_close_shape)
            binding.toolbar.setNavigationOnClickListener {
                back()
            }
            ThemeHelper.setSecondaryColorToStatusBar(requireActivity())
            ThemeHelper.setSecondaryColorToMaterialToolbar(requireActivity(), binding.toolbarLayout)
        }
    }

    /**
     * The adapter calls this after a selection. It keeps these fields in step so that a later
     * getAdapter or updateObject sees the new choice.
     */
    override fun addCategory(category: Category) {
        categoryId = category.id
        categoryName = category.name
    }

    override fun removeCategory(category: Category) {
        // Clearing the id is what makes updateObject return null from now on.
        categoryId = null
        categoryName = SelectCategoryForScannerFragmentLiterals.`String$arg_0$call_$set_currentCategoryName$$fun_removeCategory$class_SelectCategoryForScannerFragment`()
    }

    override fun getAdapter(): BaseCategoryFilteredAdapter<*> {
        // The adapter is built from the current fields, so a new adapter reopens with the last
        // choice marked.
        return SelectCategoryAdapter(categoryId, categoryName, this)
    }

    /**
     * A name without an id gives null, so the name alone is never returned.
     */
    override val updateObject: Category?
        get() = if (categoryId != null) Category().apply {
            id = categoryId
            name = categoryName
        } else null
}
