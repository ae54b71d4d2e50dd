/*
 * Binds one customer project row. It shows the name, shows customerImage only when the row's id
 * equals the provider's current id, and sets style by kind: projects are indented and normal
 * weight, other entries are flush and bold. A click on the container hands this row's project to
 * the OnSelectListener.
 */
package com.tortavik.lens.settings.customers

import android.graphics.Typeface
import android.view.View
import com.tortavik.lens.databinding.ListItemCurrentContactLensBinding
import com.tortavik.lens.helpers.models.CustomerProject

class SelectCustomerViewHolder internal constructor(
    private val binding: ListItemCurrentContactLensBinding,
    onSelectCustomerProject: OnSelectListener,
    currentContactProvider: CurrentContactProvider
) : CustomerViewHolder(binding.root) {

    companion object

    private val selectListener: OnSelectListener = onSelectCustomerProject;
    private val contactProvider: CurrentContactProvider = currentContactProvider;

    interface OnSelectListener {
        fun onSelect(customerProject: CustomerProject?)
    }

    interface CurrentContactProvider {
        fun getCurrentContact(): Int?
    }

    fun setItem(customerProject: CustomerProject) {
        binding.name.text = customerProject.name
        // The provider is asked on every bind, so a full rebind after a selection change moves the
        // marker to the right row.
        if (customerProject.id == contactProvider.getCurrentContact()) {
            binding.customerImage.visibility = View.VISIBLE
        } else {
            binding.customerImage.visibility = View.GONE
        }
        // A null isProject counts as not a project, so such rows get the bold, unindented style.
        if (customerProject.isProject == true) {
            // setPadding takes pixels, so the indent is 40 px whatever the screen density. Both
            // branches set padding and typeface, so each bind fully decides the row's style.
            binding.name.setPadding(40, 0, 0, 0)
            binding.name.setTypeface(Typeface.create(binding.name.typeface, Typeface.NORMAL), Typeface.NORMAL)
        } else {
            binding.name.setPadding(0, 0, 0, 0)
            binding.name.setTypeface(binding.name.typeface, Typeface.BOLD)
        }
        // The lambda captures this row's project, so the listener always receives a non-null value
        // from here.
        binding.container.setOnClickListener { selectListener.onSelect(customerProject) }
    }
}
