/*
 * Forwards each profile, address and verification operation to the HTTP BFF connection service
 * from AppResources. It enqueues each call asynchronously and wraps the caller's TaskCallback in
 * ApiCallback, so every method returns at once and the outcome reaches the caller only through
 * that handler. The three address lookups pass true to getHttpBFFConnectionService, and every
 * other call uses the no-argument form. Some updates send their argument as it is, while others
 * first wrap it in a dedicated request object. Apart from the in-memory email field, no state is
 * kept between calls.
 */
package account.repository

import app.resources.AppResources

import com.fendatia.modules.account.data.dao.request.ContactAndOptInRequest
import com.fendatia.modules.account.data.dao.request.ContactDetailsRequest
import com.fendatia.modules.account.data.dao.request.EmailVerificationRequest
import com.fendatia.modules.account.data.dao.request.PersonalDetailsRequest
import com.fendatia.modules.account.data.dao.result.AddressResult
import com.fendatia.modules.account.data.dao.result.AddressSuggestionsResult
import com.fendatia.modules.account.data.dao.result.BalancePreference
import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.fendatia.modules.account.data.dao.result.HomeAddressRequest
import com.fendatia.modules.account.data.dao.result.LanguagePreferenceRequest
import com.fendatia.modules.account.data.dao.result.OptInPreference
import com.fendatia.modules.account.data.dao.result.OptInPreferenceRequest
import com.fendatia.modules.account.data.dao.result.PersonalDetails
import com.fendatia.modules.account.data.dao.result.ProfileResult

import app.account.api.ProfileService
import app.network.ApiCallback
import callback.TaskCallback

class ProfileRepositoryImpl() : ProfileService{

    /**
     * Held in memory only. It starts empty and is never null: null is stored as an empty string,
     * so callers cannot tell a cleared email from a blank one.
     */
    override var email: String? = ""
        set(value) {
            field = value ?: ""
        }

    /**
     * Like getAddress and getAddressSuggestions, this lookup passes true when it obtains the
     * service, unlike the address update below.
     */
    override fun getAddressOptions(addressId:String, responseHandler: TaskCallback<AddressSuggestionsResult>) {
        AppResources.getHttpBFFConnectionService(true).getAddressOptions(addressId).enqueue(ApiCallback(responseHandler))
    }

    override fun getAddress(id:String, responseHandler: TaskCallback<AddressResult>) {
        AppResources.getHttpBFFConnectionService(true).getAddress(id).enqueue(ApiCallback(responseHandler))
    }

    /**
     * The search term is forwarded as it is, so an empty or partial term goes to the service
     * unchanged.
     */
    override fun getAddressSuggestions(searchTerm:String, responseHandler: TaskCallback<AddressSuggestionsResult>) {
        AppResources.getHttpBFFConnectionService(true).getAddressSuggestions(searchTerm).enqueue(ApiCallback(responseHandler))
    }

    /**
     * Saving an address uses the no-argument service form, even though the three lookups above
     * pass true.
     */
    override fun updateProfileAddress(homeAddress: HomeAddressRequest, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService().updateProfileAddress(homeAddress).enqueue(ApiCallback(responseHandler))
    }

    /**
     * The fetched ProfileResult goes only to the handler and is not cached here, so each call
     * triggers a new request.
     */
    override fun getProfile(responseHandler: TaskCallback<ProfileResult>) {
        AppResources.getHttpBFFConnectionService().getProfileInformation() .enqueue(ApiCallback(responseHandler))
    }

    override fun updateBalancePreference(balancePreference: BalancePreference, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService().updateBalancePreference(balancePreference) .enqueue(ApiCallback(responseHandler))
    }

    override fun updateContactDetails(contactDetails: ContactDetails, responseHandler: TaskCallback<Unit>) {
        // The ContactDetails value is wrapped in ContactDetailsRequest before it is sent, whereas
        // updateBalancePreference sends its argument unwrapped.
        AppResources.getHttpBFFConnectionService().updateContactDetails(ContactDetailsRequest(contactDetails)) .enqueue(ApiCallback(responseHandler))
    }

    /**
     * The OptInPreferenceRequest is sent to updateMelvaVik exactly as received, with no wrapping.
     */
    override fun updateMelvaVikRequest(optInPreferenceRequest: OptInPreferenceRequest, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService().updateMelvaVik(optInPreferenceRequest) .enqueue(ApiCallback(responseHandler))
    }

    override fun updateLanguagePreferenceRequest(languagePreferenceRequest: LanguagePreferenceRequest, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService().updateProfileLanguagePreference(languagePreferenceRequest) .enqueue(ApiCallback(responseHandler))
    }

    override fun updatePersonalDetails(personalDetails: PersonalDetails, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService().updatePersonalDetails(PersonalDetailsRequest(personalDetails)) .enqueue(ApiCallback(responseHandler))
    }

    /**
     * resendVerification and sendVerification take the same EmailVerificationRequest and differ
     * only in which service endpoint they call.
     */
    override fun resendVerification(emailVerificationRequest: EmailVerificationRequest, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService().resendVerification(emailVerificationRequest) .enqueue(ApiCallback(responseHandler))
    }

    override fun sendVerification(emailVerificationRequest: EmailVerificationRequest, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService().sendVerification(emailVerificationRequest).enqueue(ApiCallback(responseHandler))
    }

    /**
     * Contact details and an OptInPreference are combined into one ContactAndOptInRequest, so both
     * travel in a single call with one callback, rather than through updateContactDetails and
     * updateMelvaVikRequest separately.
     */
    override fun updateContactAndOptInRequest(contactDetails: ContactDetails, optInPreferenceRequest: OptInPreference, responseHandler: TaskCallback<Unit>) {
        AppResources.getHttpBFFConnectionService().updateContactAndOptIn(ContactAndOptInRequest(contactDetails, optInPreferenceRequest)) .enqueue(ApiCallback(responseHandler))
    }
}
