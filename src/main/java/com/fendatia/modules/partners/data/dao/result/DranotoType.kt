/*
 * Enumerates five type constants, including combined BARCODEPIN and the NOASSET case.
 */
package com.fendatia.modules.partners.data.dao.result

enum class DranotoType {
    LINK, PIN, BARCODE, BARCODEPIN, NOASSET
}
