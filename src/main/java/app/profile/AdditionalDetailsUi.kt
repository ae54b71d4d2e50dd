/*
 * Copies four nullable household values from an AdditionalDetails into private properties once, at
 * construction; later changes to the source are not picked up.
 */
package app.profile

import com.fendatia.modules.account.data.dao.result.AdditionalDetails

class AdditionalDetailsUi(private val additionalDetails: AdditionalDetails){

    private val householdIncome: Int? = additionalDetails.householdIncome
    private val maritalStatus: String? = additionalDetails.maritalStatus
    private val numberOfAdults: Int? = additionalDetails.numberOfAdults
    private val totalMembers: Int? = additionalDetails.totalMembers
}
