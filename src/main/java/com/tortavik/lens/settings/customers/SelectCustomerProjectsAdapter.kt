/*
 * RecyclerView adapter over the filtered customer projects that allows at most one selection. Each
 * holder gets this adapter both as its OnSelectListener and as its CurrentContactProvider. A tap
 * therefore goes from the holder to onSelect, then to the fragment's ContactChangeListener, then
 * to a full rebind in which every row asks getCurrentContact whether to show its marker.
 */
package com.tortavik.lens.settings.customers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortavik.lens.databinding.ListItemCurrentContactLensBinding
import com.tortavik.lens.helpers.models.CustomerProject

internal class SelectCustomerProjectsAdapter(
    mSelectedCustomerProject: CustomerProject?,
    mOnCustomerProjectChange: ContactChangeListener
) : BaseCustomerProjectsFilteredAdapter<SelectCustomerViewHolder>(),
    SelectCustomerViewHolder.OnSelectListener,
    SelectCustomerViewHolder.CurrentContactProvider {

    /**
     * Starts from the caller's selection and afterwards changes only in onSelect.
     */
    private var selectedCustomer: CustomerProject? = mSelectedCustomerProject
    private val listener: ContactChangeListener = mOnCustomerProjectChange

    interface ContactChangeListener {
        fun addContact(contact: CustomerProject)
        fun removeContact(contact: CustomerProject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCustomerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemCurrentContactLensBinding.inflate(inflater, parent, false)
        return SelectCustomerViewHolder(binding, this, this)
    }

    override fun onBindViewHolder(holder: SelectCustomerViewHolder, position: Int) {
        // Bound holders are kept out of the recycle pool.
        holder.setIsRecyclable(false)
        holder.setItem(mFilteredCustomerProject.get(position))
    }

    // Selecting the current item clears the selection; selecting another one replaces it.
    override fun onSelect(customerProject: CustomerProject?) {
        // Matching is by id only. A null customerProject throws at the !! in every branch. When
        // replacing, the listener hears the removal before the addition: with id 3 selected,
        // tapping id 5 calls removeContact(3), then addContact(5).
        if (selectedCustomer == null) {
            selectedCustomer = customerProject
            listener.addContact(customerProject!!)
            notifyDataSetChanged()
        } else if (selectedCustomer!!.id == customerProject!!.id) {
            selectedCustomer = null
            listener.removeContact(customerProject)
            notifyDataSetChanged()
        } else {
            listener.removeContact(selectedCustomer!!)
            selectedCustomer = customerProject
            listener.addContact(customerProject)
            notifyDataSetChanged()
        }
    }

    override fun getCurrentContact(): Int? {
        // Null when nothing is selected, which holders compare against the row id.
        return selectedCustomer?.id
    }
}
