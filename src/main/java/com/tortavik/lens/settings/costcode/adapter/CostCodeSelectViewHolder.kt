/*
 * Binds one job to a list row, showing its formatted text and marking it when it matches the
 * current selection by id, and forwards row taps to the listener with the bound job.
 */
package com.tortavik.lens.settings.costcode.adapter

import android.app.Application
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.databinding.ListItemCurrentCostCodeLensBinding
import com.tortavik.lens.helpers.models.Job

class CostCodeSelectViewHolder(
    private val binding: ListItemCurrentCostCodeLensBinding,
    application: Application,
    private val onSelectCostCode: CostCodeSelectViewHolder.OnCostCodeClickListener
    ): RecyclerView.ViewHolder(binding.root) {

    private val context: Context = application
    private var costCode: Job? = null

    interface OnCostCodeClickListener {
        fun onSelect(costCode: Job?, position: Int)
    }

    fun setCostCode(item: Job?, mCurrentCostCode: Job?) {
        costCode = item;
        if (costCode != null) {
            // The marker shows only when a selection exists and its id equals this job's id;
            // otherwise it is hidden.
            if (mCurrentCostCode == null) {
                binding.costCodeImage.visibility = View.GONE
            } else if (costCode!!.id == mCurrentCostCode.id) {
                binding.costCodeImage.visibility = View.VISIBLE
            } else {
                binding.costCodeImage.visibility = View.GONE
            }
            binding.name.text = costCode!!.getJobFormat()
        }

        // The listener keeps the job that was bound at this moment
        costCode?.apply {
            binding.container.setOnClickListener {
                // Inside apply, this is the bound job; the position is read when the tap happens.
                onSelectCostCode.onSelect(this, adapterPosition)
            }
        }
    }
}
