/*
 * When the view is created, this fragment connects the subclass's adapter to the list with a
 * linear layout and loads the customers into it. It then hooks the filter view so that typed text
 * re-filters the adapter. setupUI must run before bindFilterView, because the filter callback uses
 * mAdapter.
 */
package com.tortavik.lens.settings.customers

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.ids.AppStrings
import com.tortavik.lens.customviews.contentFragment.BaseContentFragment
import com.tortavik.lens.customviews.filterview.FilterView
import com.tortavik.lens.databinding.SelectCustomerProjectLensBinding
import com.tortavik.lens.helpers.TortavikLensHelper

/**
 * Subclasses supply the adapter. The list is filled from TortavikLensHelper.settings.customers when
 * the view is created.
 */
abstract class BaseSelectCustomerFragment : BaseContentFragment() {
    /**
     * This class reads binding but never assigns it, so it must be set before onViewCreated, or
     * setupUI throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: SelectCustomerProjectLensBinding
    protected lateinit var mAdapter: BaseCustomerProjectsFilteredAdapter<*>

    private fun bindFilterView() {
        binding.tagFilter.hint = getString(AppStrings.tortavik_lens_hint_filter_list_by_customer_name)
        binding.tagFilter.setListener(object : FilterView.FilterListener {
            override fun onFilterChanged(text: CharSequence) {
                mAdapter.setFilter(text)
            }
        })
    }

    private fun setupUI() {
        // The abstract property is read once, so the RecyclerView and the filter callback share
        // one adapter instance.
        mAdapter = adapter
        binding.list.adapter = mAdapter

        // Passes true, telling RecyclerView that adapter content changes do not change its own
        // size.
        binding.list.setHasFixedSize(BaseSelectCustomerFragmentLiterals.boolArg0SetHasFixedSize())

        val layoutManager = LinearLayoutManager(context)

        binding.list.layoutManager = layoutManager

        val customers = TortavikLensHelper.settings.customers
        // With null customers the adapter stays empty and reports zero items.
        if (customers != null) {
            mAdapter.setValues(customers)
        }
    }

    protected abstract val adapter: BaseCustomerProjectsFilteredAdapter<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        bindFilterView()
    }

    companion object {
        @JvmField
        val listLiteralInt = BaseSelectCustomerFragmentLiterals.classInt()
    }
}
