/*
 * Turns detected corner points into a filled and outlined shape on the capture listener's box
 * overlay, then asks the listener to redraw on the main thread. drawDocumentBox and drawBarcodeBox
 * follow one path: convert the points into corners, build a PathShape sized to the shared
 * cropRect, style fill and stroke paints from TortavikLensHelper.settings, add the shape to
 * imageProcessorListener.box and post a refresh. Document points are rotated during conversion,
 * while barcode points keep their axes. cropRect is state shared by both draw methods, and
 * whichever corner method first runs while it is unset fixes its size.
 */
package com.tortavik.lens.extrahelpers

import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.shapes.PathShape
import android.os.Handler
import android.os.Looper
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.CaptureListener
import com.tortavik.lens.opencv.DetectorMode

object CanvasHelper {
    /**
     * Frame rectangle that offsets the corners and sets the PathShape's standard size. It stays
     * null until a corner method builds it from the first size it is given. After that, later
     * sizes are ignored until setCropRect replaces it, and passing null to setCropRect makes the
     * next draw build it again.
     */
    private var cropRect: Rect? = null

    /**
     * Gives fill and stroke the same CornerPathEffect so both outlines round identically. In every
     * other case the paints keep no path effect and their corners stay sharp.
     */
    private fun applyCreditCardPathEffect(
        imageProcessorMode: DetectorMode?,
        invertedFillPaint: Paint,
        invertedStrokePaint: Paint,
    ) {
        /**
         * Rounded corners are only used while looking for credit cards
         */
        if (imageProcessorMode == DetectorMode.CardDetectorMode) {
            // isNullOrEmpty guards the later !! and first(), which would throw on a null or an
            // empty list.
            if (!TortavikLensHelper.settings.documentTypes.isNullOrEmpty()) {
                /**
                 * Only the first document type decides whether the corners get rounded.
                 */
                if (TortavikLensHelper.settings.documentTypes!!.first().value == "credit_card") {
                    val cornerEffect = CornerPathEffect(
                        CanvasHelperLiterals.`Float$val_radius$branch$if$fun_drawRoundedBorders$class_CanvasHelper`()
                    )
                    invertedFillPaint.pathEffect = cornerEffect
                    invertedStrokePaint.pathEffect = cornerEffect
                }
            }
        }
    }

    /**
     * Copies four device points into PointF corners without rotating them, shifting only x by
     * cropRect.top while y passes through as read. width and height matter only while cropRect is
     * still null, where they become the rect's right and bottom.
     */
    private fun getBarcodeShapeCorners(
        pointsPayload: Array<android.graphics.Point>,
        width: Int,
        height: Int
    ): Array<PointF> {
        /**
         * Without a crop rect set, one is built from the given size.
         */
        if (cropRect == null) {
            cropRect = Rect(
                CanvasHelperLiterals.`Int$arg_0$call_$init$$arg_0$call_$set_cropRect$$branch$if$fun_getBarcodeShapeCorners$class_CanvasHelper`(),
                CanvasHelperLiterals.`Int$arg_1$call_$init$$arg_0$call_$set_cropRect$$branch$if$fun_getBarcodeShapeCorners$class_CanvasHelper`(),
                width,
                height
            )
        }
        // Each coordinate is read through its own index literal, so the array must hold enough
        // points for the largest index, or an ArrayIndexOutOfBoundsException is thrown.
        val x1 = pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$$this$call_toFloat$val_x1$fun_getBarcodeShapeCorners$class_CanvasHelper`()].x.toFloat()
        val x2 = pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$$this$call_toFloat$val_x2$fun_getBarcodeShapeCorners$class_CanvasHelper`()].x.toFloat()
        val x3 = pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$$this$call_toFloat$val_x3$fun_getBarcodeShapeCorners$class_CanvasHelper`()].x.toFloat()
        val x4 = pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$$this$call_toFloat$val_x4$fun_getBarcodeShapeCorners$class_CanvasHelper`()].x.toFloat()

        val y1 = pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$$this$call_toFloat$val_y1$fun_getBarcodeShapeCorners$class_CanvasHelper`()].y.toFloat()
        val y2 = pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$$this$call_toFloat$val_y2$fun_getBarcodeShapeCorners$class_CanvasHelper`()].y.toFloat()
        val y3 = pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$$this$call_toFloat$val_y3$fun_getBarcodeShapeCorners$class_CanvasHelper`()].y.toFloat()
        val y4 = pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$$this$call_toFloat$val_y4$fun_getBarcodeShapeCorners$class_CanvasHelper`()].y.toFloat()
        return arrayOf(
            PointF(x1 - cropRect!!.top, y1),
            PointF(x2 - cropRect!!.top, y2),
            PointF(x3 - cropRect!!.top, y3),
            PointF(x4 - cropRect!!.top, y4)
        )
    }

    /**
     * Traces a closed path with four vertices, each vertex's x and y read from shapePayload
     * through separately named index literals, and close() adds the edge back to the start. The
     * PathShape's standard width and height are the cropRect size, so the path is scaled from crop
     * coordinates to whatever bounds the shape is later resized to. cropRect is read with !!, so
     * one of the corner methods must have run first.
     */
    private fun buildPathShape(shapePayload: Array<PointF>): PathShape {
        val path = Path().apply {
            moveTo(
                shapePayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_moveTo$fun_getPathShapeBox$class_CanvasHelper`()].x,
                shapePayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_1$call_moveTo$fun_getPathShapeBox$class_CanvasHelper`()].y
            )
            lineTo(
                shapePayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_lineTo$fun_getPathShapeBox$class_CanvasHelper`()].x,
                shapePayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_1$call_lineTo$fun_getPathShapeBox$class_CanvasHelper`()].y
            )
            lineTo(
                shapePayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_lineTo_1$fun_getPathShapeBox$class_CanvasHelper`()].x,
                shapePayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_1$call_lineTo_1$fun_getPathShapeBox$class_CanvasHelper`()].y
            )
            lineTo(
                shapePayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_lineTo_2$fun_getPathShapeBox$class_CanvasHelper`()].x,
                shapePayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_1$call_lineTo_2$fun_getPathShapeBox$class_CanvasHelper`()].y
            )
            close()
        }

        return PathShape(path, cropRect!!.width().toFloat(), cropRect!!.height().toFloat())
    }

    /**
     * Example with height 1000 and a point (200, 300): x becomes 1000 - 300 = 700 and y becomes
     * 200, and then cropRect.top is subtracted from 700. A null entry at any index that is read
     * fails on !! with a NullPointerException.
     */
    private fun getShapeCorners(
        pointsPayload: Array<org.opencv.core.Point?>,
        widthPayload: Int,
        heightPayload: Int
    ): Array<PointF> {
        val height = heightPayload.toFloat()
        val width = widthPayload.toFloat()

        if (cropRect == null) {
            // Height is passed as right and width as bottom, matching the rotated axes, where x
            // now ranges over the height and y over the width.
            cropRect = Rect(
                CanvasHelperLiterals.`Int$arg_0$call_$init$$arg_0$call_$set_cropRect$$branch$if$fun_getShapeCorners$class_CanvasHelper`(),
                CanvasHelperLiterals.`Int$arg_1$call_$init$$arg_0$call_$set_cropRect$$branch$if$fun_getShapeCorners$class_CanvasHelper`(),
                height.toInt(),
                width.toInt()
            )
        }
        /**
         * The corners are rotated: x is mirrored against the height, y takes the original x.
         */
        val x1 = (height) - pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$arg_0$call_minus$val_x1$fun_getShapeCorners$class_CanvasHelper`()]!!.y.toFloat()
        val x2 = (height) - pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$arg_0$call_minus$val_x2$fun_getShapeCorners$class_CanvasHelper`()]!!.y.toFloat()
        val x3 = (height) - pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$arg_0$call_minus$val_x3$fun_getShapeCorners$class_CanvasHelper`()]!!.y.toFloat()
        val x4 = (height) - pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$arg_0$call_minus$val_x4$fun_getShapeCorners$class_CanvasHelper`()]!!.y.toFloat()

        val y1 = (pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$val_y1$fun_getShapeCorners$class_CanvasHelper`()]!!.x.toFloat())
        val y2 = (pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$val_y2$fun_getShapeCorners$class_CanvasHelper`()]!!.x.toFloat())
        val y3 = (pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$val_y3$fun_getShapeCorners$class_CanvasHelper`()]!!.x.toFloat())
        val y4 = (pointsPayload[CanvasHelperLiterals.`Int$arg_0$call_get$arg_0$call_CHECK_NOT_NULL$$this$call_toFloat$val_y4$fun_getShapeCorners$class_CanvasHelper`()]!!.x.toFloat())
        return arrayOf(
            PointF(x1 - cropRect!!.top, y1),
            PointF(x2 - cropRect!!.top, y2),
            PointF(x3 - cropRect!!.top, y3),
            PointF(x4 - cropRect!!.top, y4)
        )
    }

    /**
     * Both refresh helpers make the same onRefreshBoxView call on the listener.
     */
    private fun refreshBarcodeBoxView(imageProcessorListener: CaptureListener) {
        imageProcessorListener.onRefreshBoxView()
    }

    private fun refreshDocumentBoxView(imageProcessorListener: CaptureListener) {
        imageProcessorListener.onRefreshBoxView()
    }


    /**
     * Builds a Handler on the main Looper and queues the runnable, so the refresh runs later on
     * the main thread whatever thread called the draw method. By the time it runs, the shape has
     * already been added to the box.
     */
    private fun postOnMainThread(refreshFunction: Runnable) {
        Handler(Looper.getMainLooper()).post(refreshFunction)
    }

    /**
     * Draws a barcode outline from unrotated device points. Unlike drawDocumentBox, it never
     * applies the rounded-corner effect.
     */
    fun drawBarcodeBox(
        points: Array<android.graphics.Point>,
        imageProcessorListener: CaptureListener,
        width: Int,
        height: Int
    ) {
        val cornerPoints = getBarcodeShapeCorners(points, width, height)
        val shapePayload: PathShape = buildPathShape(cornerPoints)
        val invertedFillPaint = Paint()
        val invertedStrokePaint = Paint()

        // When a stroke colour is set, the stroke uses it with the if-branch width. Otherwise the
        // stroke takes the fill colour with the else-branch width, so fill and edge share one
        // colour. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (TortavikLensHelper.settings.docDetectStrokeUIColor != null) {
            invertedStrokePaint.strokeWidth =
                CanvasHelperLiterals.`Float$arg_0$call_setStrokeWidth$branch$if$fun_drawBarcodeBox$class_CanvasHelper`()
            invertedStrokePaint.color = Color.parseColor(TortavikLensHelper.settings.docDetectStrokeUIColor)
        } else {
            invertedStrokePaint.strokeWidth =
                CanvasHelperLiterals.`Float$arg_0$call_setStrokeWidth$else$if$fun_drawBarcodeBox$class_CanvasHelper`()
            invertedStrokePaint.color = Color.parseColor(TortavikLensHelper.settings.docDetectFillUIColor)
        }
        invertedFillPaint.color = Color.parseColor(TortavikLensHelper.settings.docDetectFillUIColor)

        imageProcessorListener.box.addShape(
            shapePayload,
            invertedFillPaint,
            invertedStrokePaint
        )
        postOnMainThread { refreshBarcodeBoxView(imageProcessorListener) }
    }

    /**
     * Works like drawBarcodeBox, but getShapeCorners rotates the OpenCV points, and the corner
     * effect is applied before the colours are set. A null imageProcessorMode leaves the corners
     * sharp.
     */
    fun drawDocumentBox(
        points: Array<org.opencv.core.Point?>,
        width: Int,
        height: Int,
        imageProcessorListener: CaptureListener,
        imageProcessorMode: DetectorMode?
    ) {
        val cornerPoints = getShapeCorners(points, width, height)
        val shapePayload: PathShape = buildPathShape(cornerPoints)
        val invertedFillPaint = Paint()
        val invertedStrokePaint = Paint()

        applyCreditCardPathEffect(
            imageProcessorMode,
            invertedFillPaint,
            invertedStrokePaint
        )

        // The stroke choice mirrors drawBarcodeBox, with its own named width literal for each
        // branch.
        if (TortavikLensHelper.settings.docDetectStrokeUIColor != null) {
            invertedStrokePaint.strokeWidth =
                CanvasHelperLiterals.`Float$arg_0$call_setStrokeWidth$branch$if$fun_drawDocumentBox$class_CanvasHelper`()
            invertedStrokePaint.color =
                Color.parseColor(TortavikLensHelper.settings.docDetectStrokeUIColor)
        } else {
            invertedStrokePaint.strokeWidth =
                CanvasHelperLiterals.`Float$arg_0$call_setStrokeWidth$else$if$fun_drawDocumentBox$class_CanvasHelper`()
            invertedStrokePaint.color = Color.parseColor(TortavikLensHelper.settings.docDetectFillUIColor)
        }

        invertedFillPaint.color = Color.parseColor(TortavikLensHelper.settings.docDetectFillUIColor)
        imageProcessorListener.box.addShape(
            shapePayload,
            invertedFillPaint,
            invertedStrokePaint
        )
        postOnMainThread { refreshDocumentBoxView(imageProcessorListener) }
    }

    /**
     * Replaces the shared rect for every later draw; the corner methods only build their own rect
     * while this is null.
     */
    fun setCropRect(rect: Rect?) {
        cropRect = rect
    }
}
