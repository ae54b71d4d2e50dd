package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for InstaDotLib's page indicator (the library is not a public artifact): a row of dots,
 * at most the visible count, the dot of the current page filled and the others faint.
 */
public class InstaDotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int noOfPages;
    private int visibleDotCounts = 6;
    private int activePage;

    public InstaDotView(Context context) {
        super(context);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        invalidate();
    }

    public void setVisibleDotCounts(int visibleDotCounts) {
        this.visibleDotCounts = visibleDotCounts;
        invalidate();
    }

    public void onPageChange(int page) {
        activePage = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dots = Math.min(noOfPages, visibleDotCounts);
        if (dots == 0) return;
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (dots - 1)) / 2f;
        int first = Math.max(0, Math.min(activePage - dots / 2, noOfPages - dots));
        for (int i = 0; i < dots; i++) {
            paint.setColor(first + i == activePage ? 0xFF1A1A1A : 0x551A1A1A);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
