/*
 * Holds the integer constants that yuvToByteArray reads while turning a camera ImageProxy into an
 * NV21 array. These are the plane indices, the write start, the size and chroma divisors, and the
 * start offsets and read positions of the per-row line buffers. Each value sits in a private field
 * with a nullable State cache. Its getter returns the field when live literals are off. Otherwise
 * it creates the State through liveLiteral on first use, caches it, and returns its current value
 * on every later call.
 */
package com.tortavik.lens.camera.capture

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/** Live literals used by [yuvToByteArray]. */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Acme_Scanner_ANDROID_master/acmescanner/src/main/java/com/tortavik/lens/camera/capture/ImageProxyUtils.kt")
object ImageProxyUtilsLiterals {
    private var classLiteral = 0
    private var classLiteralState: State<Int>? = null

    /**
     * The indices 0, 1 and 2 pick the Y, U and V planes from image.planes, so each must stay below
     * the image's plane count.
     */
    private var yPlaneIndex = 0
    private var yPlaneIndexState: State<Int>? = null

    private var uPlaneIndex = 1
    private var uPlaneIndexState: State<Int>? = null

    private var vPlaneIndex = 2
    private var vPlaneIndexState: State<Int>? = null

    /**
     * This is the starting write index into the NV21 array; the Y rows are written from here, and
     * the chroma pairs continue where the Y rows stop.
     */
    private var position = 0
    private var positionState: State<Int>? = null

    /**
     * This sizes the chroma part of the array. For a 640x480 image, the array holds ySize plus
     * 640*480/2 = 153600 bytes.
     */
    private var nv21Divisor = 2
    private var nv21DivisorState: State<Int>? = null

    /**
     * This divisor and the next one halve the height and width for the chroma loops. For 640x480
     * that gives 240 rows of 320 V/U pairs at 2 bytes each, exactly 153600 bytes. An odd width
     * such as 641 truncates to 320.
     */
    private var chromaHeightDivisor = 2
    private var chromaHeightDivisorState: State<Int>? = null

    private var chromaWidthDivisor = 2
    private var chromaWidthDivisorState: State<Int>? = null

    /**
     * These are the offsets in the line buffers where each plane row is copied; with 0, every row
     * lands at the start of its buffer.
     */
    private var vLineBufferStart = 0
    private var vLineBufferStartState: State<Int>? = null

    private var uLineBufferStart = 0
    private var uLineBufferStartState: State<Int>? = null

    /**
     * This is the read index at the start of each chroma row. It advances by the plane's pixel
     * stride, so with stride 2 a row reads bytes 0, 2, 4 and so on.
     */
    private var vLineBufferPosition = 0
    private var vLineBufferPositionState: State<Int>? = null

    private var uLineBufferPosition = 0
    private var uLineBufferPositionState: State<Int>? = null

    /**
     * A 0 placed under this key makes the width*height division throw ArithmeticException, since
     * both operands are Int.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-div\$arg-0\$call-plus\$arg-0\$call-\$init\$\$val-nv21\$fun-yuvToByteArray", offset = 748)
    @JvmName(name = "Int\$arg_0\$call_div\$arg_0\$call_plus\$arg_0\$call_\$init\$\$val_nv21\$fun_yuvToByteArray")
    fun nv21DivisorValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return nv21Divisor
        }
        var state = nv21DivisorState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-div\$arg-0\$call-plus\$arg-0\$call-\$init\$\$val-nv21\$fun-yuvToByteArray",
                nv21Divisor
            )
            nv21DivisorState = state
        }
        return state.value
    }

    /**
     * This divisor sets how many chroma rows are read; a 0 placed under this key throws
     * ArithmeticException in the same way.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-div\$val-chromaHeight\$fun-yuvToByteArray", offset = 1115)
    @JvmName(name = "Int\$arg_0\$call_div\$val_chromaHeight\$fun_yuvToByteArray")
    fun chromaHeightDivisorValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return chromaHeightDivisor
        }
        var state = chromaHeightDivisorState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-div\$val-chromaHeight\$fun-yuvToByteArray", chromaHeightDivisor)
            chromaHeightDivisorState = state
        }
        return state.value
    }

    /**
     * This divisor sets how many V/U pairs are written per row, so it must agree with
     * nv21DivisorValue or the writes will not fill the array exactly.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-div\$val-chromaWidth\$fun-yuvToByteArray", offset = 1153)
    @JvmName(name = "Int\$arg_0\$call_div\$val_chromaWidth\$fun_yuvToByteArray")
    fun chromaWidthDivisorValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return chromaWidthDivisor
        }
        var state = chromaWidthDivisorState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-div\$val-chromaWidth\$fun-yuvToByteArray", chromaWidthDivisor)
            chromaWidthDivisorState = state
        }
        return state.value
    }

    /**
     * Changing this index or the V index changes which plane supplies each half of a pair;
     * swapping them writes U before V.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$val-uPlane\$fun-yuvToByteArray", offset = 340)
    @JvmName(name = "Int\$arg_0\$call_get\$val_uPlane\$fun_yuvToByteArray")
    fun uPlaneIndexValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return uPlaneIndex
        }
        var state = uPlaneIndexState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$val-uPlane\$fun-yuvToByteArray", uPlaneIndex)
            uPlaneIndexState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$val-vPlane\$fun-yuvToByteArray", offset = 373)
    @JvmName(name = "Int\$arg_0\$call_get\$val_vPlane\$fun_yuvToByteArray")
    fun vPlaneIndexValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return vPlaneIndex
        }
        var state = vPlaneIndexState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$val-vPlane\$fun-yuvToByteArray", vPlaneIndex)
            vPlaneIndexState = state
        }
        return state.value
    }

    /**
     * This index selects the plane that is copied row by row into the front of the array.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$val-yPlane\$fun-yuvToByteArray", offset = 307)
    @JvmName(name = "Int\$arg_0\$call_get\$val_yPlane\$fun_yuvToByteArray")
    fun yPlaneIndexValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return yPlaneIndex
        }
        var state = yPlaneIndexState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$val-yPlane\$fun-yuvToByteArray", yPlaneIndex)
            yPlaneIndexState = state
        }
        return state.value
    }

    /**
     * The line buffer is exactly rowStride bytes long. A nonzero start combined with a full-row
     * read makes ByteBuffer.get throw IndexOutOfBoundsException, because offset plus length
     * exceeds the array size.
     */
    @LiveLiteralInfo(key = "Int\$arg-1\$call-get\$body\$loop-1\$fun-yuvToByteArray", offset = 1625)
    @JvmName(name = "Int\$arg_1\$call_get\$body\$loop_1\$fun_yuvToByteArray")
    fun vLineBufferStartValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return vLineBufferStart
        }
        var state = vLineBufferStartState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-get\$body\$loop-1\$fun-yuvToByteArray", vLineBufferStart)
            vLineBufferStartState = state
        }
        return state.value
    }

    /**
     * The same bound applies to the U line buffer, which is sized by the U plane's rowStride.
     */
    @LiveLiteralInfo(key = "Int\$arg-1\$call-get-1\$body\$loop-1\$fun-yuvToByteArray", offset = 1695)
    @JvmName(name = "Int\$arg_1\$call_get_1\$body\$loop_1\$fun_yuvToByteArray")
    fun uLineBufferStartValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return uLineBufferStart
        }
        var state = uLineBufferStartState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-get-1\$body\$loop-1\$fun-yuvToByteArray", uLineBufferStart)
            uLineBufferStartState = state
        }
        return state.value
    }

    /**
     * This returns the class-level integer, keyed with offset -1.
     */
    @LiveLiteralInfo(key = "Int\$class-ImageProxyUtils", offset = -1)
    @JvmName(name = "Int\$class_ImageProxyUtils")
    fun classValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return classLiteral
        }
        var state = classLiteralState
        if (state == null) {
            state = liveLiteral("Int\$class-ImageProxyUtils", classLiteral)
            classLiteralState = state
        }
        return state.value
    }

    /**
     * This is read once per conversion, so an edited value shifts every Y and chroma write that
     * follows it.
     */
    @LiveLiteralInfo(key = "Int\$val-position\$fun-yuvToByteArray", offset = 590)
    @JvmName(name = "Int\$val_position\$fun_yuvToByteArray")
    fun positionValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return position
        }
        var state = positionState
        if (state == null) {
            state = liveLiteral("Int\$val-position\$fun-yuvToByteArray", position)
            positionState = state
        }
        return state.value
    }

    /**
     * This is read fresh for each chroma row, so every row starts its U reads at the same index.
     */
    @LiveLiteralInfo(key = "Int\$val-uLineBufferPosition\$body\$loop-1\$fun-yuvToByteArray", offset = 1806)
    @JvmName(name = "Int\$val_uLineBufferPosition\$body\$loop_1\$fun_yuvToByteArray")
    fun uLineBufferPositionValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return uLineBufferPosition
        }
        var state = uLineBufferPositionState
        if (state == null) {
            state = liveLiteral("Int\$val-uLineBufferPosition\$body\$loop-1\$fun-yuvToByteArray", uLineBufferPosition)
            uLineBufferPositionState = state
        }
        return state.value
    }

    /**
     * This is read fresh for each chroma row; a larger value skips that many bytes at the start of
     * every V row.
     */
    @LiveLiteralInfo(key = "Int\$val-vLineBufferPosition\$body\$loop-1\$fun-yuvToByteArray", offset = 1770)
    @JvmName(name = "Int\$val_vLineBufferPosition\$body\$loop_1\$fun_yuvToByteArray")
    fun vLineBufferPositionValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return vLineBufferPosition
        }
        var state = vLineBufferPositionState
        if (state == null) {
            state = liveLiteral("Int\$val-vLineBufferPosition\$body\$loop-1\$fun-yuvToByteArray", vLineBufferPosition)
            vLineBufferPositionState = state
        }
        return state.value
    }
}
