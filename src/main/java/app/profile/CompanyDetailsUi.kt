/*
 * Copies seven nullable company values, the name, registration number, establishment year and
 * several integer codes and ranges, from a CompanyDetails into private properties once, at
 * construction, without further conversion.
 */
package app.profile

import com.fendatia.modules.account.data.dao.result.CompanyDetails

class CompanyDetailsUi(private val companyDetails: CompanyDetails){

    private val companyName: String? = companyDetails.companyName
    private val numberOfEmployeesRange: Int? = companyDetails.numberOfEmployeesRange
    private val numberOfLocations: Int? = companyDetails.numberOfLocations
    private val primaryIndustryCode: Int? = companyDetails.primaryIndustryCode
    private val registrationNumber: String? = companyDetails.registrationNumber
    private val salesRevenueRange: Int? = companyDetails.salesRevenueRange
    private val yearEstablished: Int? = companyDetails.yearEstablished
}
