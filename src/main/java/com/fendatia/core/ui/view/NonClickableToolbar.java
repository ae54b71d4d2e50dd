/*
 * A Toolbar that never consumes touches itself: onTouchEvent returns false, so its children still
 * get touches and unhandled ones go back to its parent.
 */
package com.fendatia.core.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

@SuppressLint("ClickableViewAccessibility")
public class NonClickableToolbar extends Toolbar {

    public NonClickableToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
