/*
 * Shows a single-choice list of sort options and publishes the chosen SortOptionItem through a
 * PublishSubject. Each bound row subscribes to its option's optionItemSelected stream, and an
 * emission runs selectOption. selectOption moves the selected flag from the previous row to the
 * new one, redraws both rows and emits the option. preSelectedItemPosition tracks the selected
 * row, and every bind uses it to set each option's selected flag.
 */
package app.rewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RadioButtonTextBinding
import app.paging.MergeAdapter
import app.screens.SortOptionItem
import app.viewholder.BindingViewHolder
import com.fendatia.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class SortOptionsAdapter(private var sortOptionsItemVMList: List<SortOptionItem>, private var preSelectedItemPosition: Int) : MergeAdapter.BaseAdapter<BindingViewHolder>() {

    /**
     * This is assigned when the preselected row binds or an option is chosen; selectOption reads
     * it whenever the chosen position differs from the stored one.
     */
    private lateinit var preSelectedOptionItemVM: SortOptionItem
    private val selectedOptionSubject = PublishSubject.create<SortOptionItem>()

    /**
     * Subscribers see only the selections made after they subscribe.
     */
    fun getSelectedOptionVM(): PublishSubject<SortOptionItem> = selectedOptionSubject

    private var disposables = CompositeDisposable()
    private val rowDisposables = HashMap<Int, Disposable>()

    private fun selectOption(optionItem: SortOptionItem, position: Int) {
        optionItem.isOptionSelected = true
        // Reselecting the current row leaves its flag set; otherwise, for example going from 0 to
        // 2, option 0 is cleared and rows 0 and 2 are redrawn.
        if (position != preSelectedItemPosition)
            preSelectedOptionItemVM.isOptionSelected = false
        notifyItemChanged(preSelectedItemPosition)
        notifyItemChanged(position)
        preSelectedItemPosition = position
        preSelectedOptionItemVM = optionItem
        selectedOptionSubject.onNext(optionItem)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the composite is disposed, it disposes any subscription added later right away.
        disposables.dispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: RadioButtonTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.offer_sorting_item, parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == preSelectedItemPosition) {
            sortOptionsItemVMList[position].isOptionSelected = true
            preSelectedOptionItemVM = sortOptionsItemVMList[position]
        } else {
            sortOptionsItemVMList[position].isOptionSelected = false
        }
        // Each bind replaces the row's previous subscription; all are released in onDestroy. The option
        // comes from the bound position, but the stored position comes from the emitted value.
        rowDisposables[position]?.let { disposables.remove(it) }
        val rowDisposable = sortOptionsItemVMList[position].optionItemSelected.subscribe { it:Int -> this.onOptionSelected(position,it) }
        rowDisposables[position] = rowDisposable
        disposables.add(rowDisposable)
        holder.bindViewModel(sortOptionsItemVMList[position])
    }

    private fun onOptionSelected(i:Int, pos:Int) {
        val optionItem = sortOptionsItemVMList[i]
        selectOption(optionItem, pos);
    }

    override fun getItemCount() = sortOptionsItemVMList.size

}
