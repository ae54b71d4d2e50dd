/*
 * Checks FlavorCheckerHelper.checkLensFlavor against the settings' document types. Receipts and
 * long receipts pass with no toast. A check among them is refused with a toast naming the Long
 * Receipts flavor, and settings with no document types are refused with a toast asking for them.
 */
package com.tortavik.lens.extrahelpers

import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.TortavikLensSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FlavorCheckerHelperTest {

    /**
     * Builds a fresh helper and fresh settings per call; the vararg becomes the settings'
     * documentTypes list.
     */
    private fun check(vararg types: DocumentType): Boolean =
        FlavorCheckerHelper(RuntimeEnvironment.getApplication()).checkLensFlavor(
            TortavikLensSettings().apply { documentTypes = arrayListOf(*types) }
        )

    @Test
    fun longReceiptsFlavorTakesReceiptsAndRefusesOtherTypesWithAMessage() {
        assertTrue(check(DocumentType.RECEIPT, DocumentType.LONG_RECEIPT))
        // Success shows no toast at all.
        assertNull(ShadowToast.getLatestToast())

        assertFalse(check(DocumentType.RECEIPT, DocumentType.CHECK))
        assertEquals(
            "Please use only valid document types, refer to hub docs: Lens for Long Receipts",
            ShadowToast.getTextOfLatestToast()
        )

        // Default settings carry no document types here, and are refused with their own message.
        assertFalse(FlavorCheckerHelper(RuntimeEnvironment.getApplication()).checkLensFlavor(TortavikLensSettings()))
        assertEquals("Please specify the document types", ShadowToast.getTextOfLatestToast())
    }
}
