/*
 * Declares the profile contract: reading the profile and addresses, address lookups, updating
 * address, personal details, language, contact details, balance preference and email opt-in, and
 * sending or resending email verification. Every method answers through a TaskCallback, and the
 * updates carry Unit, so they return no data; email is the one value read and written directly.
 */
package app.account.api

import com.fendatia.modules.account.data.dao.request.EmailVerificationRequest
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
import callback.TaskCallback

interface ProfileService {

    fun getProfile(resultHandler: TaskCallback<ProfileResult>)

    /**
     * Fetches one address by id as an AddressResult, while getAddressOptions takes the same kind
     * of id but yields AddressSuggestionsResult.
     */
    fun getAddress(addressId: String, resultHandler: TaskCallback<AddressResult>)

    /**
     * This looks up by search text, while getAddressOptions looks up by address id. Both yield
     * AddressSuggestionsResult.
     */
    fun getAddressSuggestions(searchTerm: String, resultHandler: TaskCallback<AddressSuggestionsResult>)

    fun getAddressOptions(addressId: String, resultHandler: TaskCallback<AddressSuggestionsResult>)

    fun updateProfileAddress(request: HomeAddressRequest, resultHandler: TaskCallback<Unit>)

    fun updatePersonalDetails(personalDetails: PersonalDetails, resultHandler: TaskCallback<Unit>)

    fun updateLanguagePreferenceRequest(request: LanguagePreferenceRequest, resultHandler: TaskCallback<Unit>)

    fun updateContactDetails(contactDetails: ContactDetails, resultHandler: TaskCallback<Unit>)

    fun updateBalancePreference(balancePreference: BalancePreference, resultHandler: TaskCallback<Unit>)

    /**
     * Sends contact details and the email opt-in in one call, rather than updateContactDetails
     * followed by updateMelvaVikRequest.
     */
    fun updateContactAndOptInRequest(contactDetails: ContactDetails, melvaVik: OptInPreference, resultHandler: TaskCallback<Unit>)

    /**
     * Takes a whole OptInPreferenceRequest, whereas updateContactAndOptInRequest takes a bare
     * OptInPreference alongside ContactDetails.
     */
    fun updateMelvaVikRequest(optInPreferenceRequest: OptInPreferenceRequest, resultHandler: TaskCallback<Unit>)

    /**
     * sendVerification and resendVerification have identical signatures, so a caller can pass the
     * same EmailVerificationRequest to both.
     */
    fun sendVerification(emailRequest: EmailVerificationRequest, resultHandler: TaskCallback<Unit>)

    fun resendVerification(emailRequest: EmailVerificationRequest, resultHandler: TaskCallback<Unit>)

    /**
     * A var, so implementations must let callers set it as well as read it.
     */
    var email : String?
}
