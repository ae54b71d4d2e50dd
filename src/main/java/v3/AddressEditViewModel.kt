/*
 * Backs an address edit screen. A HomeAddressFormatter holds the address shown through the
 * @Bindable getters and is replaced when the address is loaded, edited or saved. getAddress loads
 * by addressId through the profile information manager, or falls back to currentHomeAddress, then
 * calls notifyChange so bindings re-read. updateHomeAddressVM records user edits and marks the
 * screen dirty, which changes the back button behaviour. updateAddress sends the save,
 * validatePostalCode filters typed postal code text, and the remaining methods fire analytics
 * tags.
 */
package v3

import android.app.Activity
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import io.reactivex.Single
import io.reactivex.SingleEmitter

import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.AddressResult
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.account.data.dao.result.HomeAddressRequest
import com.fendatia.modules.location.data.domain.ProvinceCode

import app.resources.AppResources

import address.model.HomeAddressFormatter

import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo

import analytics.tracking.PageViewTracker

import app.analytics.AnalyticsTracker
import app.errors.ErrorCode
import app.manager.ManagerRegistry

import callback.TaskCallback
import analytics.AnalyticsProvider

import java.util.Locale

import io.reactivex.subjects.PublishSubject

class AddressEditViewModel(
    private val addressId: String?,
    private val currentHomeAddress: HomeAddress?
) : BaseObservable(), PageViewTracker {

    /**
     * Emits when back is pressed after an edit, so a subscriber can ask for confirmation instead
     * of the screen closing.
     */
    private val cancelConfirmationPrompt = PublishSubject.create<Unit>()
    val onCancelConfirmationPrompt: PublishSubject<Unit>
        get() = cancelConfirmationPrompt

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Null until getAddress, updateHomeAddressVM or updateAddress assigns one, so before then
     * every bindable getter returns null and isLine3Visible returns false.
     */
    private var formatter: HomeAddressFormatter? = null
    var hasAnyFieldBeenUpdated = false
    /**
     * Set only as a side effect of getProvince, so updateAddress substitutes it only after the
     * province binding has been read with a two-letter value.
     */
    var provinceAcronym: String? = null

    @Bindable
    fun getCity() = formatter?.city

    @Bindable
    fun getLine1() = formatter?.line1

    @Bindable
    fun getLine2() = formatter?.line2

    @Bindable
    fun getLine3() = formatter?.line3

    @Bindable
    fun getPostalCode() = formatter?.getPostalCode()

    @Bindable
    fun getProvince(): String? {
        val provinceAcronym = formatter?.province
        // A two-letter province such as "on" (uppercased by the formatter to "ON") is remembered
        // and shown as the uppercased string resource ProvinceCode maps it to; any other length is
        // shown as the uppercased text itself.
        return if (provinceAcronym?.length == 2) {
            this.provinceAcronym = provinceAcronym
            AppResources
                .getResourcesProvider()
                .getString(ProvinceCode.mapStringWithAcronym(provinceAcronym).provinceResId)
                .uppercase(Locale.getDefault())
        } else {
            provinceAcronym?.uppercase(Locale.getDefault())
        }
    }

    @Bindable
    fun isLine3Visible(): Boolean {
        // line3 is trimmed by the formatter, so a line3 made only of whitespace is hidden.
        return !formatter?.line3.isNullOrEmpty()
    }

    fun onBackButtonClick(view: View) {
        // The Activity is finished only when the view's context is an Activity; otherwise nothing
        // happens.
        if (hasAnyFieldBeenUpdated) {
            cancelConfirmationPrompt.onNext(Unit)
        } else {
            (view.context as? Activity)?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        tagEditAddressScreenView()
    }

    private fun tagEditAddressScreenView() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.editAddressScreenViewData)
    }

    fun tagErrorOnSave() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.addressErrorData)
    }

    fun tagSaveAddressClick() {
        tagCTALinkClick(SaveAddressLink())
        analyticsManager.fireAnalyticsTag(analyticsFactory.saveAddressClickData)
    }

    override val screen: PageInfo = ConfirmAddressScreen()
    fun tagConfirmDialogContinueEditingButtonClick() = tagLinkClick(ContinueEditingLink())
    fun tagConfirmDialogExitButtonClick() = tagLinkClick(ExitLink())

    fun updateAddress(homeAddress: HomeAddress): Single<Unit> {
        // Mutates the caller's HomeAddress: the postal code is sent without spaces, and the
        // province is replaced by the acronym recorded in getProvince when one exists.
        homeAddress.postalCode = stripWhitespace(homeAddress.postalCode)
        provinceAcronym?.let { homeAddress.province = it }
        formatter = HomeAddressFormatter(homeAddress)
        // Single.create is lazy, so the network save starts only on subscription, although the
        // formatter above is replaced immediately.
        return Single.create { emitter ->
            saveProfileAddress(homeAddress, this, emitter)
        }
    }

    fun updateHomeAddressVM(
        newCity: String, newLine1: String, newLine2: String?, newLine3: String?,
        newPostalCode: String, newProvince: String
    ) {
        hasAnyFieldBeenUpdated = true
        formatter = HomeAddressFormatter(
            HomeAddress(
                newCity, newLine1, newLine2, newLine3, newPostalCode, newProvince
            )
        )
    }

    // Keeps typed input to the "A1A 1A1" pattern: letters at positions 1, 3, 6 and digits at 2, 5, 7
    fun validatePostalCode(input: String, start: Int, before: Int, count: Int): String {
        // Length decides which character the last keystroke should be in "A1A 1A1": typing "K1"
        // then "2" gives "K12" of length 3, which is cut back to "K1".
        return when (input.length) {
            1, 3, 6 -> dropTrailingLetter(input, input.length)
            2, 5, 7 -> dropTrailingNonDigit(input)
            else -> input
        }.let { truncateProvinceOnDelete(it, start, before, count) }
    }

    /**
     * After the third character a space is appended, so "K1A" becomes "K1A ".
     */
    private fun formatPostalChunk(input: String, inputLength: Int) =
        if (inputLength == 3) {
            "${stripWhitespace(input)} "
        } else {
            input
        }

    private fun dropTrailingLetter(input: String, inputLength: Int): String {
        val lastChar = input.last()
        // A valid letter is kept as typed, without uppercasing, and only a rejected entry is
        // uppercased while its last character is removed.
        return if (lastChar in 'a'..'z' || lastChar in 'A'..'Z') {
            formatPostalChunk(input, inputLength)
        } else {
            input.uppercase(Locale.getDefault())
                .substring(0, input.length - 1)
        }
    }

    private fun dropTrailingNonDigit(input: String): String {
        return if (input.last().toString().toIntOrNull() == null) {
            input.uppercase(Locale.getDefault())
                .substring(0, input.length - 1)
        } else {
            input
        }
    }

    // Deleting the space after the first three characters also removes the third character
    private fun truncateProvinceOnDelete(input: String, start: Int, before: Int, count: Int): String {
        // Removing one character at index 3 with nothing inserted means the space was deleted. For
        // example, "K1A " becomes "K1A", which dropTrailingLetter would turn back into "K1A ", but
        // this step returns "K1" instead.
        return if (start == 3 && before == 1 && count == 0)
            input.uppercase(Locale.getDefault())
                .substring(0, 2)
        else
            input
    }


    private fun stripWhitespace(postalCode: String) = postalCode.replace(Regex("\\s+"), "")

    private fun emitCurrentAddress(emitter: SingleEmitter<Unit>) {
        currentHomeAddress?.let {
            formatter = HomeAddressFormatter(it)
            notifyChange()
        }
        // Succeeds even when currentHomeAddress is null, leaving the formatter and bindings
        // unchanged.
        emitter.onSuccess(Unit)
    }

    class ConfirmAddressScreen : PageInfo() {
        override val pageName =
            "am_app:account:profile_information:address:confirm_address"
        override val pageCategory = "account"
    }

    class SaveAddressLink : ItemLinkTag<AnalyticsItem>() {
        override val name = "save"
        override val location = "screen"
    }

    class ExitLink : HrefLocationTag() {
        override val name = "exit"
        override val location = "confirm-exit-modal"
    }

    class ContinueEditingLink : HrefLocationTag() {
        override val name = "continue-editing"
        override val location = "confirm-exit-modal"
    }

    companion object {
        private fun saveProfileAddress(
            homeAddress: HomeAddress,
            viewModel: AddressEditViewModel,
            emitter: SingleEmitter<Unit>
        ) {
            ManagerRegistry.getProfileInformationManager().updateProfileAddress(
                HomeAddressRequest(homeAddress),
                object : TaskCallback<Unit> {
                    override fun onTaskSuccess(result: Unit?) = emitter.onSuccess(Unit)
                    override fun onTaskFailed(error: FendatiaException) {
                        // Token expiry or invalidity keeps its own error code so subscribers can
                        // tell it apart. Every other failure is reported as GENERIC_ERROR.
                        // tryOnError does not throw if the subscriber has already gone.
                        if (error.errorCode == ErrorCode.TOKEN_EXPIRED ||
                            error.errorCode == ErrorCode.TOKEN_INVALID
                        ) {
                            emitter.tryOnError(
                                FendatiaException(error.errorCode)
                            )
                        } else {
                            emitter.tryOnError(
                                FendatiaException(ErrorCode.GENERIC_ERROR)
                            )
                        }
                        // Runs after the error is delivered, for every failure, whatever its code.
                        viewModel.tagErrorOnSave()
                    }
                }
            )
        }

        private fun fetchAddress(viewModel: AddressEditViewModel, emitter: SingleEmitter<Unit>) {
            // A null or empty id skips the network and uses the address passed to the constructor.
            if (viewModel.addressId.isNullOrEmpty()) {
                viewModel.emitCurrentAddress(emitter)
            } else {
                ManagerRegistry.getProfileInformationManager().getAddress(
                    viewModel.addressId,
                    object : TaskCallback<AddressResult> {
                        override fun onTaskSuccess(result: AddressResult?) {
                            val address = result?.address
                            if (address != null) {
                                // Missing remote fields become empty strings so the non-null
                                // HomeAddress fields and the formatter's trim calls get a value,
                                // while line2 and line3 stay nullable.
                                val homeAddress = HomeAddress(
                                    city = address.city ?: "",
                                    line1 = address.line1 ?: "",
                                    line2 = address.line2,
                                    line3 = address.line3,
                                    postalCode = address.postalCode ?: "",
                                    province = address.province ?: ""
                                )
                                viewModel.formatter = HomeAddressFormatter(homeAddress)
                                viewModel.notifyChange()
                                emitter.onSuccess(Unit)
                            } else {
                                // A successful response without an address is treated as a generic
                                // failure through the same error path.
                                onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                            }
                        }

                        override fun onTaskFailed(error: FendatiaException) {
                            if (!emitter.isDisposed) {
                                emitter.tryOnError(error)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Nothing is fetched until subscription; success means the formatter was refreshed and
     * notifyChange has been called.
     */
    fun getAddress(): Single<Unit> = Single.create { emitter ->
        fetchAddress(this, emitter)
    }
}
