/*
 * Maps a document type setting to the OcrRegex subclass for it, carrying the given text into the
 * form OcrRuleExtractor.extract takes.
 */
package com.tortavik.lens.helpers.ocr

import com.tortavik.lens.helpers.TortavikLensSettings

internal fun TortavikLensSettings.AnyDocumentType.toOCRRegex(text: String): OcrRegex {
    // With no else branch this compiles only while these cases cover every AnyDocumentType, so
    // each new type needs a branch here.
    return when (this) {
        TortavikLensSettings.AnyDocumentType.IneDocumentType -> OcrRegex.INE(text)
        TortavikLensSettings.AnyDocumentType.PassportDocumentType -> OcrRegex.Passport(text)
        TortavikLensSettings.AnyDocumentType.ColombianIdDocumentType -> OcrRegex.ColombianId(text)
        TortavikLensSettings.AnyDocumentType.DriverLicenseDocumentType -> OcrRegex.DriverLicense(text)
        TortavikLensSettings.AnyDocumentType.HealthCareDocumentType -> OcrRegex.HealthCare(text)
    }
}
