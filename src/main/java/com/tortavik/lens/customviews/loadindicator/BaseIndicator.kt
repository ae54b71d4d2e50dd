/*
 * Lets indicator subclasses draw with one shared fill paint and move through value animators that
 * onCreateAnimators builds lazily on the first start. Update listeners registered per animator are
 * attached on each start and stripped on stop, so start and stop can alternate. Colour, alpha and
 * colour filter all go to the shared paint.
 */
package com.tortavik.lens.customviews.loadindicator

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * A drawable that an indicator draws with one paint and moves with its own value animators,
 * started and stopped together.
 */
abstract class BaseIndicator : Drawable(), Animatable {

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private var animators: ArrayList<ValueAnimator>? = null
    /**
     * Kept across stops so that each start can reattach them, since stop removes every update
     * listener from the animators.
     */
    private val updateListeners = HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidateSelf()
        }

    val width: Int get() = bounds.width()
    val height: Int get() = bounds.height()

    abstract fun draw(canvas: Canvas, paint: Paint)

    abstract fun onCreateAnimators(): ArrayList<ValueAnimator>

    override fun draw(canvas: Canvas) = draw(canvas, paint)

    fun addUpdateListener(animator: ValueAnimator, listener: ValueAnimator.AnimatorUpdateListener) {
        updateListeners[animator] = listener
    }

    fun postInvalidate() = invalidateSelf()

    override fun start() {
        // The animators are created only once and reused by every later start.
        val list = animators ?: onCreateAnimators().also { animators = it }
        // A start while any animator has already started does nothing, so no listener is attached
        // twice.
        if (list.any(Animator::isStarted)) return
        list.forEach { animator ->
            updateListeners[animator]?.let(animator::addUpdateListener)
            animator.start()
        }
        invalidateSelf()
    }

    override fun stop() {
        animators?.forEach { animator ->
            animator.removeAllUpdateListeners()
            // end moves each animator to its final value.
            animator.end()
        }
    }

    override fun isRunning(): Boolean = animators?.any(Animator::isRunning) ?: false

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
