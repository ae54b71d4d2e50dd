/*
 * Shows a filterable, sortable list of jobs for picking one cost code. setData and setFilter both
 * call applyFilterAndSort, which sorts the full list in place and rebuilds the visible subset that
 * the row methods read. Row taps return from each view holder through onSelect, which updates the
 * shared selection, reports it to the owner's OnCostCodeSelectAction and redraws every row.
 */
package com.tortavik.lens.settings.costcode.adapter

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.databinding.ListItemCurrentCostCodeLensBinding
import com.tortavik.lens.helpers.models.Job
import com.tortavik.lens.settings.costcode.adapter.CostCodeSelectViewHolder.OnCostCodeClickListener
import com.tortavik.lens.settings.costcode.adapter.CostCodeSorter.CostCodeSortMode
import java.util.Collections
import java.util.LinkedList
import java.util.Locale

class CostCodeSelectAdapter(
        private val mApplication: Application,
        private val mOnCostCodeSelectAction: OnCostCodeSelectAction
        ) :
        RecyclerView.Adapter<CostCodeSelectViewHolder>(),
        OnCostCodeClickListener {
    private var selectedJob: Job? = null
    private var allJobs: MutableList<Job> = ArrayList()
    private var visibleJobs: MutableList<Job> = LinkedList<Job>()
    /**
     * Stored lowercased, so matching ignores case; the empty default keeps every job.
     */
    private var filterText = ""
    private var sortMode: CostCodeSortMode = CostCodeSortMode.NAME

    @Synchronized
    private fun applyFilterAndSort() {
        visibleJobs.clear()

        // Sorts allJobs itself, so the visible list built below takes this order.
        when (sortMode) {
            CostCodeSortMode.RECEIPTS_COUNT -> Collections.sort(allJobs, CostCodeSorter.COUNT_SORTER)
            CostCodeSortMode.NAME -> Collections.sort(allJobs, CostCodeSorter.NAME_SORTER)
        }

        for (job in allJobs) {
            // Substring match on the lowercased name, e.g. filter "ele" keeps "Electrical"; every
            // job needs a non-null name here.
            if (job.name!!.lowercase(Locale.getDefault()).contains(filterText)) {
                visibleJobs.add(job)
            }
        }

        notifyDataSetChanged()
    }

    interface OnCostCodeSelectAction {
        fun onSelect(costCode: Job?)
    }

    /**
     * Tapping the selected job again clears the selection and reports null, while tapping another
     * job replaces it. A null costCode is accepted only while nothing is selected.
     */
    override fun onSelect(costCode: Job?, position: Int) {
        if (selectedJob != null) {
            if (selectedJob!!.id == costCode!!.id) {
                selectedJob = null
                mOnCostCodeSelectAction.onSelect(null)
            } else {
                selectedJob = costCode
                mOnCostCodeSelectAction.onSelect(costCode)
            }
        } else {
            selectedJob = costCode
            mOnCostCodeSelectAction.onSelect(costCode)
        }
        // Full refresh, so the old row's marker disappears and the new one's appears.
        notifyDataSetChanged()
    }

    fun setData(costCodes: Array<Job>) {
        allJobs.clear()
        allJobs.addAll(listOf(*costCodes))
        applyFilterAndSort()
    }

    fun setFilter(text: CharSequence) {
        filterText = text.toString().lowercase(Locale.getDefault())
        applyFilterAndSort()
    }

    override fun onBindViewHolder(holder: CostCodeSelectViewHolder, position: Int) {
        holder.setCostCode(visibleJobs[position], selectedJob)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CostCodeSelectViewHolder {
        val itemBinding = ListItemCurrentCostCodeLensBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return CostCodeSelectViewHolder(itemBinding, mApplication, this)
    }

    override fun getItemCount(): Int {
        return visibleJobs.size
    }

    /**
     * Only stores the selection; rows show it on their next bind, e.g. after setData.
     */
    fun setCurrent(selectedItem: Job?) {
        selectedJob = selectedItem
    }
}
