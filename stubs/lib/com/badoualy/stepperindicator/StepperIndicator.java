/*
 * Draws one grey line and stepCount dots, each a quarter of the height in radius, filled blue up
 * to currentStep; unlike the library view, it reads none of its own XML attributes and does not
 * animate.
 */
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the StepperIndicator view of com.badoualy:stepper-indicator, which no registry
 * serves: a row of step dots joined by a line, the steps up to the current one filled.
 */
public class StepperIndicator extends View {
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepCount = 2;
    private int currentStep;

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        donePaint.setColor(Color.rgb(10, 75, 160));
        todoPaint.setColor(Color.rgb(200, 205, 212));
        todoPaint.setStrokeWidth(4);
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float y = getHeight() / 2f;
        float gap = stepCount > 1 ? (getWidth() - 2 * radius) / (stepCount - 1) : 0;
        canvas.drawLine(radius, y, getWidth() - radius, y, todoPaint);
        for (int i = 0; i < stepCount; i++) {
            canvas.drawCircle(radius + i * gap, y, radius, i <= currentStep ? donePaint : todoPaint);
        }
    }
}
