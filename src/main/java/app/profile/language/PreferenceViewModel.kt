/*
 * Wraps a PreferenceDetails for data binding. languagePreference is read live from the wrapped
 * object, and updateLanguage writes the chosen value back into that same object.
 */
package app.profile.language

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fendatia.modules.account.data.dao.result.PreferenceDetails

class PreferenceViewModel(val preferenceDetails: PreferenceDetails) : BaseObservable() {
    private val amCashRatio: Int? = preferenceDetails.amCashRatio
    private val preferredAddressForCommunication: String? = preferenceDetails.preferredAddressForCommunication
    private val balanceSuppression: Boolean? = preferenceDetails.balanceSuppression
    private val instantRedemptionSuppression: Boolean? = preferenceDetails.instantRedemptionSuppression
    @get:Bindable
    val languagePreference: String?
        get() = preferenceDetails.languagePreference

    /**
     * Mutates the passed-in PreferenceDetails in place, so every other reference to that instance
     * sees the new language.
     */
    fun updateLanguage(selectedLanguage: String) {
        preferenceDetails.languagePreference = selectedLanguage
    }
}
