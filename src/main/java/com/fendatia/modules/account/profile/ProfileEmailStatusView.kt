/*
 * A row that shows a profile's email verification state as an icon, a message and an optional
 * action text. setEmailStatus sets what is shown for a status. setEmailStatusAction attaches the
 * click handler for primaryText from the view model's status. The two calls are independent, so
 * they need the same status for the text and its action to agree.
 */
package com.fendatia.modules.account.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ConstraintImageTextBinding
import app.profile.EmailStatus
import app.profile.ProfileInformationViewModel
import app.profile.ProfileViewModel
import com.fendatia.R

class ProfileEmailStatusView : ConstraintLayout {

    /**
     * Inflated and attached during construction, after the superclass constructor has supplied
     * context, so every constructor ends with the layout in place.
     */
    private val binding: ConstraintImageTextBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.profile_email_status,
        this,
        true
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A null status falls to the else branch and leaves every view as it was.
     */
    fun setEmailStatus(emailStatus: EmailStatus?) {
        if (emailStatus != null) binding.constraintRoot.visibility = View.VISIBLE
        when (emailStatus) {
            // Only status with no action text. primaryText is hidden so no text from an earlier
            // status is left on screen.
            EmailStatus.VERIFIED -> {
                binding.iconImage.setImageResource(R.drawable.email_verified)
                binding.secondaryText.visibility = View.VISIBLE
                binding.secondaryText.setText(R.string.email_address_verified)
                binding.primaryText.visibility = View.GONE
            }
            EmailStatus.PENDING -> {
                binding.iconImage.setImageResource(R.drawable.email_pending)
                binding.secondaryText.visibility = View.VISIBLE
                binding.secondaryText.setText(R.string.email_address_pending_verification)
                binding.primaryText.visibility = View.VISIBLE
                binding.primaryText.setText(R.string.email_address_resend_verification_email)
            }

            EmailStatus.INVALID -> {
                binding.iconImage.setImageResource(R.drawable.email_invalid)
                binding.secondaryText.visibility = View.VISIBLE
                binding.secondaryText.setText(R.string.email_address_invalid)
                binding.primaryText.visibility = View.VISIBLE
                binding.primaryText.setText(R.string.email_address_update_and_verify)
            }

            // Uses the pending icon, but the action text points to guidance rather than a resend.
            EmailStatus.DUPLICATE -> {
                binding.iconImage.setImageResource(R.drawable.email_pending)
                binding.secondaryText.visibility = View.VISIBLE
                binding.secondaryText.setText(R.string.email_address_duplicate)
                binding.primaryText.visibility = View.VISIBLE
                binding.primaryText.setText(R.string.email_address_what_you_can_do)
            }

            EmailStatus.NOT_VERIFIED -> {
                binding.iconImage.setImageResource(R.drawable.email_pending)
                binding.secondaryText.visibility = View.VISIBLE
                binding.secondaryText.setText(R.string.email_address_verify_your_email_address)
                binding.primaryText.visibility = View.VISIBLE
                binding.primaryText.setText(R.string.email_address_send_verification_email)
            }

            // Only branch that hides secondaryText itself, which leaves the action text beside the
            // invalid icon.
            EmailStatus.MISSING_EMAIL -> {
                binding.iconImage.setImageResource(R.drawable.email_invalid)
                binding.secondaryText.visibility = View.GONE
                binding.primaryText.visibility = View.VISIBLE
                binding.primaryText.setText(R.string.email_address_update_and_verify)
            }

            EmailStatus.NO_EMAIL_STATUS -> {
                // The whole content is hidden. Any other non-null status shows constraintRoot again.
                binding.constraintRoot.visibility = View.GONE
            }
            else -> {
            }
        }
    }


    /**
     * A null viewModel, a null clickListener, or a status without an action sets no listener, and
     * any listener set earlier stays in place.
     */
    fun setEmailStatusAction(
        viewModel: ProfileViewModel?,
        clickListener: ProfileInformationViewModel?
    ) {
        // A match on any EmailStatus constant means viewModel is non-null, so the branches use it
        // without a null check.
        when (viewModel?.emailStatus) {
            EmailStatus.PENDING -> {
                // A non-empty pendingEmail that differs from email opens a dialog showing
                // pendingEmail. An empty pendingEmail, or one equal to email, calls
                // onResendVerificationEmailClicked directly.
                if (viewModel.pendingEmail.isNotEmpty() && viewModel.pendingEmail != viewModel.email) {
                    clickListener?.run {
                        binding.primaryText.setOnClickListener { view ->
                            showResendVerificationDialog(
                                this,
                                viewModel,
                                view
                            )
                        }
                    }
                } else {
                    clickListener?.run {
                        binding.primaryText.setOnClickListener { view ->
                            onResendVerificationEmailClicked(
                                view
                            )
                        }
                    }
                }
            }


            // DUPLICATE gets the same edit action as INVALID and MISSING_EMAIL, even though
            // setEmailStatus gives it different text.
            EmailStatus.INVALID,
            EmailStatus.DUPLICATE,
            EmailStatus.MISSING_EMAIL -> {

                clickListener?.run {
                    binding.primaryText.setOnClickListener { view ->
                        onEditEmailClicked(
                            view
                        )
                    }
                }
            }

            // The click sends to the current email, not to pendingEmail.
            EmailStatus.NOT_VERIFIED -> {
                clickListener?.run {
                    binding.primaryText.setOnClickListener { view ->
                        sendVerificationEmail(this, viewModel, view)
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * pendingEmail is read from the captured viewModel when the click happens, not when the
     * listener is set.
     */
    private fun showResendVerificationDialog(
        clickListener: ProfileInformationViewModel,
        viewModel: ProfileViewModel,
        view: View
    ) {
        clickListener.showResendVerificationEmailDialog(
            view,
            viewModel.pendingEmail
        )
    }

    private fun sendVerificationEmail(
        clickListener: ProfileInformationViewModel,
        viewModel: ProfileViewModel,
        view: View
    ) {
        clickListener.onSendVerificationEmailClicked(view, viewModel.email)
    }
}
