/*
 * Copies six nullable address values from a CompanyAddress into private properties once, at
 * construction; later changes to the source object are not picked up.
 */
package app.profile

import com.fendatia.modules.account.data.dao.result.CompanyAddress

class CompanyAddressUi(companyAddress: CompanyAddress) {

    private val city: String? = companyAddress.city
    private val line1: String? = companyAddress.line1
    private val line2: String? = companyAddress.line2
    private val line3: String? = companyAddress.line3
    private val postalCode: String? = companyAddress.postalCode
    private val province: String? = companyAddress.province
}
