/*
 * Shows each HowToCategory as a card in a RecyclerView. Submitted lists are diffed through
 * HowToDiffCallback, and each row is inflated from SnapItemHowToBinding. A tap on a card passes
 * that row's category to the onClick lambda given to the constructor.
 */
package app.snap.howto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SnapItemHowToBinding
import howto.HowToCategory

/**
 * Main List Adapter of the HowTo module
 */
class HowToAdapter(private val onClick: (HowToCategory) -> Unit) :
    ListAdapter<HowToCategory, HowToAdapter.HowToViewHolder>(HowToDiffCallback) {

    /**
     * Inner so that bind can reach the adapter's onClick.
     */
    inner class HowToViewHolder(private val binding: SnapItemHowToBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HowToCategory) {
            binding.labelText.setText(item.titleRes)
            binding.cardView.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = SnapItemHowToBinding.inflate(inflater, parent, false)

        return HowToViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HowToViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
