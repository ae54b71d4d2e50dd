/*
 * Lets the user pick one customer project for the scanner and save it to the app settings.
 * onCreate copies the saved customer from TortavikLensHelper.settings into selectedCustomer. The
 * adapter reports each tap back through addContact and removeContact. The save menu item writes
 * the choice back to settings and closes the screen. onCreateView must assign binding before
 * onViewCreated calls setupToolbar, which reads it.
 */
package com.tortavik.lens.settings.customers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.tortavik.lens.R
import com.tortavik.lens.customviews.contentFragment.BaseContentHolderActivity
import com.tortavik.lens.databinding.SelectCustomerProjectLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.models.CustomerProject

internal class SelectCustomerForScannerFragment : BaseSelectCustomerFragment(),
    SelectCustomerProjectsAdapter.ContactChangeListener {

    companion object {
        fun create(): SelectCustomerForScannerFragment {
            val frag = SelectCustomerForScannerFragment()
            val args = Bundle()
            frag.arguments = args
            return frag
        }
    }

    private var selectedCustomer: CustomerProject? = null

    /**
     * The getter builds a new adapter on every read, seeded with whatever selectedCustomer holds
     * at that moment, so each instance keeps its own copy of the selection from then on.
     */
    override val adapter: BaseCustomerProjectsFilteredAdapter<*>
        get() = SelectCustomerProjectsAdapter(selectedCustomer, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only a non-null selection is written, so clearing the selection and saving leaves the
        // previous customer in settings. Every item, including save, still falls through to super.
        if (item.itemId == R.id.menu_save) {
            selectedCustomer?.let {
                TortavikLensHelper.settings.customer = it
            }
            back()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupToolbar reads binding.toolbar and binding.toolbarLayout later, so binding has to be
        // assigned here first.
        binding = SelectCustomerProjectLensBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupToolbar() {
        // The action bar, close icon and secondary colours are set only inside
        // BaseContentHolderActivity. In any other host the toolbar is left as inflated.
        if (activity is BaseContentHolderActivity) {
            (activity as BaseContentHolderActivity).setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationIcon(R.drawable.ic_tortavik_lens_close_shape)
            binding.toolbar.setNavigationOnClickListener { back() }
            ThemeHelper.setSecondaryColorToStatusBar(requireActivity())
            ThemeHelper.setSecondaryColorToMaterialToolbar(
                requireActivity(), binding.toolbarLayout
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view and adapter exist, so the adapter built afterwards starts with
        // the saved customer marked. With no saved customer, selectedCustomer stays null.
        if (TortavikLensHelper.settings.customer != null) {
            selectedCustomer = TortavikLensHelper.settings.customer
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by the host or other fragments, so only the save check
        // item is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_save_check, menu)
    }

    override fun addContact(customerProject: CustomerProject) {
        selectedCustomer = customerProject
    }

    /**
     * The argument is ignored, because with a single selection removing any contact means having
     * none.
     */
    override fun removeContact(customerProject: CustomerProject) {
        selectedCustomer = null
    }

}
