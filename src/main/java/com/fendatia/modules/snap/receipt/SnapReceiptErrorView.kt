/*
 * Shows a snap error by filling an inflated layout from the fields of a SnapErrorType. Callers
 * register a SnapResultActions listener, then call onError, which makes the view visible and
 * rebinds every child and click handler for that error and layout.
 */
package com.fendatia.modules.snap.receipt

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.SnapReceiptErrorViewBinding
import app.snap.receipt.SnapResultActions
import app.snap.receipt.SnapResultLayout
import app.snap.receipt.SnapTextAdapter
import com.fendatia.modules.snap.data.SnapErrorType
import com.fendatia.modules.snap.faq.SnapFaqActivity

/**
 * The error screen of a snap: the error type's image, title, body and primary button. The full
 * form (scan screen) has the button and a close icon; the mini form (receipt details) shows the
 * history body and neither.
 */
class SnapReceiptErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = SnapReceiptErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until registerEventsListener is called. Until then, the FAQ link opens the FAQ
     * screen itself.
     */
    private var listener: SnapResultActions? = null

    fun registerEventsListener(listener: SnapResultActions) {
        this.listener = listener
    }

    fun onError(errorType: SnapErrorType, layout: SnapResultLayout = SnapResultLayout.FULL, offerId: Int = 0) {
        val full = layout == SnapResultLayout.FULL
        isVisible = true
        binding.errorIcon.setImageResource(errorType.drawableRes)
        binding.titleText.setText(errorType.titleRes)
        // The full form always uses subtitleRes. The mini form uses historySubtitleRes and falls
        // back to subtitleRes when that is null.
        binding.messageText.setText(if (full) errorType.subtitleRes else errorType.historySubtitleRes ?: errorType.subtitleRes)
        binding.messageText.gravity = errorType.bodyGravity
        binding.itemsList.isVisible = errorType.withChecklist
        binding.itemsList.adapter = SnapTextAdapter()
        binding.actionText.isVisible = errorType.withFaq
        binding.actionText.setOnClickListener {
            // When no listener is registered, the FAQ activity is started directly from this
            // view's context.
            listener?.onViewSnapFaqClick() ?: context.startActivity(SnapFaqActivity.getStartIntent(context))
        }
        binding.retryButton.isVisible = full
        binding.retryButton.setText(errorType.buttonTextRes)
        // The view's context must be an Activity, or this cast throws on click. offerId is 0
        // unless the caller passes one.
        binding.retryButton.setOnClickListener { errorType.buttonAction(context as Activity, offerId) }
        binding.closeIcon.isVisible = full
        // Closing finishes the hosting activity rather than only hiding this view.
        binding.closeIcon.setOnClickListener { (context as Activity).finish() }
    }
}
