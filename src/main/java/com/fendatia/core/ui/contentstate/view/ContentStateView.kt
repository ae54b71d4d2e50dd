/*
 * ContentStateView is a FrameLayout that stacks four full-size layers (placeholder, empty, error
 * and a content container) and cross-fades between them to show one state. setState cancels any
 * running transition, replaces the AnimatorSet and calls one of five private show methods. Each
 * show method runs 200 ms fades and fixes the final visibilities in a listener. Layouts for the
 * three state layers come from styled attributes, with defaults. The empty and error layers are
 * data-bound and get their models through setEmptyContentVM and setErrorContentVM, while every
 * child added to the view goes into the content container.
 */
package com.fendatia.core.ui.contentstate.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.dialog.IconTextModel
import com.fendatia.BR
import com.fendatia.R

/**
 * Content State View
 */
class ContentStateView : FrameLayout {

    /**
     * Holds the last non-null model passed to setEmptyContentVM; the empty transitions read it
     * after their fade-in to decide whether to restart the icon animation.
     */
    private var emptyContentVM: IconTextModel? = null

    /**
     * setState replaces this before every transition, so each show method fills a fresh set and
     * its listener sees only that one transition.
     */
    private var animatorSet = AnimatorSet()

    /**
     * Receives every child passed to addView; the other three layers are siblings attached
     * directly through super.addView.
     */
    private lateinit var contentView: ViewGroup
    private lateinit var errorViewBinding: ViewDataBinding
    private lateinit var emptyViewBinding: ViewDataBinding
    /**
     * Inflated without data binding, unlike the empty and error layers.
     */
    private lateinit var placeholderView: View

    /**
     * Only the XML constructor is declared; init runs before any XML children arrive, which
     * matters because addView forwards them to contentView.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /*
    State views animations
     */

    private fun showContent() {
        // The fade is skipped only when content is visible and the empty layer is not. After
        // showError or showPlaceholder, contentView is INVISIBLE, so the fade runs; after
        // showEmpty, the empty layer is still VISIBLE, so it runs too.
        if (contentView.visibility == VISIBLE && emptyViewBinding.root.visibility != VISIBLE) return
        contentView.visibility = VISIBLE
        contentView.alpha = 0F
        val contentFadeIn = ObjectAnimator.ofFloat(contentView, ALPHA, 1F)
        val placeholderFadeOut = ObjectAnimator.ofFloat(placeholderView, ALPHA, 0F)
        // setDuration applies 200 ms to each child, and these play one after another, so the
        // placeholder is gone before content starts appearing (about 400 ms in all).
        animatorSet.playSequentially(placeholderFadeOut, contentFadeIn)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Cancel and end apply the same final state, so an interrupted transition still leaves
            // content opaque and the other layers GONE.
            override fun onAnimationCancel(animator: Animator) {
                contentView.alpha = 1F
                errorViewBinding.root.visibility = GONE
                emptyViewBinding.root.visibility = GONE
                placeholderView.visibility = GONE
            }

            override fun onAnimationEnd(animator: Animator) {
                contentView.alpha = 1F
                errorViewBinding.root.visibility = GONE
                emptyViewBinding.root.visibility = GONE
                placeholderView.visibility = GONE
            }
        })
        animatorSet.setDuration(200)
        animatorSet.start()
    }

    private fun showEmpty() {
        emptyViewBinding.root.visibility = VISIBLE
        emptyViewBinding.root.alpha = 0F
        // Content is made visible at alpha 0 here and raised to alpha 1 when the fade ends, so it
        // stays shown together with the empty layer; showEmptyHidingContent instead leaves it
        // INVISIBLE.
        contentView.visibility = VISIBLE
        contentView.alpha = 0F
        val emptyFadeIn = ObjectAnimator.ofFloat(emptyViewBinding.root, ALPHA, 1F)
        val placeholderFadeOut = ObjectAnimator.ofFloat(placeholderView, ALPHA, 0F)
        // The empty layer fades in while the placeholder fades out, both over the same 200 ms.
        animatorSet.playTogether(emptyFadeIn, placeholderFadeOut)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                emptyViewBinding.root.alpha = 1F
                contentView.alpha = 1F
                errorViewBinding.root.visibility = GONE
                placeholderView.visibility = GONE

                // The icon is touched only when a model was set and marks its icon as animated.
                // Stop comes before start because AnimationDrawable.start does nothing while the
                // animation is already running, so this replays it from the first frame.
                emptyContentVM?.let { vm ->
                    if (!vm.isIconAnimated) {
                        return@let
                    }
                    ((emptyViewBinding.root.findViewById<ImageView>(
                        R.id.image_core_empty
                    )?.drawable) as AnimationDrawable).let {
                        it.stop()
                        it.start()
                    }
                }
            }
        })
        animatorSet.setDuration(200)
        animatorSet.start()
    }

    /**
     * Works like showEmpty except contentView is never made visible here and is set INVISIBLE once
     * the fade ends.
     */
    private fun showEmptyHidingContent() {
        emptyViewBinding.root.visibility = VISIBLE
        emptyViewBinding.root.alpha = 0F
        val emptyFadeIn = ObjectAnimator.ofFloat(emptyViewBinding.root, ALPHA, 1F)
        val placeholderFadeOut = ObjectAnimator.ofFloat(placeholderView, ALPHA, 0F)
        animatorSet.playTogether(emptyFadeIn, placeholderFadeOut)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                emptyViewBinding.root.alpha = 1F
                contentView.visibility = INVISIBLE
                errorViewBinding.root.visibility = GONE
                placeholderView.visibility = GONE

                emptyContentVM?.let { vm ->
                    if (!vm.isIconAnimated) {
                        return@let
                    }
                    ((emptyViewBinding.root.findViewById<ImageView>(
                        R.id.image_core_empty
                    )?.drawable) as AnimationDrawable).let {
                        it.stop()
                        it.start()
                    }
                }
            }
        })
        animatorSet.setDuration(200)
        animatorSet.start()
    }

    /**
     * The placeholder and content fade out while the error layer fades in; content ends INVISIBLE
     * rather than GONE, so it keeps its place in layout.
     */
    private fun showError() {
        errorViewBinding.root.visibility = VISIBLE
        errorViewBinding.root.alpha = 0F
        val errorFadeIn = ObjectAnimator.ofFloat(errorViewBinding.root, ALPHA, 1F)
        val placeholderFadeOut = ObjectAnimator.ofFloat(placeholderView, ALPHA, 0F)
        val contentFadeOut = ObjectAnimator.ofFloat(contentView, ALPHA, 0F)
        // Play simultaneously
        animatorSet.playTogether(placeholderFadeOut, errorFadeIn, contentFadeOut)
        animatorSet.setDuration(200)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                errorViewBinding.root.alpha = 1F
                contentView.visibility = INVISIBLE
                emptyViewBinding.root.visibility = GONE
                placeholderView.visibility = GONE
            }
        })
        animatorSet.start()
    }

    /**
     * Content is hidden at once instead of faded, so only the state layers animate.
     */
    private fun showPlaceholder() {
        placeholderView.visibility = VISIBLE
        placeholderView.alpha = 0F
        contentView.visibility = INVISIBLE

        val animList = mutableListOf<Animator>()

        // Only layers that are currently visible get a fade-out. The placeholder fade-in is always
        // added, so the list is never empty; for example, coming from error it holds the error
        // fade-out and the placeholder fade-in.
        if (emptyViewBinding.root.visibility == VISIBLE) {
            animList.add(ObjectAnimator.ofFloat(emptyViewBinding.root, ALPHA, 0F))
        }

        if (errorViewBinding.root.visibility == VISIBLE) {
            animList.add(ObjectAnimator.ofFloat(errorViewBinding.root, ALPHA, 0F))
        }

        animList.add(ObjectAnimator.ofFloat(placeholderView, ALPHA, 1F))

        animatorSet.playTogether(animList)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animator: Animator) {
                placeholderView.alpha = 1F
                errorViewBinding.root.visibility = GONE
                emptyViewBinding.root.visibility = GONE
            }

            override fun onAnimationEnd(animator: Animator) {
                placeholderView.alpha = 1F
                errorViewBinding.root.visibility = GONE
                emptyViewBinding.root.visibility = GONE
            }
        })
        animatorSet.setDuration(200)
        animatorSet.start()
    }

    /*
    Builders
     */

    /**
     * Inits different views and sets [errorViewBinding.root] and [emptyViewBinding.root] visibility as
     * [GONE] and [contentView]'s visibility to [VISIBLE]
     */
    fun init(context: Context, attrs: AttributeSet?) {

        // Reads the ContentStateView styleable from the XML attributes, with no default style
        // attribute or style resource.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ContentStateView, 0, 0
        )

        // Attribute indices: 0 = empty layout, 1 = error layout, 2 = placeholder layout
        val emptyViewLayout = typedArray.getResourceId(
            R.styleable.ContentStateView_contentStateEmptyLayout,
            R.layout.core_content_state_empty_view
        )

        // Like the empty layout, each getResourceId falls back to a bundled core layout when the
        // attribute is absent.
        val errorViewLayout = typedArray.getResourceId(
            R.styleable.ContentStateView_contentStateErrorLayout,
            R.layout.core_content_state_error_view
        )

        val placeholderViewLayout = typedArray.getResourceId(
            R.styleable.ContentStateView_contentStatePlaceholderLayout,
            R.layout.core_content_state_placeholder_view
        )

        // All three ids are read before recycle, since the typed array must not be used
        // afterwards.
        typedArray.recycle()

        val inflater = LayoutInflater.from(context)
        val matchParent = FrameLayout.LayoutParams.MATCH_PARENT
        // One params instance is shared by all four layers, so each fills the whole view.
        val params = FrameLayout.LayoutParams(matchParent, matchParent)

        // Placeholder view
        placeholderView = inflater.inflate(placeholderViewLayout, this, false)
        // super.addView bypasses the override below, which would route the layer into contentView.
        // Index -1 appends, so drawing order is placeholder, empty, error, content, with content
        // on top.
        super.addView(placeholderView, -1, params)

        // Empty view
        emptyViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            emptyViewLayout,
            this,
            false
        )
        // Inflated with attachToRoot false and then attached here with the shared params.
        super.addView(emptyViewBinding.root, -1, params)

        // Error view
        errorViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            errorViewLayout,
            this,
            false
        )
        super.addView(errorViewBinding.root, -1, params)

        // Default view
        contentView = FrameLayout(context)
        // contentView is a plain FrameLayout built in code, added last so it draws above the state
        // layers.
        super.addView(contentView, -1, params)

        // Set initial visibilities
        errorViewBinding.root.visibility = GONE
        emptyViewBinding.root.visibility = GONE
        placeholderView.visibility = GONE
        contentView.visibility = VISIBLE
    }

    /**
     * Adds the [child] View to the [contentView]
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // ViewGroup's other addView overloads funnel into this one, so XML children and code-added
        // children all land in contentView; it needs init to have run first.
        contentView.addView(child, index, params)
    }

    /**
     * Cancelling runs the old set's listeners, which then are removed. The set is replaced so the
     * next transition starts with no leftover animators or listeners. A state value that matches
     * no constant only cancels.
     */
    fun setState(state: Int) {
        animatorSet.cancel()
        animatorSet.removeAllListeners()
        animatorSet = AnimatorSet()
        when (state) {
            STATE_CONTENT -> showContent()
            STATE_EMPTY -> showEmpty()
            STATE_EMPTY_HIDING_CONTENT -> showEmptyHidingContent()
            STATE_ERROR -> showError()
            STATE_PLACEHOLDER -> showPlaceholder()
        }
    }

    /**
     * Sets the [vm] in the DataBinding to be used to display the
     * [emptyViewBinding.root]; a null [vm] is ignored
     */
    fun setEmptyContentVM(vm: IconTextModel?) {
        // A null model leaves both the binding variable and emptyContentVM unchanged.
        if (vm != null) {
            // 202 is the data binding variable id of the content model
            emptyViewBinding.setVariable(BR.viewModel, vm)
            emptyContentVM = vm
        }
    }

    /**
     * Sets [errorContentVM] in the DataBinding to be used to display the
     * [errorViewBinding.root]
     */
    fun setErrorContentVM(errorContentVM: Any) {
        // The error model is bound but not stored, since no transition reads it afterwards.
        errorViewBinding.setVariable(BR.viewModel, errorContentVM)
    }

    /**
     * setState only compares these values for equality; their numeric order carries no meaning in
     * this class.
     */
    companion object {
        const val STATE_PLACEHOLDER = 1
        const val STATE_ERROR = 0
        const val STATE_CONTENT = 3
        const val STATE_EMPTY = 4
        const val STATE_EMPTY_HIDING_CONTENT = 2
    }
}
