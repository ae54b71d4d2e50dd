/*
 * Pairs OCR text with the document type it was read from, so OcrRuleExtractor.extract can open the
 * asset named by jsonFile and run that file's regex rules over the text. Each subclass fixes key
 * from one TortavikLensSettings document type and derives jsonFile from it, so only text comes
 * from the caller and only text takes part in data-class equality.
 */
package com.tortavik.lens.helpers.ocr

import com.tortavik.lens.helpers.TortavikLensSettings

sealed class OcrRegex {
    abstract val key: String
    abstract val text: String
    abstract val jsonFile: String

    data class INE(
        override val text: String
    ): OcrRegex() {
        override val key: String = TortavikLensSettings.AnyDocumentType.IneDocumentType.getKey()
        /**
         * Derived from key when the instance is created, so the rule file always matches the
         * document type; a key k gives the asset name "k.json".
         */
        override val jsonFile: String = "$key.json"
    }

    data class Passport(
        override val text: String
    ): OcrRegex() {
        override val key: String = TortavikLensSettings.AnyDocumentType.PassportDocumentType.getKey()
        override val jsonFile: String = "$key.json"
    }

    data class ColombianId(
        override val text: String
    ): OcrRegex() {
        override val key: String = TortavikLensSettings.AnyDocumentType.ColombianIdDocumentType.getKey()
        override val jsonFile: String = "$key.json"
    }

    data class DriverLicense(
        override val text: String
    ): OcrRegex() {
        override val key: String = TortavikLensSettings.AnyDocumentType.DriverLicenseDocumentType.getKey()
        override val jsonFile: String = "$key.json"
    }

    data class HealthCare(
        override val text: String
    ): OcrRegex() {
        override val key: String = TortavikLensSettings.AnyDocumentType.HealthCareDocumentType.getKey()
        override val jsonFile: String = "$key.json"
    }
}
