/*
 * Shows a list of strings as rows of the error-check item layout in a RecyclerView. Callers pass
 * new lists through ListAdapter's submitList, StringDiffCallback decides which rows changed, and
 * onBindViewHolder writes each string into its row.
 */
package app.snap.receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SnapErrorCheckItemBinding

class SnapTextAdapter: ListAdapter<String, SnapTextAdapter.SnapTextViewHolder>(StringDiffCallback) {
    override fun onBindViewHolder(holder: SnapTextViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnapTextViewHolder {
        // Passing parent with false applies the parent's layout params; RecyclerView attaches the
        // row view itself.
        val binding = SnapErrorCheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SnapTextViewHolder(binding)
    }

    inner class SnapTextViewHolder(private val binding: SnapErrorCheckItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.messageText.setText(item)
        }
    }
}
