/*
 * Shows the stored cost codes in a filterable list so the user can pick one, then saves that
 * choice. The starting choice comes from the "cost_code" argument, read in onCreate. It is passed
 * to the adapter when the list is built in onViewCreated. The adapter's onSelect callback updates
 * the choice while the user taps. Nothing is saved until the save menu item runs saveAndClose.
 * That method notifies the listener, saves the choice to settings and leaves the screen.
 */
package com.tortavik.lens.settings.costcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortavik.lens.R
import com.tortavik.lens.customviews.contentFragment.BaseContentFragment
import com.tortavik.lens.customviews.contentFragment.BaseContentHolderActivity
import com.tortavik.lens.customviews.filterview.FilterView
import com.tortavik.lens.databinding.SelectForCostCodesLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.models.Job
import com.tortavik.lens.settings.costcode.adapter.CostCodeSelectAdapter

class SelectCostCodeFragment : BaseContentFragment(), CostCodeSelectAdapter.OnCostCodeSelectAction {

    private lateinit var binding: SelectForCostCodesLensBinding

    private var adapter: CostCodeSelectAdapter? = null
    private var selectedCostCode: Job? = null
    private var listener: CostCodeSelectionListener? = null

    /**
     * Runs on every onStart, so the list is reloaded from settings each time the fragment becomes
     * visible. If the settings list is null, the adapter keeps whatever data it already had.
     */
    private fun populateCostCodes() {

        val items = TortavikLensHelper.settings.costCodes

        if (items != null) {
            adapter?.setData(items.toTypedArray<Job>())
        }
    }

    /**
     * The listener gets the selection even when it is null. Settings are written only for a
     * non-null selection, so an empty choice leaves the stored cost code as it was.
     */
    private fun saveAndClose() {

        if (listener != null) {
            listener!!.onCostCodeSelected(selectedCostCode)
        }

        selectedCostCode?.let { TortavikLensHelper.settings.costCode = it }

        back()
    }

    /**
     * With no application the method returns early and the adapter stays null.
     */
    private fun setUpRecyclerView() {

        if (application == null) return

        adapter = CostCodeSelectAdapter(application!!, this)

        // Marks the code that arrived in the arguments as the current one.
        adapter?.setCurrent(selectedCostCode)

        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)

        val manager: LinearLayoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = manager
    }

    /**
     * The filter callback uses the adapter created in setUpRecyclerView, which is why
     * onViewCreated calls this method after that one.
     */
    private fun setUpFilter() {

        binding.filterView.setListener(object : FilterView.FilterListener {
            override fun onFilterChanged(filter: CharSequence) {
                adapter!!.setFilter(filter)
            }
        })

        binding.filterView.setHint(getString(R.string.tortavik_lens_hint_filter_list_by_cost_code_name))
    }

    private fun setUpToolbar() {

        // The toolbar and themed colours are set up only when the host activity is a
        // BaseContentHolderActivity.
        if (activity !is BaseContentHolderActivity) return

        val host: BaseContentHolderActivity = activity as BaseContentHolderActivity

        host.setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationIcon(R.drawable.ic_tortavik_lens_close_shape)
        // The close icon leaves the screen without saving.
        binding.toolbar.setNavigationOnClickListener { back() }

        ThemeHelper.setSecondaryColorToStatusBar(requireActivity())
        ThemeHelper.setSecondaryColorToMaterialToolbar(requireActivity(), binding.toolbarLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // A missing argument, or a value that is not a Job, leaves the selection null.
        val value = if (null != args) args.getSerializable("cost_code") else null
        val item = if ((value is Job)) value as Job else null

        selectedCostCode = item
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = SelectForCostCodesLensBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu so that only the save check item is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_save_check, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.menu_save) {
            saveAndClose()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        populateCostCodes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        setUpToolbar()
        setUpRecyclerView()
        setUpFilter()
    }

    /**
     * Records the tap only; saving waits for the save item.
     */
    override fun onSelect(costCode: Job?) {
        selectedCostCode = costCode
    }

    companion object Factory {

        fun create(item: Job?): SelectCostCodeFragment {

            val fragment = SelectCostCodeFragment()
            val args = Bundle()

            // Arguments are attached only for a non-null item, so create(null) gives a fragment
            // with no arguments.
            if (item != null) {
                args.putSerializable("cost_code", item)
                fragment.setArguments(args)
            }

            return fragment
        }
    }
}
