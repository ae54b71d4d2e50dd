/*
 * Serves a fixed set of Int, Boolean and String constants, each through its own accessor that
 * returns either a plain backing value or, when Compose live literals are enabled, the value of a
 * runtime State registered under a string key. Every accessor follows the same steps. It checks
 * the global isLiveLiteralsEnabled flag and returns its backing var if the flag is off. Otherwise
 * it reuses the State cached in its nullable companion field, or creates that State once with
 * liveLiteral(key, backingValue) and stores it. The backing vars are only read in this object, so
 * with live literals off each accessor returns its initial value. With them on, it returns
 * whatever is currently held under its key.
 */
package com.tortavik.lens.extrahelpers

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Being a single object means all callers share one set of cached States. The opt-ins are required
 * because LiveLiteralInfo, LiveLiteralFileInfo, liveLiteral and isLiveLiteralsEnabled are Compose
 * runtime APIs marked internal or compiler-facing.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_Lens_ANDROID_master/samplelens/src/main/java/com/tortavik/lens/extrahelpers/FlavorCheckerHelper.kt")
internal object FlavorCheckerHelperLiterals {
    // Boolean$else$when$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-checkLensFlavor$class-FlavorCheckerHelper
    private var `$else$when$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-checkLensFlavor$class-FlavorCheckerHelper`: Boolean = false

    /**
     * Backing value 8 for the class-level Int literal. It is returned directly when live literals
     * are off, and it is the initial value handed to liveLiteral when they are on.
     */
    private var stableValue: Int = 8
    /**
     * Stays null until the first Int read made with live literals enabled. After that it holds the
     * State, so later reads skip liveLiteral and read the same State.
     */
    private var intValueState: State<Int>? = null
    /**
     * Despite its name, this caches the State for the else-branch Boolean declared just above,
     * whose key sits in checkLensFlavor. It is not tied to the run-branch Boolean.
     */
    private var flavorBranchState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper
    private var `noDocumentTypesMessage$arg-0$call-showDeveloperError$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`: String =
        "Please specify the document types"
    /**
     * Cache for the State behind the "Please specify the document types" message. It is filled on
     * the first enabled read of that string.
     */
    private var noDocumentTypesMessageState: State<String>? = null

    // Boolean$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper
    private var `$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`: Boolean =
        false
    /**
     * Caches the State for the false Boolean whose key places it inside the run branch of
     * checkLensFlavor. It is separate from flavorBranchState even though both start as false.
     */
    private var flavorRunState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper
    private var `fullMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs"
    /**
     * Cache for the State of the generic "refer to hub docs" message, the only one of these
     * messages without a trailing type name.
     */
    private var fullMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper
    private var `fullBranch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`: Boolean = false
    /**
     * Holds the State for the false Boolean in the loop's if-branch of checkLensFull. It is null
     * until live literals are on and the accessor is called.
     */
    private var fullBranchState: State<Boolean>? = null

    // Boolean$fun-checkLensFull$class-FlavorCheckerHelper
    private var `fullEnabled$fun-checkLensFull$class-FlavorCheckerHelper`: Boolean = true
    /**
     * Holds the State for the true Boolean keyed at the function level of checkLensFull. It is
     * separate from the branch flag, so each can be updated on its own.
     */
    private var fullEnabledState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper
    private var `longReceiptsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for Long Receipts"
    /**
     * State cache for the long-receipts message. Like the other message caches, it is set once
     * inside also and never cleared here.
     */
    private var longReceiptsMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper
    private var `longReceiptsBranch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkLensLongReceipts.
     */
    private var longReceiptsBranchState: State<Boolean>? = null

    // Boolean$fun-checkLensLongReceipts$class-FlavorCheckerHelper
    private var `longReceiptsEnabled$fun-checkLensLongReceipts$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkLensLongReceipts.
     */
    private var longReceiptsEnabledState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper
    private var `receiptsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for Receipts & Invoices"
    /**
     * State cache for the receipts-and-invoices message. The ampersand in that text is an ordinary
     * character and needs no escaping in a Kotlin string.
     */
    private var receiptsMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper
    private var `receiptsBranch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkLensReceipts.
     */
    private var receiptsBranchState: State<Boolean>? = null

    // Boolean$fun-checkLensReceipts$class-FlavorCheckerHelper
    private var `receiptsEnabled$fun-checkLensReceipts$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkLensReceipts.
     */
    private var receiptsEnabledState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper
    private var `businessCardsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for Business Cards"
    /**
     * State cache for the business-cards message used by checkLensBusinessCards.
     */
    private var businessCardsMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper
    private var `businessCardsBranch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkLensBusinessCards.
     */
    private var businessCardsBranchState: State<Boolean>? = null

    // Boolean$fun-checkLensBusinessCards$class-FlavorCheckerHelper
    private var `businessCardsValue$fun-checkLensBusinessCards$class-FlavorCheckerHelper`: Boolean = true
    /**
     * Named Value rather than Enabled, but it plays the same part as the other true function-level
     * flags. It caches the State for checkLensBusinessCards.
     */
    private var businessCardsValueState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper
    private var `creditCardsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for Credit Cards"
    /**
     * State cache for the credit-cards message.
     */
    private var creditCardsMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper
    private var `creditCardsBranch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkLensCreditCards.
     */
    private var creditCardsBranchState: State<Boolean>? = null

    // Boolean$fun-checkLensCreditCards$class-FlavorCheckerHelper
    private var `creditCardsValue$fun-checkLensCreditCards$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkLensCreditCards.
     */
    private var creditCardsValueState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper
    private var `checksMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for Checks"
    /**
     * State cache for the checks message.
     */
    private var checksMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper
    private var `checksBranch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkLensChecks.
     */
    private var checksBranchState: State<Boolean>? = null

    // Boolean$fun-checkLensChecks$class-FlavorCheckerHelper
    private var `checksValue$fun-checkLensChecks$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkLensChecks.
     */
    private var checksValueState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper
    private var `ocrMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for OCR"
    /**
     * State cache for the OCR message.
     */
    private var ocrMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper
    private var `ocrBranch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkLensOCR.
     */
    private var ocrBranchState: State<Boolean>? = null

    // Boolean$fun-checkLensOCR$class-FlavorCheckerHelper
    private var `ocrValue$fun-checkLensOCR$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkLensOCR.
     */
    private var ocrValueState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper
    private var `w2Message$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for W2"
    /**
     * State cache for the W2 message.
     */
    private var w2MessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper
    private var `w2Branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkLensW2.
     */
    private var w2BranchState: State<Boolean>? = null

    // Boolean$fun-checkLensW2$class-FlavorCheckerHelper
    private var `w2Value$fun-checkLensW2$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkLensW2.
     */
    private var w2ValueState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper
    private var `w9Message$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for W9"
    /**
     * State cache for the W9 message.
     */
    private var w9MessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper
    private var `w9Branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkLensW9.
     */
    private var w9BranchState: State<Boolean>? = null

    // Boolean$fun-checkLensW9$class-FlavorCheckerHelper
    private var `w9Value$fun-checkLensW9$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkLensW9.
     */
    private var w9ValueState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper
    private var `barcodeMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for Barcode"
    /**
     * State cache for the barcode message. Its key names checkBarcode, without the Lens prefix the
     * other keys carry.
     */
    private var barcodeMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper
    private var `barcodeBranch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`: Boolean = false
    /**
     * State cache for the false branch flag of checkBarcode.
     */
    private var barcodeBranchState: State<Boolean>? = null

    // Boolean$fun-checkBarcode$class-FlavorCheckerHelper
    private var `barcodeValue$fun-checkBarcode$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkBarcode.
     */
    private var barcodeValueState: State<Boolean>? = null

    // String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper
    private var `bankStatementsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`: String =
        "Please use only valid document types, refer to hub docs: Lens for Bank Statements"
    /**
     * State cache for the bank-statements message, the last message group in this object.
     */
    private var bankStatementsMessageState: State<String>? = null

    // Boolean$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper
    private var `bankStatementsBranch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`: Boolean =
        false
    /**
     * State cache for the false branch flag of checkLensBankStatements.
     */
    private var bankStatementsBranchState: State<Boolean>? = null

    // Boolean$fun-checkLensBankStatements$class-FlavorCheckerHelper
    private var `bankStatementsValue$fun-checkLensBankStatements$class-FlavorCheckerHelper`: Boolean = true
    /**
     * State cache for the true function-level flag of checkLensBankStatements.
     */
    private var bankStatementsValueState: State<Boolean>? = null

    /**
     * Returns the class-level Int. With isLiveLiteralsEnabled false, it yields stableValue, which
     * is 8. With the flag true, the first call builds a State from the key and 8 and stores it in
     * intValueState. Every later call reads that State's value, which can differ from 8 once the
     * value under the key is changed. Its offset of -1 is the only negative offset here; every
     * other annotation carries a positive, increasing one.
     */
    @LiveLiteralInfo(key = "Int\$class-FlavorCheckerHelper", offset = -1)
    fun `Int$class-FlavorCheckerHelper`(): Int {
        // The flag is tested on every call rather than once. If it turns false after a State was
        // cached, reads fall back to the backing var and ignore the cached State.
        return if (!isLiveLiteralsEnabled) {
            stableValue
        } else {
            (intValueState ?: liveLiteral(
                "Int\$class-FlavorCheckerHelper",
                stableValue
            ).also { intValueState = it }).value
        }
    }

    /**
     * Returns the Boolean that the key places in the else branch of a when, inside a let in
     * checkLensFlavor. When live literals are off, it returns false. When they are on, it returns
     * the value of the State held in flavorBranchState, which starts at false.
     */
    @LiveLiteralInfo(key = "Boolean\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$fun-checkLensFlavor\$class-FlavorCheckerHelper", offset = 1471)
    fun `Boolean$else$when$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-checkLensFlavor$class-FlavorCheckerHelper`(): Boolean {
        // A null cache is the only trigger for calling liveLiteral. Once flavorBranchState is set,
        // the elvis operator takes the cached State and also is skipped.
        return if (!isLiveLiteralsEnabled) {
            `$else$when$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-checkLensFlavor$class-FlavorCheckerHelper`
        } else {
            (flavorBranchState ?: liveLiteral(
                "Boolean\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$fun-checkLensFlavor\$class-FlavorCheckerHelper",
                `$else$when$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-checkLensFlavor$class-FlavorCheckerHelper`
            ).also { flavorBranchState = it }).value
        }
    }

    /**
     * Returns the text the key marks as the first argument to showDeveloperError in a run branch
     * of checkLensFlavor. With live literals off, this is always "Please specify the document
     * types". With them on, it is the current value of noDocumentTypesMessageState.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-checkLensFlavor\$class-FlavorCheckerHelper", offset = 1542)
    fun `String$arg-0$call-showDeveloperError$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `noDocumentTypesMessage$arg-0$call-showDeveloperError$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`
        } else {
            (noDocumentTypesMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-checkLensFlavor\$class-FlavorCheckerHelper",
                `noDocumentTypesMessage$arg-0$call-showDeveloperError$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`
            ).also { noDocumentTypesMessageState = it }).value
        }
    }

    /**
     * Returns the false Boolean the key places in the same run branch of checkLensFlavor as the
     * message above. Its offset of 1597 follows the message's 1542.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-checkLensFlavor\$class-FlavorCheckerHelper", offset = 1597)
    fun `Boolean$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            // This returns the backing var itself. Because nothing in this object assigns that
            // var, the off path always yields false.
            `$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`
        } else {
            (flavorRunState ?: liveLiteral(
                "Boolean\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-checkLensFlavor\$class-FlavorCheckerHelper",
                `$fun-$anonymous$$arg-0$call-run$branch$when$fun-checkLensFlavor$class-FlavorCheckerHelper`
            ).also { flavorRunState = it }).value
        }
    }

    /**
     * Returns the message the key ties to showDeveloperError inside an if in the loop of
     * checkLensFull. It is the generic valid-types text with no type suffix. The lookup state
     * lives in fullMessageState.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensFull\$class-FlavorCheckerHelper", offset = 2472)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `fullMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`
        } else {
            (fullMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensFull\$class-FlavorCheckerHelper",
                `fullMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`
            ).also { fullMessageState = it }).value
        }
    }

    /**
     * Returns the false flag from the same if-branch in checkLensFull. With live literals off, the
     * result is false. With them on, it starts false and follows fullBranchState.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensFull\$class-FlavorCheckerHelper", offset = 2553)
    fun `Boolean$branch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `fullBranch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`
        } else {
            (fullBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensFull\$class-FlavorCheckerHelper",
                `fullBranch$if$body$loop$fun-checkLensFull$class-FlavorCheckerHelper`
            ).also { fullBranchState = it }).value
        }
    }

    /**
     * Returns the true flag keyed at function level in checkLensFull. Each of the eleven check
     * groups from here on shares this three-accessor shape: a message, a false branch flag, then a
     * true function flag.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensFull\$class-FlavorCheckerHelper", offset = 2598)
    fun `Boolean$fun-checkLensFull$class-FlavorCheckerHelper`(): Boolean {
        // With live literals off, this returns true. The on path passes true as the initial value
        // to liveLiteral, so both paths agree until the value under the key changes.
        return if (!isLiveLiteralsEnabled) {
            `fullEnabled$fun-checkLensFull$class-FlavorCheckerHelper`
        } else {
            (fullEnabledState ?: liveLiteral(
                "Boolean\$fun-checkLensFull\$class-FlavorCheckerHelper",
                `fullEnabled$fun-checkLensFull$class-FlavorCheckerHelper`
            ).also { fullEnabledState = it }).value
        }
    }

    /**
     * Returns the long-receipts variant of the valid-types message from checkLensLongReceipts. It
     * is cached through longReceiptsMessageState.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensLongReceipts\$class-FlavorCheckerHelper", offset = 2882)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `longReceiptsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`
        } else {
            (longReceiptsMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensLongReceipts\$class-FlavorCheckerHelper",
                `longReceiptsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`
            ).also { longReceiptsMessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensLongReceipts. Offset 2987 places it after its
     * message at 2882.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensLongReceipts\$class-FlavorCheckerHelper", offset = 2987)
    fun `Boolean$branch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `longReceiptsBranch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`
        } else {
            (longReceiptsBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensLongReceipts\$class-FlavorCheckerHelper",
                `longReceiptsBranch$if$body$loop$fun-checkLensLongReceipts$class-FlavorCheckerHelper`
            ).also { longReceiptsBranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensLongReceipts. It uses the same key string
     * that its annotation carries, so both refer to the same live value.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensLongReceipts\$class-FlavorCheckerHelper", offset = 3032)
    fun `Boolean$fun-checkLensLongReceipts$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `longReceiptsEnabled$fun-checkLensLongReceipts$class-FlavorCheckerHelper`
        } else {
            (longReceiptsEnabledState ?: liveLiteral(
                "Boolean\$fun-checkLensLongReceipts\$class-FlavorCheckerHelper",
                `longReceiptsEnabled$fun-checkLensLongReceipts$class-FlavorCheckerHelper`
            ).also { longReceiptsEnabledState = it }).value
        }
    }

    /**
     * Returns the receipts-and-invoices message for checkLensReceipts. On the first enabled call,
     * the State is created and kept in receiptsMessageState.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensReceipts\$class-FlavorCheckerHelper", offset = 3387)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `receiptsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`
        } else {
            (receiptsMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensReceipts\$class-FlavorCheckerHelper",
                `receiptsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`
            ).also { receiptsMessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensReceipts. It is false when live literals are off.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensReceipts\$class-FlavorCheckerHelper", offset = 3498)
    fun `Boolean$branch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `receiptsBranch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`
        } else {
            (receiptsBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensReceipts\$class-FlavorCheckerHelper",
                `receiptsBranch$if$body$loop$fun-checkLensReceipts$class-FlavorCheckerHelper`
            ).also { receiptsBranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensReceipts. It is true when live literals are
     * off.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensReceipts\$class-FlavorCheckerHelper", offset = 3543)
    fun `Boolean$fun-checkLensReceipts$class-FlavorCheckerHelper`(): Boolean {
        // The read is the same as in every other accessor: the flag test comes first, then either
        // the backing var or the State's value. Reordering these steps would not change results,
        // but dropping the flag test would force a liveLiteral lookup even when live literals are
        // off.
        return if (!isLiveLiteralsEnabled) {
            `receiptsEnabled$fun-checkLensReceipts$class-FlavorCheckerHelper`
        } else {
            (receiptsEnabledState ?: liveLiteral(
                "Boolean\$fun-checkLensReceipts\$class-FlavorCheckerHelper",
                `receiptsEnabled$fun-checkLensReceipts$class-FlavorCheckerHelper`
            ).also { receiptsEnabledState = it }).value
        }
    }

    /**
     * Returns the business-cards message for checkLensBusinessCards. It is cached in
     * businessCardsMessageState.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensBusinessCards\$class-FlavorCheckerHelper", offset = 3789)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `businessCardsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`
        } else {
            (businessCardsMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensBusinessCards\$class-FlavorCheckerHelper",
                `businessCardsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`
            ).also { businessCardsMessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensBusinessCards.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensBusinessCards\$class-FlavorCheckerHelper", offset = 3895)
    fun `Boolean$branch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `businessCardsBranch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`
        } else {
            (businessCardsBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensBusinessCards\$class-FlavorCheckerHelper",
                `businessCardsBranch$if$body$loop$fun-checkLensBusinessCards$class-FlavorCheckerHelper`
            ).also { businessCardsBranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensBusinessCards. Its backing var is named
     * businessCardsValue, but it behaves like the Enabled fields of the earlier groups.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensBusinessCards\$class-FlavorCheckerHelper", offset = 3940)
    fun `Boolean$fun-checkLensBusinessCards$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `businessCardsValue$fun-checkLensBusinessCards$class-FlavorCheckerHelper`
        } else {
            (businessCardsValueState ?: liveLiteral(
                "Boolean\$fun-checkLensBusinessCards\$class-FlavorCheckerHelper",
                `businessCardsValue$fun-checkLensBusinessCards$class-FlavorCheckerHelper`
            ).also { businessCardsValueState = it }).value
        }
    }

    /**
     * Returns the credit-cards message for checkLensCreditCards. The State is created on the first
     * enabled call and reused afterwards.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensCreditCards\$class-FlavorCheckerHelper", offset = 4182)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `creditCardsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`
        } else {
            (creditCardsMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensCreditCards\$class-FlavorCheckerHelper",
                `creditCardsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`
            ).also { creditCardsMessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensCreditCards.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensCreditCards\$class-FlavorCheckerHelper", offset = 4286)
    fun `Boolean$branch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `creditCardsBranch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`
        } else {
            (creditCardsBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensCreditCards\$class-FlavorCheckerHelper",
                `creditCardsBranch$if$body$loop$fun-checkLensCreditCards$class-FlavorCheckerHelper`
            ).also { creditCardsBranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensCreditCards.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensCreditCards\$class-FlavorCheckerHelper", offset = 4331)
    fun `Boolean$fun-checkLensCreditCards$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `creditCardsValue$fun-checkLensCreditCards$class-FlavorCheckerHelper`
        } else {
            (creditCardsValueState ?: liveLiteral(
                "Boolean\$fun-checkLensCreditCards\$class-FlavorCheckerHelper",
                `creditCardsValue$fun-checkLensCreditCards$class-FlavorCheckerHelper`
            ).also { creditCardsValueState = it }).value
        }
    }

    /**
     * Returns the checks message for checkLensChecks. The State is held in checksMessageState once
     * created.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensChecks\$class-FlavorCheckerHelper", offset = 4562)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `checksMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`
        } else {
            (checksMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensChecks\$class-FlavorCheckerHelper",
                `checksMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`
            ).also { checksMessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensChecks. Offset 4660 is 98 past the message at
     * 4562.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensChecks\$class-FlavorCheckerHelper", offset = 4660)
    fun `Boolean$branch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `checksBranch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`
        } else {
            (checksBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensChecks\$class-FlavorCheckerHelper",
                `checksBranch$if$body$loop$fun-checkLensChecks$class-FlavorCheckerHelper`
            ).also { checksBranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensChecks.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensChecks\$class-FlavorCheckerHelper", offset = 4705)
    fun `Boolean$fun-checkLensChecks$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `checksValue$fun-checkLensChecks$class-FlavorCheckerHelper`
        } else {
            (checksValueState ?: liveLiteral(
                "Boolean\$fun-checkLensChecks\$class-FlavorCheckerHelper",
                `checksValue$fun-checkLensChecks$class-FlavorCheckerHelper`
            ).also { checksValueState = it }).value
        }
    }

    /**
     * Returns the OCR message for checkLensOCR. When live literals are off, it is the fixed text
     * ending in "Lens for OCR".
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensOCR\$class-FlavorCheckerHelper", offset = 4932)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `ocrMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`
        } else {
            (ocrMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensOCR\$class-FlavorCheckerHelper",
                `ocrMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`
            ).also { ocrMessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensOCR.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensOCR\$class-FlavorCheckerHelper", offset = 5027)
    fun `Boolean$branch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `ocrBranch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`
        } else {
            (ocrBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensOCR\$class-FlavorCheckerHelper",
                `ocrBranch$if$body$loop$fun-checkLensOCR$class-FlavorCheckerHelper`
            ).also { ocrBranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensOCR.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensOCR\$class-FlavorCheckerHelper", offset = 5072)
    fun `Boolean$fun-checkLensOCR$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `ocrValue$fun-checkLensOCR$class-FlavorCheckerHelper`
        } else {
            (ocrValueState ?: liveLiteral(
                "Boolean\$fun-checkLensOCR\$class-FlavorCheckerHelper",
                `ocrValue$fun-checkLensOCR$class-FlavorCheckerHelper`
            ).also { ocrValueState = it }).value
        }
    }

    /**
     * Returns the W2 message for checkLensW2. The State is cached in w2MessageState.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensW2\$class-FlavorCheckerHelper", offset = 5296)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `w2Message$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`
        } else {
            (w2MessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensW2\$class-FlavorCheckerHelper",
                `w2Message$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`
            ).also { w2MessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensW2.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensW2\$class-FlavorCheckerHelper", offset = 5390)
    fun `Boolean$branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `w2Branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`
        } else {
            (w2BranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensW2\$class-FlavorCheckerHelper",
                `w2Branch$if$body$loop$fun-checkLensW2$class-FlavorCheckerHelper`
            ).also { w2BranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensW2.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensW2\$class-FlavorCheckerHelper", offset = 5435)
    fun `Boolean$fun-checkLensW2$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `w2Value$fun-checkLensW2$class-FlavorCheckerHelper`
        } else {
            (w2ValueState ?: liveLiteral(
                "Boolean\$fun-checkLensW2\$class-FlavorCheckerHelper",
                `w2Value$fun-checkLensW2$class-FlavorCheckerHelper`
            ).also { w2ValueState = it }).value
        }
    }

    /**
     * Returns the W9 message for checkLensW9. It has the same shape as the W2 group, but its key,
     * state field and offset are distinct, so the two never share a State.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensW9\$class-FlavorCheckerHelper", offset = 5659)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `w9Message$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`
        } else {
            (w9MessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensW9\$class-FlavorCheckerHelper",
                `w9Message$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`
            ).also { w9MessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensW9.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensW9\$class-FlavorCheckerHelper", offset = 5753)
    fun `Boolean$branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `w9Branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`
        } else {
            (w9BranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensW9\$class-FlavorCheckerHelper",
                `w9Branch$if$body$loop$fun-checkLensW9$class-FlavorCheckerHelper`
            ).also { w9BranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensW9.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensW9\$class-FlavorCheckerHelper", offset = 5798)
    fun `Boolean$fun-checkLensW9$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `w9Value$fun-checkLensW9$class-FlavorCheckerHelper`
        } else {
            (w9ValueState ?: liveLiteral(
                "Boolean\$fun-checkLensW9\$class-FlavorCheckerHelper",
                `w9Value$fun-checkLensW9$class-FlavorCheckerHelper`
            ).also { w9ValueState = it }).value
        }
    }

    /**
     * Returns the barcode message. The key refers to checkBarcode rather than a checkLens-prefixed
     * name, and liveLiteral and the annotation must both use it exactly as written.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkBarcode\$class-FlavorCheckerHelper", offset = 6029)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `barcodeMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`
        } else {
            (barcodeMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkBarcode\$class-FlavorCheckerHelper",
                `barcodeMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`
            ).also { barcodeMessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkBarcode.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkBarcode\$class-FlavorCheckerHelper", offset = 6128)
    fun `Boolean$branch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `barcodeBranch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`
        } else {
            (barcodeBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkBarcode\$class-FlavorCheckerHelper",
                `barcodeBranch$if$body$loop$fun-checkBarcode$class-FlavorCheckerHelper`
            ).also { barcodeBranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkBarcode.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkBarcode\$class-FlavorCheckerHelper", offset = 6173)
    fun `Boolean$fun-checkBarcode$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `barcodeValue$fun-checkBarcode$class-FlavorCheckerHelper`
        } else {
            (barcodeValueState ?: liveLiteral(
                "Boolean\$fun-checkBarcode\$class-FlavorCheckerHelper",
                `barcodeValue$fun-checkBarcode$class-FlavorCheckerHelper`
            ).also { barcodeValueState = it }).value
        }
    }

    /**
     * Returns the bank-statements message for checkLensBankStatements. It is cached in
     * bankStatementsMessageState.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensBankStatements\$class-FlavorCheckerHelper", offset = 6422)
    fun `String$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`(): String {
        return if (!isLiveLiteralsEnabled) {
            `bankStatementsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`
        } else {
            (bankStatementsMessageState ?: liveLiteral(
                "String\$arg-0\$call-showDeveloperError\$branch\$if\$body\$loop\$fun-checkLensBankStatements\$class-FlavorCheckerHelper",
                `bankStatementsMessage$arg-0$call-showDeveloperError$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`
            ).also { bankStatementsMessageState = it }).value
        }
    }

    /**
     * Returns the false branch flag of checkLensBankStatements. Its backing var is split over two
     * lines but still starts as false.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$if\$body\$loop\$fun-checkLensBankStatements\$class-FlavorCheckerHelper", offset = 6529)
    fun `Boolean$branch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`(): Boolean {
        return if (!isLiveLiteralsEnabled) {
            `bankStatementsBranch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`
        } else {
            (bankStatementsBranchState ?: liveLiteral(
                "Boolean\$branch\$if\$body\$loop\$fun-checkLensBankStatements\$class-FlavorCheckerHelper",
                `bankStatementsBranch$if$body$loop$fun-checkLensBankStatements$class-FlavorCheckerHelper`
            ).also { bankStatementsBranchState = it }).value
        }
    }

    /**
     * Returns the true function-level flag of checkLensBankStatements, the accessor with the
     * highest offset, 6574.
     */
    @LiveLiteralInfo(key = "Boolean\$fun-checkLensBankStatements\$class-FlavorCheckerHelper", offset = 6574)
    fun `Boolean$fun-checkLensBankStatements$class-FlavorCheckerHelper`(): Boolean {
        // The last accessor uses the same flag-then-cache path as all the others. With live
        // literals off, it returns true. With them on, it returns bankStatementsValueState's
        // value, created from true on first use.
        return if (!isLiveLiteralsEnabled) {
            `bankStatementsValue$fun-checkLensBankStatements$class-FlavorCheckerHelper`
        } else {
            (bankStatementsValueState ?: liveLiteral(
                "Boolean\$fun-checkLensBankStatements\$class-FlavorCheckerHelper",
                `bankStatementsValue$fun-checkLensBankStatements$class-FlavorCheckerHelper`
            ).also { bankStatementsValueState = it }).value
        }
    }
}
