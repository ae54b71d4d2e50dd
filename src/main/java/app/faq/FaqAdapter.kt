/*
 * Displays the FAQ rows held in MoreFaqViewModel.faqItemVMList, binding each row's
 * FaqItemViewModel into a data-bound view holder. It listens to the view model's faqSelected
 * positions and redraws each emitted row, so its owner must call onDestroy to drop that
 * subscription.
 */
package app.faq

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreFaqItemRowBinding
import app.viewholder.BindingViewHolder
import com.fendatia.R
import io.reactivex.disposables.Disposable

internal class FaqAdapter(private val moreFaqVM: MoreFaqViewModel) : RecyclerView.Adapter<BindingViewHolder>() {

    private var faqSubscription: Disposable? = null

    init {
        // Each emitted position is a row whose selection flag changed; switching rows in selectFaq
        // emits twice, once to close the old row and once to open the new one.
        faqSubscription = moreFaqVM.faqSelected.subscribe { position -> setAnswerCollapsed(position) }
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        val itemViewModel = moreFaqVM.faqItemVMList[position]
        viewHolder.bindViewModel(itemViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<MoreFaqItemRowBinding>(
                inflater, R.layout.more_faq_item_row, parent, false)

        // Lets links inside the title text respond to taps.
        binding.mTitleText.movementMethod = LinkMovementMethod.getInstance()

        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = moreFaqVM.faqItemVMList.size

    fun onDestroy() {
        faqSubscription?.dispose()
    }

    fun setAnswerCollapsed(index: Int) {
        // Rebinding the row makes answerVisibility pick up the new isItemSelected value.
        notifyItemChanged(index)
    }
}
