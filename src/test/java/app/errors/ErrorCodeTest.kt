/*
 * Pins how server error strings map to codes. Matching ignores case, and null or unknown strings
 * give UNKNOWN.
 */
package app.errors

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorCodeTest {
    @Test
    fun serverCodesMapIgnoringCaseAndUnknownFallsBack() {
        assertEquals(ErrorCode.INVALID_CREDENTIALS, ErrorCode.fromString("invalidcredentials"))
        assertEquals(ErrorCode.INVALID_TARGET, ErrorCode.fromString(ErrorCode.INVALID_TARGET.errorCodeString))
        // Even SERVER_UNREACHABLE's own string gives UNKNOWN here, while the next line shows that
        // the enum still carries that string.
        assertEquals(ErrorCode.UNKNOWN, ErrorCode.fromString("SERVER_UNREACHABLE"))
        assertEquals(ErrorCode.UNKNOWN, ErrorCode.fromString(null))
        assertEquals("SERVER_UNREACHABLE", ErrorCode.SERVER_UNREACHABLE.errorCodeString)
    }
}
