/*
 * Binds an email status and two profile view models onto a ProfileEmailStatusView, passing the
 * status and then both view models to the view unchanged.
 */
@file:JvmName("EmailStatusBindingAdapter")

package account.email

import androidx.databinding.BindingAdapter
import app.profile.EmailStatus
import app.profile.ProfileInformationViewModel
import app.profile.ProfileViewModel
import com.fendatia.modules.account.profile.ProfileEmailStatusView

/**
 * By default the adapter runs only where a layout sets all three attributes.
 */
@BindingAdapter(
    "emailStatus",
    "profileResultViewModel",
    "profileViewModel",
)
fun setEmailStatus(
    emailStatusView: ProfileEmailStatusView,
    emailStatus: EmailStatus?,
    profileResultViewModel: ProfileViewModel?,
    profileViewModel: ProfileInformationViewModel?,
) {
    emailStatusView.setEmailStatus(emailStatus)
    emailStatusView.setEmailStatusAction(profileResultViewModel, profileViewModel)
}
