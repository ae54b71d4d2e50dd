/*
 * Shows a form for free-text notes and an external ID, with each field visible only when its
 * preference flag is on, and stores what the user typed in the shared TortavikLensHelper.settings.
 * onCreateView builds the preferences and the view binding. onViewCreated then uses both to choose
 * which fields and which toolbar title to show, and wires the save button. The bottom button and
 * the menu save item both lead to saveAndExit, which stores any non-empty entries, hides the
 * keyboard and closes the screen through back().
 */
package com.tortavik.lens.settings.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.resource.ids.AppStrings
import app.resource.ids.DrawableIds
import app.resource.ids.IdResources
import app.resource.ids.MenuIds
import com.tortavik.lens.customviews.contentFragment.BaseContentHolderActivity
import com.tortavik.lens.customviews.contentFragment.ContentFragment
import com.tortavik.lens.databinding.NotesLensBinding
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.KeyboardHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.preferences.AppPreferences

class NotesFragment : ContentFragment() {

    private lateinit var binding: NotesLensBinding
    /**
     * Assigned only when a context exists in onCreateView, and read only inside setUpViews'
     * context guard.
     */
    private lateinit var preferences: AppPreferences

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        context?.let { preferences = AppPreferences(it) }

        binding = NotesLensBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setUpViews()
        setUpSaveButton()
    }

    /**
     * Set up views
     */
    private fun setUpViews() {
        context?.let {
            // Counts how many extra data fields are shown
            var option = 0

            if (preferences.collectNotes) {
                option += 1
                binding.edtTextNotesLyt.visibility = View.VISIBLE
                // Each visible field overwrites the toolbar title, so the last applicable call
                // wins: with only the external ID on, its title shows; with neither on, the
                // toolbar is never set up.
                setUpToolbar(AppStrings.tortavik_lens_notes)
            } else {
                binding.edtTextNotesLyt.visibility = View.GONE
            }

            if (preferences.collectExternalId) {
                option += 1
                binding.edtExternalIdLyt.visibility = View.VISIBLE
                setUpToolbar(AppStrings.tortavik_lens_external_id)
            } else {
                binding.edtExternalIdLyt.visibility = View.GONE
            }

            // Example: both flags on gives option 2, so the notes and external-ID titles are
            // replaced by the combined extra-data title.
            if (option > 1) {
                setUpToolbar(AppStrings.tortavik_lens_add_extra_data_scanner)
            }
        }
    }

    /**
     * set up toolbar
     */
    private fun setUpToolbar(title: Int) {
        // Outside a BaseContentHolderActivity host, the toolbar gets no action-bar role, close
        // icon, title or colours.
        if (activity is BaseContentHolderActivity) {
            (activity as BaseContentHolderActivity).setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationIcon(DrawableIds.ic_tortavik_lens_close_shape)
            binding.toolbar.setNavigationOnClickListener { back() }

            binding.toolbar.setTitle(title)
            ThemeHelper.setSecondaryColorToStatusBar(requireActivity())
            ThemeHelper.setSecondaryColorToMaterialToolbar(requireActivity(), binding.toolbarLayout)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops menu items added elsewhere, so only the save-check menu is shown.
        menu.clear()
        inflater.inflate(MenuIds.menu_save_check, menu)
    }

    /**
     * Sets up the save button
     */
    private fun setUpSaveButton() {
        binding.btnExtraData.setOnClickListener { saveAndExit() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == IdResources.menu_save) {
            saveAndExit()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveAndExit() {
        // An empty field leaves the stored value as it was, so clearing a field does not erase
        // earlier saved text.
        if (binding.edtTextNotes.text?.isNotEmpty() == true) {
            TortavikLensHelper.settings.notes = binding.edtTextNotes.text.toString()
        }
        if (binding.edtExternalId.text?.isNotEmpty() == true) {
            TortavikLensHelper.settings.externalId = binding.edtExternalId.text.toString()
        }
        KeyboardHelper.hideKeyboard(activity)
        back()
    }

    companion object {

        /**
         * Sets an empty arguments bundle; the fragment reads everything else from preferences.
         */
        fun create(): NotesFragment {
            val fragment = NotesFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
