/*
 * Validates that every configured document type is allowed for a given app flavor string, and
 * reports the first disallowed one to the user and to the log. checkLensFlavor is the entry point:
 * it reads settings.documentTypes, stops with an error if they are null, and otherwise dispatches
 * on flavor to one per-flavor check. Each check walks the list in order and, at the first type
 * outside its allowed set, calls showError once and returns that check's mismatch literal. A list
 * that passes, including an empty one, yields the check's final literal, and an unknown flavor
 * returns a literal without any message.
 */
package com.tortavik.lens.extrahelpers

import android.content.Context
import android.widget.Toast
import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.TortavikLensSettings
import java.util.ArrayList

/**
 * Checks that the configured doc types
 * are supported by the flavor of the app
 */
class FlavorCheckerHelper(private val applicationContext: Context, private val flavor: String = "lensLongReceipts") {
    companion object

    /**
     * Allows only BARCODES. A mixed list such as [BARCODES, CHECK] passes the first entry and
     * stops at CHECK with one error.
     */
    private fun checkBarcodeFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            if (docType != DocumentType.BARCODES) {
                showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`())
                return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`()
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkBarcode$class-FlavorCheckerHelper`()
    }

    /**
     * Allows only BANK_STATEMENTS, with the same first-mismatch exit as the other single-type
     * checks.
     */
    private fun checkBankStatementsFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            if (docType != DocumentType.BANK_STATEMENTS) {
                showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`())
                return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`()
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensBankStatements$class-FlavorCheckerHelper`()
    }

    /**
     * Allows only BUSINESS_CARD.
     */
    private fun checkBusinessCardsFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            if (docType != DocumentType.BUSINESS_CARD) {
                showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`())
                return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`()
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensBusinessCards$class-FlavorCheckerHelper`()
    }

    /**
     * Allows only CHECK; checkLensFlavor selects it for the "lensCheques" flavor.
     */
    private fun checkChecksFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            if (docType != DocumentType.CHECK) {
                showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`())
                return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`()
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensChecks$class-FlavorCheckerHelper`()
    }

    /**
     * Allows only CREDIT_CARD.
     */
    private fun checkCreditCardsFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            if (docType != DocumentType.CREDIT_CARD) {
                showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`())
                return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`()
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensCreditCards$class-FlavorCheckerHelper`()
    }

    /**
     * Accepts the twelve listed types. The else branch catches any DocumentType value missing from
     * the list, so a new type has to be listed here before the full flavor accepts it.
     */
    private fun checkFullFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            when (docType) {
                  DocumentType.RECEIPT,
                  DocumentType.LONG_RECEIPT,
                  DocumentType.OTHER,
                  DocumentType.CHECK,
                  DocumentType.CREDIT_CARD,
                  DocumentType.BUSINESS_CARD,
                  DocumentType.BILL,
                  DocumentType.CODE,
                  DocumentType.W2,
                  DocumentType.W9,
                  DocumentType.BARCODES,
                  DocumentType.BANK_STATEMENTS,
                -> {
                }

                else -> {
                    showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`())
                    return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`()
                }
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensFull$class-FlavorCheckerHelper`()
    }

    /**
     * Accepts RECEIPT and LONG_RECEIPT in any mix, such as [LONG_RECEIPT, RECEIPT]; any other type
     * stops the walk.
     */
    private fun checkLongReceiptsFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            when (docType) {
                DocumentType.LONG_RECEIPT,
                DocumentType.RECEIPT,
                -> {
                }
                else -> {
                    showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`())
                    return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`()
                }
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensLongReceipts$class-FlavorCheckerHelper`()
    }

    /**
     * Allows only CODE; it backs the "lensOCR" flavor.
     */
    private fun checkOcrFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            if (docType != DocumentType.CODE) {
                showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`())
                return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`()
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensOCR$class-FlavorCheckerHelper`()
    }

    /**
     * Accepts RECEIPT, OTHER and BILL. Example: [RECEIPT, CHECK] passes RECEIPT, then CHECK
     * reaches else, which shows the error and returns the mismatch literal.
     */
    private fun checkReceiptsFlavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            when (docType) {
                DocumentType.RECEIPT,
                DocumentType.OTHER,
                DocumentType.BILL,
                -> {
                }
                else -> {
                    showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`())
                    return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`()
                }
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensReceipts$class-FlavorCheckerHelper`()
    }

    /**
     * Allows only W2.
     */
    private fun checkW2Flavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            if (docType != DocumentType.W2) {
                showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`())
                return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`()
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensW2$class-FlavorCheckerHelper`()
    }

    /**
     * Allows only W9.
     */
    private fun checkW9Flavor(documentTypes: ArrayList<DocumentType>): Boolean {
        documentTypes.forEach { docType ->
            if (docType != DocumentType.W9) {
                showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`())
                return FlavorCheckerHelperLiterals.`Boolean$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`()
            }
        }
        return FlavorCheckerHelperLiterals.`Boolean$fun-checkLensW9$class-FlavorCheckerHelper`()
    }

    /**
     * Shows a long Toast and logs the same text at error level. Toast.makeText needs a thread with
     * a Looper, so the checks should be called from one, such as the main thread.
     */
    private fun showError(message: String) {
        Toast.makeText(applicationContext, message,  Toast.LENGTH_LONG).show()
        Logger.e("FlavorCheckerHelper", message)
    }

    /**
     * The result comes straight from the chosen check or from one of two literals. One is for null
     * document types and is reported through showError; the other is for an unrecognised flavor
     * and is returned silently.
     */
    fun checkLensFlavor(settings: TortavikLensSettings): Boolean {
        val documentTypes = settings.documentTypes
        if (documentTypes == null) {
            showError(FlavorCheckerHelperLiterals.`String$arg-0$call-showDeveloperError$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`())
            return FlavorCheckerHelperLiterals.`Boolean$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`()
        }

        // Flavor names are matched exactly and case-sensitively; the constructor default is
        // "lensLongReceipts".
        return when (flavor) {
            "lensLongReceipts" -> checkLongReceiptsFlavor(documentTypes)
            "lensReceipts" -> checkReceiptsFlavor(documentTypes)
            "lensBusinessCards" -> checkBusinessCardsFlavor(documentTypes)
            "lensCreditCards" -> checkCreditCardsFlavor(documentTypes)
            "lensCheques" -> checkChecksFlavor(documentTypes)
            "lensOCR" -> checkOcrFlavor(documentTypes)
            "lensW2" -> checkW2Flavor(documentTypes)
            "lensW9" -> checkW9Flavor(documentTypes)
            "lensBankStatements" -> checkBankStatementsFlavor(documentTypes)
            "lensBarcodes" -> checkBarcodeFlavor(documentTypes)
            "lensFull" -> checkFullFlavor(documentTypes)
            else -> FlavorCheckerHelperLiterals.`Boolean$else$when$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-checkLensFlavor$class-FlavorCheckerHelper`()
        }
    }
}
