/*
 * Lays out a horizontal RecyclerView as a snapping picker. A LinearSnapHelper is attached when the
 * list joins a window. Every layout pass and every horizontal scroll step restyle the children so
 * the one near the center is highlighted. When scrolling stops, the layout position of the child
 * nearest the center is reported to the listener. Scroll-state handling reads the RecyclerView
 * stored on attachment.
 */
package com.tortavik.lens.customviews.horizontalPickerView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.tortavik.lens.extrahelpers.ThemeHelper
import com.tortavik.lens.helpers.TortavikLensHelper
import app.resource.ids.ColorResourceIds
import app.resource.ids.DrawableIds

class SliderLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    private lateinit var recyclerView: RecyclerView

    /**
     * Optional; when none is set, the settled position is still computed but not reported.
     */
    private var callback: OnItemSelectedListener? = null

    init {
        orientation = HORIZONTAL
    }

    // Highlights the item closest to the horizontal center and resets the others.
    private fun scaleDownView() {
        // Both midpoints divide by constants from SliderLayoutManagerLiterals, and the distance is
        // compared with a further constant, so those values set the width of the highlight zone.
        val mid: Float = (width / SliderLayoutManagerLiterals.`Float$arg_0$call_div$val_mid$fun_scaleDownView$class_SliderLayoutManager`()).toFloat()
        // When the midpoint equals this constant, no child is restyled, so the styling from the
        // previous pass stays.
        if (mid == SliderLayoutManagerLiterals.`Float$arg_1$call_ieee754equals$$this$call_not$cond$if$fun_scaleDownView$class_SliderLayoutManager`()) return

        for (i in 0 until childCount) {
            val child: View? = getChildAt(i)
            if (child != null) {
                val childMid: Float =
                    ((getDecoratedLeft(child) + getDecoratedRight(child)) / SliderLayoutManagerLiterals.`Float$arg_0$call_div$val_childMid$branch$if$body$loop$branch$if$fun_scaleDownView$class_SliderLayoutManager`()).toFloat()
                val d: Float = Math.abs(mid - childMid)
                if (d < SliderLayoutManagerLiterals.`Int$$this$call_toFloat$arg_1$call_less$cond$if$branch$if$body$loop$branch$if$fun_scaleDownView$class_SliderLayoutManager`()) {
                    // Only ViewGroup children are styled, and the child at the chosen index must
                    // be a TextView. Otherwise the as? cast yields null and nothing changes.
                    if (child is ViewGroup) {
                        val textView = (child.getChildAt(SliderLayoutManagerLiterals.`Int$arg_0$call_getChildAt$val_textView$branch$if$branch$if$branch$if$body$loop$branch$if$fun_scaleDownView$class_SliderLayoutManager`()) as? TextView)
                        val background: Drawable? = ContextCompat.getDrawable(context, DrawableIds.background_rect_light_tortavik_lens)
                        val wrapDrawable: Drawable? = background?.let { DrawableCompat.wrap(it) }
                        wrapDrawable?.let {
                            DrawableCompat.setTint(it, ThemeHelper.getSecondaryColorFromTortavikSettings(context))
                            textView?.background = it
                        }
                        // A configured text color string takes precedence over the theme color.
                        // Color.parseColor throws IllegalArgumentException if the string is not a
                        // recognised color.
                        val textColor: Int = if (TortavikLensHelper.settings.documentTypesTextColor != null) {
                            Color.parseColor(TortavikLensHelper.settings.documentTypesTextColor)
                        } else {
                            ContextCompat.getColor(context, ThemeHelper.getTextColor(context))
                        }
                        textView?.setTextColor(textColor)
                    }
                } else {
                    if (child is ViewGroup) {
                        // Outside the zone the tinted background is removed and the text turns
                        // white, so a child leaving the center is reset on the next layout or
                        // scroll step.
                        val textView = (child.getChildAt(SliderLayoutManagerLiterals.`Int$arg_0$call_getChildAt$val_textView$branch$if$else$if$branch$if$body$loop$branch$if$fun_scaleDownView$class_SliderLayoutManager`()) as? TextView)
                        textView?.background = null
                        textView?.setTextColor(ContextCompat.getColor(context, ColorResourceIds.tortavik_lens_white))
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        if (view != null) {
            recyclerView = view
        }
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set. Clearing it
        // first lets a later reattachment attach a fresh snap helper.
        recyclerView.onFlingListener = null
        val helper: SnapHelper = LinearSnapHelper()
        helper.attachToRecyclerView(recyclerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        scaleDownView()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        // Reports only in the idle state, so nothing is sent while the list is being dragged or
        // flung.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerViewCenterX: Int = getRecyclerViewCenterX()
            // A child is taken only if its center is closer than the list width; if none is, the
            // constant default position is reported. Example: with the center at 220 and children
            // centered at 100 and 300, the distances are 120 and 80, so the second child is
            // reported.
            var minDistance: Int = recyclerView.width
            var position: Int = SliderLayoutManagerLiterals.`Int$val_position$branch$if$fun_onScrollStateChanged$class_SliderLayoutManager`()
            val childCount: Int = recyclerView.childCount
            for (index in 0 until childCount) {
                val child: View = recyclerView.getChildAt(index)
                val childCenterX: Int = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / SliderLayoutManagerLiterals.`Int$arg_0$call_div$arg_0$call_plus$val_childCenterX$body$loop$branch$if$fun_onScrollStateChanged$class_SliderLayoutManager`()
                val newDistance: Int = Math.abs(childCenterX - recyclerViewCenterX)
                if (newDistance < minDistance) {
                    minDistance = newDistance
                    position = recyclerView.getChildLayoutPosition(child)
                }
            }
            callback?.onItemSelected(position)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Any other orientation scrolls nothing and returns a constant, but init fixes the
        // orientation to HORIZONTAL.
        return if (orientation == HORIZONTAL) {
            val scroll: Int = super.scrollHorizontallyBy(dx, recycler, state)
            // Restyles using the offsets super just applied and returns the distance super
            // actually consumed.
            scaleDownView()
            scroll
        } else SliderLayoutManagerLiterals.`Int$else$if$fun_scrollHorizontallyBy$class_SliderLayoutManager`()
    }

    private fun getRecyclerViewCenterX(): Int {
        // Width from right minus left puts the center relative to the list's own left edge,
        // matching the child coordinates compared against it.
        return (recyclerView.right - recyclerView.left) / SliderLayoutManagerLiterals.`Int$arg_0$call_div$$this$call_plus$fun_getRecyclerViewCenterX$class_SliderLayoutManager`()
    }

    fun setCallback(callback: OnItemSelectedListener?) {
        this.callback = callback
    }

    interface OnItemSelectedListener {

        fun onItemSelected(layoutPosition: Int)
    }
}
