/*
 * Lets a finger draw translucent strokes over a full-screen overlay and, on lift, reports the
 * rounded bounds of all strokes since the last init. Call init(metrics) before the view draws or
 * is touched, and set mListener before the first lift, because those steps dereference them with
 * !!. Each gesture becomes one stored Path; onDraw fills the offscreen bitmap once, repaints every
 * stored path onto it in XOR mode and copies it to the screen.
 */
package com.tortavik.lens.customviews.fingercropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

internal class PaintCropView(context: Context, attrs: AttributeSet, defStyle: Int) :
    View(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs,0)

    /**
     * The gesture being drawn; the same object sits in the newest FingerPath, so later moves
     * change the stored stroke.
     */
    var path: Path? = null
    var paint: Paint? = null
    var currentColor: Int? = null
    var strokeWidth: Int? = null
    var bitmap: Bitmap? = null
    var mCanvas: Canvas? = null
    var bitmapPaint = Paint(Paint.DITHER_FLAG)
    var mMode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
    /**
     * Last accepted touch point, used as the control point for the next curve.
     */
    var x: Float? = null
    var y: Float? = null

    /**
     * False until onDraw fills the bitmap with the background; init resets it so that a new bitmap
     * gets filled.
     */
    var backgroundReady: Boolean? = false
    var mBackgroundColor = translucentWhite
    var mListener: CropReadyListener? = null
    var mRect: Rect? = null
    var paths: ArrayList<FingerPath>? = ArrayList()

    init {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.isDither = true
        paint!!.color = translucentBlack
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeCap = Paint.Cap.ROUND
        paint!!.xfermode = null
    }

    /**
     * Moves under 4 px on both axes are dropped; otherwise the path curves to the midpoint, so
     * going from (10,10) to (20,12) ends the curve at (15,11) and stores (20,12).
     */
    private fun touchMove(x: Float, y: Float) {
        val dx = Math.abs(x - this.x!!)
        val dy = Math.abs(y - this.y!!)
        if (dx >= 4 || dy >= 4) {
            path!!.quadTo(this.x!!, this.y!!,(this.x!! + x) / 2, (this.y!! + y) / 2)
            this.x = x
            this.y = y
        }
    }

    private fun touchDown(x: Float, y: Float) {
        path = Path()
        val fp = FingerPath()
        fp.color = currentColor
        fp.strokeWidth = strokeWidth
        fp.path = path
        paths!!.add(fp)
        path!!.reset()
        path!!.moveTo(x, y)
        this.x = x
        this.y = y
    }

    /**
     * Extends the curve, which stops at a midpoint, to the last accepted point; the lift's own
     * coordinates are not used.
     */
    private fun touchUp() {
        path!!.lineTo(x!!, y!!)
    }

    // Rounds the bounds of the drawn paths into mRect and hands the result to the listener.
    private fun getRect() {
        // An empty start lets the first union take that stroke's bounds rather than stretching to
        // 0,0.
        val all = RectF()
        for (fp in paths!!) {
            val p = fp.path
            val bounds = RectF()
            p!!.computeBounds(bounds, true)
            all.union(bounds)
        }
        mRect = Rect()
        all.round(mRect!!)
        mListener!!.onCropReady(mRect!!)
    }

    fun init(metrics: DisplayMetrics) {
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        backgroundReady = false
        paths!!.clear()
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(bitmap!!)
        currentColor = translucentBlack
        strokeWidth = 30
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        if (!backgroundReady!!) {
            mCanvas!!.drawColor(mBackgroundColor)
            backgroundReady = true
        }

        for (fp in paths!!) {
            paint!!.color = fp.color!!
            paint!!.strokeWidth = fp.strokeWidth!!.toFloat()
            paint!!.xfermode = mMode
            mCanvas!!.drawPath(fp.path!!, paint!!)
        }

        canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
        canvas.restore()
    }

    /**
     * Returning true for every action keeps the gesture's move and up events coming; other actions
     * do nothing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDown(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touchMove(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                touchUp()
                invalidate()
                getRect()
            }
        }
        return true
    }

    companion object {
        private val translucentWhite = Color.parseColor("#80FFFFFF")
        private val translucentBlack = Color.parseColor("#80000000")
    }
}
