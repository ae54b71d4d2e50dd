/*
 * Builds the fixed list of six FAQ entries, each pairing a question string with its reply string.
 * Positions 0 to 5 follow list order and are the keys FaqPresenter compares to choose which entry
 * to expand.
 */
package app.snap.faq

import com.fendatia.R
import com.fendatia.modules.snap.data.SnapFaqItem

fun getSnapFaqItems(): List<SnapFaqItem> = listOf(
        SnapFaqItem(0, R.string.snap_faq_question_1, R.string.snap_faq_reply_1, null),
        SnapFaqItem(1, R.string.snap_faq_question_2, R.string.snap_faq_reply_2, null),
        SnapFaqItem(2, R.string.snap_faq_question_3, R.string.snap_faq_reply_3, null),
        SnapFaqItem(3, R.string.snap_faq_question_4, R.string.snap_faq_reply_4, null),
        SnapFaqItem(4, R.string.snap_faq_question_5, R.string.snap_faq_reply_5, null),
        SnapFaqItem(5, R.string.snap_faq_question_6, R.string.snap_faq_reply_6, null)
)
