/*
 * Combines a title with a StepperIndicator from the check_point_progress_bar layout and configures
 * both from XML attributes. The binding is inflated in its property initializer, before init runs,
 * so init can set the title, give the stepper its count and then set the current step. stepCount
 * must be assigned before setProgress, which checks steps against it. update lets callers change
 * the title, step and text appearance later.
 */
package com.fendatia.core.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import com.fendatia.R
import com.badoualy.stepperindicator.StepperIndicator
import app.databinding.StepperTitleBinding

class CheckPointProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: StepperTitleBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.check_point_progress_bar, this, true)
    private val stepCount: Int

    init {
        // When the attributes are missing, the current step defaults to 1, the count to three
        // steps and the title to null.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckPointProgressBar, 0, 0)
        val currentState = typedArray.getInteger(R.styleable.CheckPointProgressBar_stepCurrent, 1)
        stepCount = typedArray.getInteger(R.styleable.CheckPointProgressBar_stepCount, 3)
        val titleText = typedArray.getText(R.styleable.CheckPointProgressBar_stepTitle)
        setTitleText(text = titleText?.toString())
        setupStepper()
        setProgress(step = currentState)
        typedArray.recycle()
    }

    /**
     * A step above stepCount is ignored and the previous step stays; a negative step is clamped to
     * 0, so with three steps 5 does nothing and -2 shows 0.
     */
    private fun setProgress(step: Int) {
        if (step > stepCount)
            return
        var progress = step
        if (progress <= 0)
            progress = 0
        binding.stepProgress.setCurrentStep(progress)
    }

    fun update(step: Int, title: String?, @StyleRes styleRes: Int?) {
        setTitleText(text = title)
        setProgress(step = step)
        // A null style keeps the title's current appearance.
        styleRes?.let { setTitleAppearance(it) }
    }

    private fun setupStepper() {
        binding.stepProgress.setStepCount(stepCount)
    }

    @SuppressLint("NewApi")
    private fun setTitleAppearance(@StyleRes textAppearance: Int) {
        binding.titleView.setTextAppearance(textAppearance)
    }

    private fun setTitleText(text: String?) {
        binding.titleText = text
    }

    fun getViewContainer(): StepperIndicator {
        return binding.stepProgress
    }
}
