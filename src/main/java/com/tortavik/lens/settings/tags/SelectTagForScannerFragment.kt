/*
 * Lets the user pick tags from the stored core tag list and saves the picks back into the app
 * settings. onViewCreated copies the saved selection into a set, then hands that set and the core
 * tags to the adapter. It also wires the filter text to the adapter. As TagChangeListener, the
 * fragment gets addTag and removeTag calls that change the same set. Only the save menu item
 * writes the set back to settings, while the close icon leaves without saving.
 */
package com.tortavik.lens.settings.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortavik.lens.customviews.contentFragment.BaseContentFragment
import com.tortavik.lens.customviews.contentFragment.BaseContentHolderActivity
import com.tortavik.lens.customviews.filterview.FilterView
import com.tortavik.lens.databinding.SelectAndAddTagsLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.settings.tags.adapter.SelectTagsAdapter
import app.resource.ids.DrawableIds
import app.resource.ids.IdResources
import app.resource.ids.MenuIds

class SelectTagForScannerFragment : BaseContentFragment(), SelectTagsAdapter.TagChangeListener {
    private lateinit var binding: SelectAndAddTagsLensBinding
    /**
     * The adapter is given this same instance. As a HashSet it collapses duplicates and keeps no
     * order, so the saved list comes out in no fixed order.
     */
    private val selectedTags = HashSet<String>()
    private var adapter: SelectTagsAdapter? = null
    /**
     * Set on each add and cleared on any remove, even when the removed tag is a different one.
     */
    private var lastAddedTag: String? = null

    companion object {
        fun create() = SelectTagForScannerFragment()
    }

    private fun onNavigationClicked(view: View) {
        back()
    }

    /**
     * Handle initialization of the toolbar
     */
    private fun setupToolbar() {
        val activity = activity
        // Toolbar setup runs only inside BaseContentHolderActivity; in any other host the toolbar
        // gets no navigation icon, click handler or colors.
        if (activity is BaseContentHolderActivity) {
            activity.setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationIcon(DrawableIds.ic_tortavik_lens_close_shape)
            binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
            ThemeHelper.setSecondaryColorToStatusBar(requireActivity())
            ThemeHelper.setSecondaryColorToMaterialToolbar(requireActivity(), binding.toolbarLayout)
        }
    }

    override fun addTag(tag: String) {
        selectedTags.add(tag)
        lastAddedTag = tag
    }

    override fun removeTag(tag: String) {
        selectedTags.remove(tag)
        lastAddedTag = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from the host or earlier inflations from showing beside the
        // save check item.
        menu.clear()
        inflater.inflate(MenuIds.menu_save_check, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == IdResources.menu_save) {
            // The whole set replaces the stored selection. Saved tags missing from coreTags stay
            // in the set and are saved again.
            TortavikLensHelper.settings.tagsSelected = selectedTags.toList()
            back()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SelectAndAddTagsLensBinding.inflate(inflater, container, false,)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupToolbar()
        // Set the selected tags
        selectedTags.clear()
        TortavikLensHelper.settings.tagsSelected?.forEach { t -> selectedTags.add(t) }
        adapter = SelectTagsAdapter(selectedTags, this, false)
        // If coreTags is null, setValues is skipped and the adapter gets no values here.
        TortavikLensHelper.settings.coreTags?.let {
            adapter?.setValues(it.toTypedArray())
        }
        val layoutManager = LinearLayoutManager(context)
        binding.list.apply {
            adapter = this@SelectTagForScannerFragment.adapter
            setHasFixedSize(true)
            this.layoutManager = layoutManager
        }
        setupFilter()
    }

    /**
     * Handle initialization of the tag filter view
     */
    private fun setupFilter() {
        // Each text change goes straight to the adapter; the filter does not touch the selected
        // set here.
        binding.tagFilter.setListener(object : FilterView.FilterListener {
            override fun onFilterChanged(text: CharSequence) {
                adapter?.setFilter(text)
            }
        })
    }
}
