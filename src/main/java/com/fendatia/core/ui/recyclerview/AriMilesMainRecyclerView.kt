/*
 * Intercepts touches only after the tracked pointer moves past a slop along an axis the layout
 * manager can scroll, so children keep short or off-axis gestures. Down and pointer events record
 * which pointer is tracked and where it started, and move events measure distance from that
 * origin. The slop starts at the scaled default and follows setScrollingTouchSlop.
 */
package com.fendatia.core.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import util.RoundUtils
import kotlin.math.abs

class AriMilesMainRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * touchSlop starts at the default scaled slop until setScrollingTouchSlop replaces it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private var downX = 0
    private var downY = 0
    /**
     * Stays INVALID_POINTER until an ACTION_DOWN records a pointer id.
     */
    private var activePointerId = INVALID_POINTER
    private var touchSlop = 0

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) {
            return false
        }
        val action = e.actionMasked
        val actionIndex = e.actionIndex

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                downX = RoundUtils.roundToInt(e.x + 0.5f)
                downY = RoundUtils.roundToInt(e.y + 0.5f)
                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A new finger becomes the tracked pointer and resets the origin, so distance is
                // measured from where it landed.
                activePointerId = e.getPointerId(actionIndex)
                downX = RoundUtils.roundToInt(e.getX(actionIndex) + 0.5f)
                downY = RoundUtils.roundToInt(e.getY(actionIndex) + 0.5f)
                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // If the tracked pointer lifts, another remaining pointer becomes the tracked one,
                // and its position becomes the new origin for dx and dy.
                if (e.getPointerId(actionIndex) == activePointerId) {
                    // Picks index 0, or index 1 when the lifting pointer is index 0.
                    val newIndex = if (actionIndex == 0) 1 else 0
                    activePointerId = e.getPointerId(newIndex)
                    downX = RoundUtils.roundToInt(e.getX(newIndex) + 0.5f)
                    downY = RoundUtils.roundToInt(e.getY(newIndex) + 0.5f)
                }
                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                // If the tracked pointer is not in this event, the move is not intercepted.
                if (index < 0) {
                    return false
                }

                val x = RoundUtils.roundToInt(e.getX(index) + 0.5f)
                val y = RoundUtils.roundToInt(e.getY(index) + 0.5f)
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - downX
                    val dy = y - downY
                    // Only intercept once the move passes the touch slop along a scrollable axis
                    var startScroll = false
                    // Example with touchSlop 8 on a horizontal-only list: dx 10 and dy 12 pass the
                    // slop, but dx does not exceed dy, so no scroll starts and the child keeps the
                    // gesture. When both axes scroll, passing the slop on either axis is enough.
                    if ((layoutManager?.canScrollHorizontally() == true) && abs(dx) > touchSlop && (layoutManager?.canScrollVertically() == true || abs(
                            dx
                        ) > abs(dy))
                    ) startScroll = true
                    if (layoutManager?.canScrollVertically() == true && abs(dy) > touchSlop && (layoutManager?.canScrollHorizontally() == true || abs(
                            dy
                        ) > abs(dx))
                    ) startScroll = true
                    // super is asked to intercept only once the slop test passes; otherwise it is
                    // not called for this move.
                    return startScroll && super.onInterceptTouchEvent(e)
                }
                // Once dragging, interception is left to RecyclerView.
                return super.onInterceptTouchEvent(e)
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        // Keeps touchSlop matched to the constant passed in; any other value leaves it unchanged.
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlop = vc.scaledPagingTouchSlop
        }
    }

    companion object {
        private const val INVALID_POINTER = -1
    }
}
