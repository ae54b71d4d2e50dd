/*
 * Holds one FAQ row's question, answer and expand state for data binding. A row click publishes
 * the row's position on faqSelected, where MoreFaqViewModel updates the selection, then tags the
 * click using the question as its name. answerVisibility follows isItemSelected, which the parent
 * view model sets.
 */
package app.faq

import android.text.SpannableStringBuilder
import android.view.View
import analytics.LocationTag
import analytics.tracking.LinkTracker
import app.binding2.HtmlTextUtils
import io.reactivex.subjects.PublishSubject

internal class FaqItemViewModel(
        val position: Int,
        val question: String,
        val answer: String,
        private val accessibilityLabel: String?
) : LinkTracker {

    var isItemSelected = false
    val faqSelected: PublishSubject<Int> = PublishSubject.create()

    @Suppress("UNUSED_PARAMETER")
    fun onFaqQuestionRowClicked(view: View) {
        faqSelected.onNext(position)
        tagLinkClick(object : LocationTag() {
            override val location: String = "faq"

            override val name: String = question
        })
    }

    fun answerVisibility(): Int = if (isItemSelected) View.VISIBLE else View.GONE

    /**
     * The accessibility label is used when present, otherwise the raw answer text.
     */
    fun contentDescription(): String = accessibilityLabel ?: answer

    fun prepareFaqAnswer(answer: String): SpannableStringBuilder = HtmlTextUtils.prepareString(answer)
}
