package address.search

import android.app.Activity
import android.view.View
import app.ui.startSingleTopActivityForResult
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.account.profile.address.ProfileEditAddressActivity

/**
 * The "enter the address manually" row above the search results: it opens the address form with
 * the current address and no looked-up address id.
 */
class ManualAddressItem(
    private val homeAddress: HomeAddress?,
    private val comingFromEnrollment: Boolean
) {
    fun onEditManuallyClick(view: View) {
        (view.context as? Activity)?.let { activity ->
            // Request code 1: AddressSearchFragment passes the form's result on to its caller.
            activity.startSingleTopActivityForResult(
                ProfileEditAddressActivity.getStartIntent(activity, null, homeAddress, comingFromEnrollment), 1)
        }
    }
}
