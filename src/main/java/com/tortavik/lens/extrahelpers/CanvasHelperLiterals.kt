/*
 * Supplies Float and Int literal values whose keys name places in CanvasHelper's box drawing,
 * corner lookup and path building, each through its own zero-argument accessor on one shared
 * object. Every accessor takes the same path. It checks the runtime's isLiveLiteralsEnabled flag
 * and returns its plain backing field when the flag is off. Otherwise it creates a State through
 * liveLiteral on first use, caches it in a paired nullable field and returns its current value.
 * The object's only mutable state is these pairs of default value and cached State, one pair per
 * literal, and no call order is needed because each accessor builds its State on demand.
 */
package com.tortavik.lens.extrahelpers

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live-literal holders for the constants used by CanvasHelper. Each accessor returns the
 * default value unless live literals are enabled, in which case the value is read from a
 * lazily created State keyed by the literal's key.
 */
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Tortavik_Lens_ANDROID_master/veryfilens/src/main/java/com/tortavik/lens/extrahelpers/CanvasHelper.kt")
object CanvasHelperLiterals {
    /**
     * Float defaults for stroke widths and a corner radius, each paired with a State field that
     * stays null until its accessor runs with live literals on: 5.0f for the if branches of
     * drawBarcodeBox and drawDocumentBox, 1.0f for their else branches, and 20.0f for the radius
     * in drawRoundedBorders.
     */
    private var documentBoxStrokeWidth: Float = 5.0f
    private var documentBoxStrokeWidthState: State<Float>? = null
    private var documentBoxAltStrokeWidth: Float = 1.0f
    private var documentBoxAltStrokeWidthState: State<Float>? = null
    private var barcodeBoxStrokeWidth: Float = 5.0f
    private var barcodeBoxStrokeWidthState: State<Float>? = null
    private var barcodeBoxAltStrokeWidth: Float = 1.0f
    private var barcodeBoxAltStrokeWidthState: State<Float>? = null
    private var roundedBorderRadius: Float = 20.0f
    private var roundedBorderRadiusState: State<Float>? = null

    /**
     * Int defaults keyed to getBarcodeShapeCorners: two values of 0 for the crop-rectangle
     * constructor arguments, then the get arguments behind x1 to x4 and y1 to y4, running 0, 1, 2,
     * 3 on each axis.
     */
    private var barcodeShapeCropValue0: Int = 0
    private var barcodeShapeCropValue0State: State<Int>? = null
    private var barcodeShapeCropValue1: Int = 0
    private var barcodeShapeCropValue1State: State<Int>? = null
    private var barcodeShapeX1: Int = 0
    private var barcodeShapeX1State: State<Int>? = null
    private var barcodeShapeX2: Int = 1
    private var barcodeShapeX2State: State<Int>? = null
    private var barcodeShapeX3: Int = 2
    private var barcodeShapeX3State: State<Int>? = null
    private var barcodeShapeX4: Int = 3
    private var barcodeShapeX4State: State<Int>? = null
    private var barcodeShapeY1: Int = 0
    private var barcodeShapeY1State: State<Int>? = null
    private var barcodeShapeY2: Int = 1
    private var barcodeShapeY2State: State<Int>? = null
    private var barcodeShapeY3: Int = 2
    private var barcodeShapeY3State: State<Int>? = null
    private var barcodeShapeY4: Int = 3
    private var barcodeShapeY4State: State<Int>? = null

    /**
     * Same layout for getShapeCorners: two crop values of 0, then 0 to 3 for the get arguments on
     * each axis; the keys for both axes include CHECK_NOT_NULL, and only the x keys add a minus
     * call.
     */
    private var shapeCropValue0: Int = 0
    private var shapeCropValue0State: State<Int>? = null
    private var shapeCropValue1: Int = 0
    private var shapeCropValue1State: State<Int>? = null
    private var shapeMinusX1: Int = 0
    private var shapeMinusX1State: State<Int>? = null
    private var shapeMinusX2: Int = 1
    private var shapeMinusX2State: State<Int>? = null
    private var shapeMinusX3: Int = 2
    private var shapeMinusX3State: State<Int>? = null
    private var shapeMinusX4: Int = 3
    private var shapeMinusX4State: State<Int>? = null
    private var shapeY1: Int = 0
    private var shapeY1State: State<Int>? = null
    private var shapeY2: Int = 1
    private var shapeY2State: State<Int>? = null
    private var shapeY3: Int = 2
    private var shapeY3State: State<Int>? = null
    private var shapeY4: Int = 3
    private var shapeY4State: State<Int>? = null

    /**
     * Int defaults for getPathShapeBox: both get arguments of moveTo start at 0, and the lineTo,
     * lineTo-1 and lineTo-2 calls use 1, 2 and 3, with both arguments of each call holding the
     * same number.
     */
    private var pathMoveToArg0: Int = 0
    private var pathMoveToArg0State: State<Int>? = null
    private var pathMoveToArg1: Int = 0
    private var pathMoveToArg1State: State<Int>? = null
    private var pathLineToArg0: Int = 1
    private var pathLineToArg0State: State<Int>? = null
    private var pathLineToArg1: Int = 1
    private var pathLineToArg1State: State<Int>? = null
    private var pathLineTo1Arg0: Int = 2
    private var pathLineTo1Arg0State: State<Int>? = null
    private var pathLineTo1Arg1: Int = 2
    private var pathLineTo1Arg1State: State<Int>? = null
    private var pathLineTo2Arg0: Int = 3
    private var pathLineTo2Arg0State: State<Int>? = null
    private var pathLineTo2Arg1: Int = 3
    private var pathLineTo2Arg1State: State<Int>? = null

    /**
     * Class-level Int default of 8; its key names the CanvasHelper class alone, with no function
     * or call inside it.
     */
    private var CanvasHelperIntbindex1: Int = 8
    private var CanvasHelperIntbindex1State: State<Int>? = null

    /**
     * Accessors are ordered by their key strings rather than by field order, so find a literal by
     * its key. This one yields the 5.0f stroke width on the if branch of drawBarcodeBox, or the
     * live State's value when live literals are on.
     */
    @LiveLiteralInfo(key = "Float\$arg-0\$call-setStrokeWidth\$branch\$if\$fun-drawBarcodeBox\$class-CanvasHelper", offset = 1899)
    fun `Float$arg_0$call_setStrokeWidth$branch$if$fun_drawBarcodeBox$class_CanvasHelper`(): Float {
        // With the flag off the State field is neither read nor created, so the default comes back
        // even if a State was cached during an earlier enabled period; turning the flag off
        // therefore drops any live value.
        if (!isLiveLiteralsEnabled) {
            return barcodeBoxStrokeWidth
        }
        // Copied into a local so the null check and the later value read use one reference; a
        // mutable property could not be smart-cast to non-null between them.
        var state = barcodeBoxStrokeWidthState
        if (state == null) {
            // Keep this string identical to the LiveLiteralInfo key above so both name the same
            // literal; the default field is passed as the State's starting value.
            state = liveLiteral("Float\$arg-0\$call-setStrokeWidth\$branch\$if\$fun-drawBarcodeBox\$class-CanvasHelper", barcodeBoxStrokeWidth)
            // Once stored the field is never reset to null anywhere in this object, so later
            // enabled calls skip liveLiteral and go straight to the value read.
            barcodeBoxStrokeWidthState = state
        }
        // Returns what the State holds now: 5.0f at first, and something else only if that State
        // is updated from outside this object.
        return state.value
    }

    /**
     * Stroke width of 5.0f for the if branch of drawDocumentBox, cached in
     * documentBoxStrokeWidthState and following the same flow as the barcode accessor above.
     */
    @LiveLiteralInfo(key = "Float\$arg-0\$call-setStrokeWidth\$branch\$if\$fun-drawDocumentBox\$class-CanvasHelper", offset = 945)
    fun `Float$arg_0$call_setStrokeWidth$branch$if$fun_drawDocumentBox$class_CanvasHelper`(): Float {
        if (!isLiveLiteralsEnabled) {
            return documentBoxStrokeWidth
        }
        var state = documentBoxStrokeWidthState
        if (state == null) {
            state = liveLiteral("Float\$arg-0\$call-setStrokeWidth\$branch\$if\$fun-drawDocumentBox\$class-CanvasHelper", documentBoxStrokeWidth)
            documentBoxStrokeWidthState = state
        }
        return state.value
    }

    /**
     * Stroke width of 1.0f for the else branch of drawBarcodeBox. Example: with the flag off it
     * returns 1.0f; with it on, the first call builds a State starting at 1.0f, stores it in
     * barcodeBoxAltStrokeWidthState, and later calls return that State's value.
     */
    @LiveLiteralInfo(key = "Float\$arg-0\$call-setStrokeWidth\$else\$if\$fun-drawBarcodeBox\$class-CanvasHelper", offset = 2046)
    fun `Float$arg_0$call_setStrokeWidth$else$if$fun_drawBarcodeBox$class_CanvasHelper`(): Float {
        if (!isLiveLiteralsEnabled) {
            return barcodeBoxAltStrokeWidth
        }
        var state = barcodeBoxAltStrokeWidthState
        if (state == null) {
            state = liveLiteral("Float\$arg-0\$call-setStrokeWidth\$else\$if\$fun-drawBarcodeBox\$class-CanvasHelper", barcodeBoxAltStrokeWidth)
            barcodeBoxAltStrokeWidthState = state
        }
        return state.value
    }

    /**
     * Stroke width of 1.0f for the else branch of drawDocumentBox, cached in
     * documentBoxAltStrokeWidthState once live literals are on.
     */
    @LiveLiteralInfo(key = "Float\$arg-0\$call-setStrokeWidth\$else\$if\$fun-drawDocumentBox\$class-CanvasHelper", offset = 1092)
    fun `Float$arg_0$call_setStrokeWidth$else$if$fun_drawDocumentBox$class_CanvasHelper`(): Float {
        if (!isLiveLiteralsEnabled) {
            return documentBoxAltStrokeWidth
        }
        var state = documentBoxAltStrokeWidthState
        if (state == null) {
            state = liveLiteral("Float\$arg-0\$call-setStrokeWidth\$else\$if\$fun-drawDocumentBox\$class-CanvasHelper", documentBoxAltStrokeWidth)
            documentBoxAltStrokeWidthState = state
        }
        return state.value
    }

    /**
     * Radius of 20.0f held as a val on the if branch of drawRoundedBorders; being a Float
     * accessor, it hands the value back with no conversion.
     */
    @LiveLiteralInfo(key = "Float\$val-radius\$branch\$if\$fun-drawRoundedBorders\$class-CanvasHelper", offset = 5191)
    fun `Float$val_radius$branch$if$fun_drawRoundedBorders$class_CanvasHelper`(): Float {
        if (!isLiveLiteralsEnabled) {
            return roundedBorderRadius
        }
        var state = roundedBorderRadiusState
        if (state == null) {
            state = liveLiteral("Float\$val-radius\$branch\$if\$fun-drawRoundedBorders\$class-CanvasHelper", roundedBorderRadius)
            roundedBorderRadiusState = state
        }
        return state.value
    }

    /**
     * First constructor argument, 0, of the crop rectangle set on the if branch of
     * getBarcodeShapeCorners; the second argument comes from the arg-1 accessor further down,
     * because of the key ordering.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$init\$\$arg-0\$call-\$set-cropRect\$\$branch\$if\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2582)
    fun `Int$arg_0$call_$init$$arg_0$call_$set_cropRect$$branch$if$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeCropValue0
        }
        var state = barcodeShapeCropValue0State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$arg-0\$call-\$set-cropRect\$\$branch\$if\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeCropValue0)
            barcodeShapeCropValue0State = state
        }
        return state.value
    }

    /**
     * First crop-rectangle constructor argument, 0, for getShapeCorners; its partner for the
     * second argument is the matching arg-1 accessor near the end.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$init\$\$arg-0\$call-\$set-cropRect\$\$branch\$if\$fun-getShapeCorners\$class-CanvasHelper", offset = 3542)
    fun `Int$arg_0$call_$init$$arg_0$call_$set_cropRect$$branch$if$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeCropValue0
        }
        var state = shapeCropValue0State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$arg-0\$call-\$set-cropRect\$\$branch\$if\$fun-getShapeCorners\$class-CanvasHelper", shapeCropValue0)
            shapeCropValue0State = state
        }
        return state.value
    }

    /**
     * Get argument 0 behind x1 in getBarcodeShapeCorners, converted with toFloat there. x and y
     * accessors share defaults pairwise, so x1 and y1 both start at 0 but keep separate States and
     * can diverge.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-x1\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2627)
    fun `Int$arg_0$call_get$$this$call_toFloat$val_x1$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeX1
        }
        var state = barcodeShapeX1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-x1\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeX1)
            barcodeShapeX1State = state
        }
        return state.value
    }

    /**
     * Get argument 1 behind x2 in getBarcodeShapeCorners, cached in barcodeShapeX2State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-x2\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2666)
    fun `Int$arg_0$call_get$$this$call_toFloat$val_x2$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeX2
        }
        var state = barcodeShapeX2State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-x2\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeX2)
            barcodeShapeX2State = state
        }
        return state.value
    }

    /**
     * Get argument 2 behind x3 in getBarcodeShapeCorners, cached in barcodeShapeX3State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-x3\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2705)
    fun `Int$arg_0$call_get$$this$call_toFloat$val_x3$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeX3
        }
        var state = barcodeShapeX3State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-x3\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeX3)
            barcodeShapeX3State = state
        }
        return state.value
    }

    /**
     * Get argument 3 behind x4; the x defaults for this function run 0, 1, 2, 3 from x1 to x4.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-x4\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2744)
    fun `Int$arg_0$call_get$$this$call_toFloat$val_x4$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeX4
        }
        var state = barcodeShapeX4State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-x4\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeX4)
            barcodeShapeX4State = state
        }
        return state.value
    }

    /**
     * Get argument 0 behind y1 in getBarcodeShapeCorners: the same number as x1, but under its own
     * key and State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-y1\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2784)
    fun `Int$arg_0$call_get$$this$call_toFloat$val_y1$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeY1
        }
        var state = barcodeShapeY1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-y1\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeY1)
            barcodeShapeY1State = state
        }
        return state.value
    }

    /**
     * Get argument 1 behind y2 in getBarcodeShapeCorners, cached in barcodeShapeY2State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-y2\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2823)
    fun `Int$arg_0$call_get$$this$call_toFloat$val_y2$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeY2
        }
        var state = barcodeShapeY2State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-y2\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeY2)
            barcodeShapeY2State = state
        }
        return state.value
    }

    /**
     * Get argument 2 behind y3 in getBarcodeShapeCorners, cached in barcodeShapeY3State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-y3\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2862)
    fun `Int$arg_0$call_get$$this$call_toFloat$val_y3$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeY3
        }
        var state = barcodeShapeY3State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-y3\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeY3)
            barcodeShapeY3State = state
        }
        return state.value
    }

    /**
     * Get argument 3 behind y4, the last of the eight corner accessors for getBarcodeShapeCorners.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-y4\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2901)
    fun `Int$arg_0$call_get$$this$call_toFloat$val_y4$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeY4
        }
        var state = barcodeShapeY4State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$\$this\$call-toFloat\$val-y4\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeY4)
            barcodeShapeY4State = state
        }
        return state.value
    }

    /**
     * Get argument 0 behind x1 in getShapeCorners. The key places the get inside CHECK_NOT_NULL,
     * then toFloat, then the argument of a minus call; only the get argument is held here.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$arg-0\$call-minus\$val-x1\$fun-getShapeCorners\$class-CanvasHelper", offset = 3632)
    fun `Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$arg_0$call_minus$val_x1$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeMinusX1
        }
        var state = shapeMinusX1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$arg-0\$call-minus\$val-x1\$fun-getShapeCorners\$class-CanvasHelper", shapeMinusX1)
            shapeMinusX1State = state
        }
        return state.value
    }

    /**
     * Get argument 1 behind x2 in getShapeCorners, on the same CHECK_NOT_NULL, toFloat and minus
     * chain as x1.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$arg-0\$call-minus\$val-x2\$fun-getShapeCorners\$class-CanvasHelper", offset = 3688)
    fun `Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$arg_0$call_minus$val_x2$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeMinusX2
        }
        var state = shapeMinusX2State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$arg-0\$call-minus\$val-x2\$fun-getShapeCorners\$class-CanvasHelper", shapeMinusX2)
            shapeMinusX2State = state
        }
        return state.value
    }

    /**
     * Get argument 2 behind x3 in getShapeCorners, cached in shapeMinusX3State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$arg-0\$call-minus\$val-x3\$fun-getShapeCorners\$class-CanvasHelper", offset = 3744)
    fun `Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$arg_0$call_minus$val_x3$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeMinusX3
        }
        var state = shapeMinusX3State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$arg-0\$call-minus\$val-x3\$fun-getShapeCorners\$class-CanvasHelper", shapeMinusX3)
            shapeMinusX3State = state
        }
        return state.value
    }

    /**
     * Get argument 3 behind x4 in getShapeCorners, the last of the minus-chain x values.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$arg-0\$call-minus\$val-x4\$fun-getShapeCorners\$class-CanvasHelper", offset = 3800)
    fun `Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$arg_0$call_minus$val_x4$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeMinusX4
        }
        var state = shapeMinusX4State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$arg-0\$call-minus\$val-x4\$fun-getShapeCorners\$class-CanvasHelper", shapeMinusX4)
            shapeMinusX4State = state
        }
        return state.value
    }

    /**
     * Get argument 0 behind y1 in getShapeCorners; unlike the x keys, this key has no minus call.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$val-y1\$fun-getShapeCorners\$class-CanvasHelper", offset = 3842)
    fun `Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$val_y1$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeY1
        }
        var state = shapeY1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$val-y1\$fun-getShapeCorners\$class-CanvasHelper", shapeY1)
            shapeY1State = state
        }
        return state.value
    }

    /**
     * Get argument 1 behind y2 in getShapeCorners, cached in shapeY2State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$val-y2\$fun-getShapeCorners\$class-CanvasHelper", offset = 3883)
    fun `Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$val_y2$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeY2
        }
        var state = shapeY2State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$val-y2\$fun-getShapeCorners\$class-CanvasHelper", shapeY2)
            shapeY2State = state
        }
        return state.value
    }

    /**
     * Get argument 2 behind y3 in getShapeCorners, cached in shapeY3State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$val-y3\$fun-getShapeCorners\$class-CanvasHelper", offset = 3924)
    fun `Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$val_y3$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeY3
        }
        var state = shapeY3State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$val-y3\$fun-getShapeCorners\$class-CanvasHelper", shapeY3)
            shapeY3State = state
        }
        return state.value
    }

    /**
     * Get argument 3 behind y4 in getShapeCorners, the last y value for that function.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$val-y4\$fun-getShapeCorners\$class-CanvasHelper", offset = 3965)
    fun `Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$val_y4$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeY4
        }
        var state = shapeY4State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-CHECK_NOT_NULL\$\$this\$call-toFloat\$val-y4\$fun-getShapeCorners\$class-CanvasHelper", shapeY4)
            shapeY4State = state
        }
        return state.value
    }

    /**
     * First get argument, 1, of the lineTo call without a suffix in getPathShapeBox; its second
     * argument is the arg-1 accessor below, with the same default.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-lineTo\$fun-getPathShapeBox\$class-CanvasHelper", offset = 4473)
    fun `Int$arg_0$call_get$arg_0$call_lineTo$fun_getPathShapeBox$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return pathLineToArg0
        }
        var state = pathLineToArg0State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-lineTo\$fun-getPathShapeBox\$class-CanvasHelper", pathLineToArg0)
            pathLineToArg0State = state
        }
        return state.value
    }

    /**
     * First get argument, 2, of the lineTo-1 call in getPathShapeBox.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-lineTo-1\$fun-getPathShapeBox\$class-CanvasHelper", offset = 4519)
    fun `Int$arg_0$call_get$arg_0$call_lineTo_1$fun_getPathShapeBox$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return pathLineTo1Arg0
        }
        var state = pathLineTo1Arg0State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-lineTo-1\$fun-getPathShapeBox\$class-CanvasHelper", pathLineTo1Arg0)
            pathLineTo1Arg0State = state
        }
        return state.value
    }

    /**
     * First get argument, 3, of the lineTo-2 call in getPathShapeBox.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-lineTo-2\$fun-getPathShapeBox\$class-CanvasHelper", offset = 4565)
    fun `Int$arg_0$call_get$arg_0$call_lineTo_2$fun_getPathShapeBox$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return pathLineTo2Arg0
        }
        var state = pathLineTo2Arg0State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-lineTo-2\$fun-getPathShapeBox\$class-CanvasHelper", pathLineTo2Arg0)
            pathLineTo2Arg0State = state
        }
        return state.value
    }

    /**
     * First get argument, 0, of moveTo in getPathShapeBox; it sits after the lineTo accessors
     * because "moveTo" sorts after "lineTo" in the key.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-moveTo\$fun-getPathShapeBox\$class-CanvasHelper", offset = 4427)
    fun `Int$arg_0$call_get$arg_0$call_moveTo$fun_getPathShapeBox$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return pathMoveToArg0
        }
        var state = pathMoveToArg0State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-moveTo\$fun-getPathShapeBox\$class-CanvasHelper", pathMoveToArg0)
            pathMoveToArg0State = state
        }
        return state.value
    }

    /**
     * Second get argument of the unsuffixed lineTo, 1: equal to its first argument but tracked by
     * a separate State, so the two can differ once live.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-1\$call-lineTo\$fun-getPathShapeBox\$class-CanvasHelper", offset = 4486)
    fun `Int$arg_0$call_get$arg_1$call_lineTo$fun_getPathShapeBox$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return pathLineToArg1
        }
        var state = pathLineToArg1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-1\$call-lineTo\$fun-getPathShapeBox\$class-CanvasHelper", pathLineToArg1)
            pathLineToArg1State = state
        }
        return state.value
    }

    /**
     * Second get argument, 2, of the lineTo-1 call, cached in pathLineTo1Arg1State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-1\$call-lineTo-1\$fun-getPathShapeBox\$class-CanvasHelper", offset = 4532)
    fun `Int$arg_0$call_get$arg_1$call_lineTo_1$fun_getPathShapeBox$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return pathLineTo1Arg1
        }
        var state = pathLineTo1Arg1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-1\$call-lineTo-1\$fun-getPathShapeBox\$class-CanvasHelper", pathLineTo1Arg1)
            pathLineTo1Arg1State = state
        }
        return state.value
    }

    /**
     * Second get argument, 3, of the lineTo-2 call, cached in pathLineTo2Arg1State.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-1\$call-lineTo-2\$fun-getPathShapeBox\$class-CanvasHelper", offset = 4578)
    fun `Int$arg_0$call_get$arg_1$call_lineTo_2$fun_getPathShapeBox$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return pathLineTo2Arg1
        }
        var state = pathLineTo2Arg1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-1\$call-lineTo-2\$fun-getPathShapeBox\$class-CanvasHelper", pathLineTo2Arg1)
            pathLineTo2Arg1State = state
        }
        return state.value
    }

    /**
     * Second get argument, 0, of moveTo, so both moveTo arguments start at 0.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-1\$call-moveTo\$fun-getPathShapeBox\$class-CanvasHelper", offset = 4440)
    fun `Int$arg_0$call_get$arg_1$call_moveTo$fun_getPathShapeBox$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return pathMoveToArg1
        }
        var state = pathMoveToArg1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-get\$arg-1\$call-moveTo\$fun-getPathShapeBox\$class-CanvasHelper", pathMoveToArg1)
            pathMoveToArg1State = state
        }
        return state.value
    }

    /**
     * Second crop-rectangle constructor argument, 0, for the if branch of getBarcodeShapeCorners,
     * pairing with the arg-0 accessor near the top.
     */
    @LiveLiteralInfo(key = "Int\$arg-1\$call-\$init\$\$arg-0\$call-\$set-cropRect\$\$branch\$if\$fun-getBarcodeShapeCorners\$class-CanvasHelper", offset = 2585)
    fun `Int$arg_1$call_$init$$arg_0$call_$set_cropRect$$branch$if$fun_getBarcodeShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return barcodeShapeCropValue1
        }
        var state = barcodeShapeCropValue1State
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-\$init\$\$arg-0\$call-\$set-cropRect\$\$branch\$if\$fun-getBarcodeShapeCorners\$class-CanvasHelper", barcodeShapeCropValue1)
            barcodeShapeCropValue1State = state
        }
        return state.value
    }

    /**
     * Second crop-rectangle constructor argument, 0, for getShapeCorners, pairing with its arg-0
     * accessor near the top.
     */
    @LiveLiteralInfo(key = "Int\$arg-1\$call-\$init\$\$arg-0\$call-\$set-cropRect\$\$branch\$if\$fun-getShapeCorners\$class-CanvasHelper", offset = 3545)
    fun `Int$arg_1$call_$init$$arg_0$call_$set_cropRect$$branch$if$fun_getShapeCorners$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return shapeCropValue1
        }
        var state = shapeCropValue1State
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-\$init\$\$arg-0\$call-\$set-cropRect\$\$branch\$if\$fun-getShapeCorners\$class-CanvasHelper", shapeCropValue1)
            shapeCropValue1State = state
        }
        return state.value
    }

    /**
     * Class-level literal whose key names no function. Example: with the flag off it returns 8;
     * with it on, the first call creates a State starting at 8 in CanvasHelperIntbindex1State, and
     * later calls read that State.
     */
    @LiveLiteralInfo(key = "Int\$class-CanvasHelper", offset = -1)
    fun `Int$class_CanvasHelper`(): Int {
        if (!isLiveLiteralsEnabled) {
            return CanvasHelperIntbindex1
        }
        var state = CanvasHelperIntbindex1State
        if (state == null) {
            state = liveLiteral("Int\$class-CanvasHelper", CanvasHelperIntbindex1)
            CanvasHelperIntbindex1State = state
        }
        return state.value
    }
}
