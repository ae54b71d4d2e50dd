/*
 * Base fragment that lists the categories stored in TortavikLensHelper.settings in a filterable
 * RecyclerView. Once the view is created, it takes the adapter from the subclass, loads any stored
 * categories into it, and then wires the FilterView so each text change calls the adapter's
 * setFilter. Subclasses must assign binding before onViewCreated runs and must provide the
 * adapter.
 */
package com.tortavik.lens.settings.category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortavik.lens.customviews.contentFragment.BaseContentFragment
import com.tortavik.lens.customviews.filterview.FilterView
import com.tortavik.lens.databinding.SelectCategoryLensBinding
import com.tortavik.lens.helpers.TortavikLensHelper

abstract class BaseSelectCategoryFragment : BaseContentFragment() {
    protected lateinit var binding: SelectCategoryLensBinding

    protected lateinit var mAdapter: BaseCategoryFilteredAdapter<*>

    private fun setupRecyclerView() {
        mAdapter = getAdapter()
        binding.list.adapter = mAdapter
        binding.list.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager

        // With no stored list, the adapter is left empty.
        if (TortavikLensHelper.settings.categoriesList != null) {
            mAdapter.setValues(TortavikLensHelper.settings.categoriesList!!.toTypedArray())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView initializes mAdapter, which the filter callback reads, so it runs
        // first.
        setupRecyclerView()
        setupFilterListener()
    }

    private fun setupFilterListener() {
        binding.tagFilter.listener = object : FilterView.FilterListener {
            override fun onFilterChanged(text: CharSequence) {
                mAdapter.setFilter(text)
            }
        }
    }

    protected abstract fun getAdapter(): BaseCategoryFilteredAdapter<*>

    companion object {
        const val CLASS_LITERAL = BaseSelectCategoryFragmentLiterals.classDefault
    }
}
