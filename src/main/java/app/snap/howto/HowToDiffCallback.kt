/*
 * Uses equality for both the identity and the contents checks, so any unequal category counts as a
 * different item.
 */
package app.snap.howto

import androidx.recyclerview.widget.DiffUtil
import howto.HowToCategory

object HowToDiffCallback : DiffUtil.ItemCallback<HowToCategory>() {
    override fun areItemsTheSame(oldItem: HowToCategory, newItem: HowToCategory) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: HowToCategory, newItem: HowToCategory) =
        oldItem == newItem
}
