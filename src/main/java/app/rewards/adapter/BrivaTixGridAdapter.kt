/*
 * Lays out a list of item view models as a fixed-column grid of square cells. It pads the last row
 * with empty cells so every row is full. setData keeps two copies of the list: a working list that
 * gets sorted and an untouched original that restores the featured order. sortPartners reads the
 * current sort label from the shared PartnersViewModel and reorders the working list. Clicks from
 * each bound DranotoViewModel are forwarded through onDranoToItemClicked, with one subscription
 * tracked per view holder.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CardHeaderBinding
import app.databinding.SimpleViewDataBinding
import app.paging.MergeAdapter
import app.screens.DranotoViewModel
import app.screens.PartnersViewModel
import app.screens.ProductItem
import app.viewholder.BindingViewHolder
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.Dranoto
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class BrivaTixGridAdapter(
    private val columnsCount: Int,
    private val itemDimension: Int,
    private val brivaTixPartnersCommonVM : PartnersViewModel
) : MergeAdapter.BaseAdapter<app.viewholder.BindingViewHolder>() {

    private var data = ArrayList<Any>()
    private var originalData = ArrayList<Any>()
    val onDranoToItemClicked: PublishSubject<Dranoto> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Maps each holder to its current click subscription so a rebind can drop the old one before
     * subscribing to the new item.
     */
    private val itemClickSubscriptions = HashMap<app.viewholder.BindingViewHolder, Disposable>()

    private enum class ViewType {
        ITEM, EMPTY_CELL
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the real data are the padding cells counted by emptyCellCount.
        if (position >= data.size) {
            return ViewType.EMPTY_CELL.ordinal
        }
        return ViewType.ITEM.ordinal
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * A null list becomes an empty one. Both lists are separate copies, so sorting data never
     * reorders originalData.
     */
    fun setData(data: List<Any>?) {
        if (data == null) {
            this.data = ArrayList<Any>()
            originalData = ArrayList<Any>()
        } else {
            this.data = ArrayList(data)
            originalData = ArrayList(data)
        }
        notifyDataSetChanged()
    }

    /**
     * The sort type is matched against the localized label strings. If no label matches, the order
     * stays as it is, but the grid is still refreshed.
     */
    fun sortPartners(){
        val resourcesProvider = AppResources.getResourcesProvider()
        val sortType = brivaTixPartnersCommonVM.getSortType()
        if(sortType == resourcesProvider.getString(R.string.rewards_label_sortBy_featured))
            sortByFeatured()
        else if(sortType == resourcesProvider.getString(R.string.rewards_label_sortBy_aToZ))
            sortAtoZ()
        else if(sortType == resourcesProvider.getString(R.string.rewards_label_sortBy_zToA))
            sortZtoA()
        notifyDataSetChanged()
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.viewholder.BindingViewHolder {
        if (viewType == ViewType.ITEM.ordinal) {
            val binding = DataBindingUtil.inflate<CardHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cash_rewards_partner_horizontal_item,
                parent,
                false
            )
            // Both cell kinds are forced to the same square size, so padding cells fill the last
            // row exactly like items.
            binding.root.layoutParams.height = itemDimension
            binding.root.layoutParams.width = itemDimension

            return app.viewholder.BindingViewHolder(binding)
        }
        val binding = DataBindingUtil.inflate<SimpleViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.cash_rewards_base_grid_empty_cell,
            parent,
            false
        )
        binding.root.layoutParams.height = itemDimension
        binding.root.layoutParams.width = itemDimension

        return app.viewholder.BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: app.viewholder.BindingViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (getItemViewType(position) == ViewType.ITEM.ordinal) {
            val itemVM = data[position]
            // Removing from the CompositeDisposable also disposes the earlier subscription, so a
            // recycled holder does not forward clicks from the item it showed before.
            itemClickSubscriptions.remove(viewHolder)?.let { disposables.remove(it) }
            if (itemVM is DranotoViewModel) {
                val subscription = itemVM.onItemClicked
                    .subscribe { dranoto -> emitDranoToClick(dranoto) }
                disposables.add(subscription)
                itemClickSubscriptions[viewHolder] = subscription
            }
            viewHolder.bindViewModel(itemVM)
        }
    }

    /**
     * For example, with 7 items and 3 columns, 7 % 3 = 1, so 2 empty cells are added; with 6 items
     * none are added. columnsCount must be non-zero or the modulo throws.
     */
    private fun emptyCellCount(): Int {
        var emptyCellCount = data.size % columnsCount
        if (emptyCellCount > 0) {
            emptyCellCount = columnsCount - emptyCellCount
        } else {
            emptyCellCount = 0
        }
        return emptyCellCount
    }

    private fun emitDranoToClick(dranoto: Dranoto) {
        onDranoToItemClicked.onNext(dranoto)
    }

    /**
     * Every element must be a ProductItem or the cast throws. String.compareTo is case-sensitive,
     * so "Zeta" sorts before "alpha".
     */
    private fun compareByNameAsc(a: Any, b: Any): Int {
        return (a as ProductItem).name.toString().compareTo((b as ProductItem).name.toString())
    }

    private fun compareByNameDesc(a: Any, b: Any): Int {
        return (b as ProductItem).name.toString().compareTo((a as ProductItem).name.toString())
    }

    /**
     * These sort methods change data but do not notify the adapter; sortPartners does that
     * afterwards.
     */
    fun sortAtoZ(){
        data.sortWith { a, b ->
                compareByNameAsc(a, b)
        }
    }

    fun sortByFeatured(){
        // Restores the order last passed to setData, using a fresh copy so later sorts leave
        // originalData unchanged.
        data = ArrayList(originalData)
    }

    fun sortZtoA(){
        data.sortWith { a, b ->
                compareByNameDesc(a, b)
        }
    }

    override fun getItemCount(): Int {
        return data.size + emptyCellCount()
    }
}
