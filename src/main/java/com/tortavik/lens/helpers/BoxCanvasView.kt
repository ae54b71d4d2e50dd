/*
 * Draws a list of shapes onto a custom view, filling each one and then outlining it. Callers
 * register shapes with addShape, which wraps them in ShapeEntry and keeps them in a list. On every
 * pass, onDraw resizes each entry to the view's size minus padding and paints it, and clear
 * empties the list.
 */
package com.tortavik.lens.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.View

class BoxCanvasView : View {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Entries are drawn in insertion order, so later entries paint over earlier ones.
   */
  private val shapes = ArrayList<ShapeEntry>()

  fun addShape(shape: Shape, paint: Paint, border: Paint): ShapeEntry {
    return ShapeEntry(shape, paint, border).apply {
      shapes.add(this)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val paddingLeft = this.paddingLeft
    val paddingTop = this.paddingTop
    val paddingRight = this.paddingRight
    val paddingBottom = this.paddingBottom
    // For example, a width of 300 with left padding 10 and right padding 20 gives 270.
    val drawAreaWidth = this.width - paddingLeft - paddingRight
    val drawAreaHeight = this.height - paddingTop - paddingBottom
    // The loop iterates a copy, so changes to shapes during a draw do not affect this pass.
    val shapeArray = shapes.toTypedArray()
    try {
      shapeArray.forEach {
        it.shape.resize(drawAreaWidth.toFloat(), drawAreaHeight.toFloat())
        it.draw(canvas)
      }
    } catch (e: Exception) {
      Logger.d(TAG, e.message ?: "")
    }
  }

  companion object {
    private const val TAG = "BoxCanvasView"
  }

  fun clear() {
    this.shapes.clear()
  }

  class ShapeEntry(
    val shape: Shape,
    private val fillPaint: Paint,
    private val borderPaint: Paint,
  ) {

    /**
     * This sets STROKE on the caller's Paint object itself, so any other holder of that Paint sees
     * the change.
     */
    init {
      with(borderPaint) {
        style = Paint.Style.STROKE
      }
    }

    /**
     * The fill is drawn first, so the outline always lies on top of it.
     */
    fun draw(canvas: Canvas) {
      shape.draw(canvas, fillPaint)
      shape.draw(canvas, borderPaint)
    }
  }
}
