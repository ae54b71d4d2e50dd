/*
 * A ScrollView that stops scrolling while scrollingEnabled is false, by refusing both to intercept
 * child touches and to take gestures itself.
 */
package com.tortavik.lens.screenshots

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class StoppableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ScrollView(context, attrs, defStyleAttr) {

    @JvmField
    var scrollingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Returning false for ACTION_DOWN means this view does not claim the gesture, so the
            // moves that follow are not delivered here.
            MotionEvent.ACTION_DOWN ->
                // if we can scroll pass the event to the superclass
                return scrollingEnabled && super.onTouchEvent(ev)

            else -> return super.onTouchEvent(ev)
        }
    }
}
