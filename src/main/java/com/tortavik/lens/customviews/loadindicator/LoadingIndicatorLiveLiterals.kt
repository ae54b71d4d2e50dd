/*
 * Holds fixed boolean, integer and string values and returns each through its own accessor, which
 * can hand back a value that is changed at runtime instead of the fixed one. Every accessor works
 * the same way. When isLiveLiteralsEnabled is false it returns the private value field as it is.
 * Otherwise it reads a cached State, creates that State with liveLiteral on first use under a
 * string key seeded with the field's value, and returns State.value. Each value field has a
 * nullable State field beside it that serves as this lazy cache, so callers need no set-up call
 * and may call the accessors in any order.
 */
package com.tortavik.lens.customviews.loadindicator

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * The opt-in is for InternalComposeApi, under which liveLiteral, isLiveLiteralsEnabled and the two
 * LiveLiteral annotations are declared. The file annotation links every key below to
 * LoadingIndicatorView.kt.
 */
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Example_Sdk_ANDROID_master/examplesdk/src/main/java/com/tortavik/lens/customviews/loadindicator/LoadingIndicatorView.kt")
object LoadingIndicatorLiveLiterals {
    // Boolean$arg-0$call-$set-mShouldStartAnimationDrawable$$branch$if$branch$if$fun-drawTrack$class-LoadingIndicatorView
    private var drawTrackAnimating: Boolean = false
    /**
     * Stays null until the matching accessor runs with live literals enabled. After that it holds
     * the State that accessor returns from, and the Boolean field above is only the seed value.
     */
    private var drawTrackAnimatingState: State<Boolean>? = null
    // Int$val-left$fun-updateDrawableBounds$class-LoadingIndicatorView
    private var left: Int = 0
    /**
     * Lazy cache for the accessor that returns left. It is set once and never cleared in this
     * object.
     */
    private var leftState: State<Int>? = null
    // Int$val-dh$fun-onMeasure$class-LoadingIndicatorView
    private var drawableHeight: Int = 0
    /**
     * Null until first enabled use. After that it supplies drawableHeight's live value, which
     * starts at 0.
     */
    private var drawableHeightState: State<Int>? = null
    // Int$arg-0$call-div$set-left$branch$if$branch$if$branch$if$fun-updateDrawableBounds$class-LoadingIndicatorView
    private var leftInset: Int = 2
    /**
     * Cache for leftInset. The field's 2 is what disabled mode returns and what the State starts
     * with.
     */
    private var leftInsetState: State<Int>? = null
    // Int$arg-0$call-div$set-top$else$if$branch$if$branch$if$fun-updateDrawableBounds$class-LoadingIndicatorView
    private var topInset: Int = 2
    /**
     * Same cache role for topInset, seeded with 2.
     */
    private var topInsetState: State<Int>? = null
    // Int$$this$call-div$arg-0$call-times$$this$call-toInt$val-height$else$if$branch$if$branch$if$fun-updateDrawableBounds$class-LoadingIndicatorView
    private var heightFactor: Int = 1
    /**
     * Cache for heightFactor, whose State starts at 1.
     */
    private var heightFactorState: State<Int>? = null
    // Int$val-dw$fun-onMeasure$class-LoadingIndicatorView
    private var drawableWidth: Int = 0
    /**
     * Cache for drawableWidth, seeded with 0.
     */
    private var drawableWidthState: State<Int>? = null
    // Int$arg-2$call-init-1$class-LoadingIndicatorView
    private var initialSize: Int = 0
    /**
     * Cache for initialSize. Disabled mode returns 0 directly.
     */
    private var initialSizeState: State<Int>? = null
    // Int$arg-2$call-resolveSizeAndState$val-measuredWidth$fun-onMeasure$class-LoadingIndicatorView
    private var measuredWidth: Int = 0
    /**
     * Cache for measuredWidth, whose State starts at 0.
     */
    private var measuredWidthState: State<Int>? = null
    // Int$arg-2$call-resolveSizeAndState$val-measuredHeight$fun-onMeasure$class-LoadingIndicatorView
    private var measuredHeight: Int = 0
    /**
     * Cache for measuredHeight, whose State starts at 0.
     */
    private var measuredHeightState: State<Int>? = null
    // Int$class-LoadingIndicatorView
    private var fallbackSize: Int = 8
    /**
     * Cache for fallbackSize, whose State starts at 8. Its accessor's annotation carries offset
     * -1, unlike the others.
     */
    private var fallbackSizeState: State<Int>? = null
    // String$arg-0$call-contains$$this$call-not$cond$if-1$fun-setIndicator$class-LoadingIndicatorView
    private var separatorDot: String = "."
    /**
     * Cache for separatorDot. String States work the same way as the Int and Boolean ones.
     */
    private var separatorDotState: State<String>? = null
    // String$arg-0$call-append$$this$call-append$branch$if-1$fun-setIndicator$class-LoadingIndicatorView
    private var indicatorSuffix: String = ".indicators"
    /**
     * Cache for indicatorSuffix, seeded with ".indicators".
     */
    private var indicatorSuffixState: State<String>? = null
    // String$arg-0$call-append$branch$if-1$fun-setIndicator$class-LoadingIndicatorView
    private var separator: String = "."
    /**
     * Cache for separator. It has its own key, so it is a separate State from separatorDot even
     * though both start as ".".
     */
    private var separatorState: State<String>? = null
    // String$arg-1$call-e$catch$fun-setIndicator$class-LoadingIndicatorView
    private var classNotFoundMessage: String = "Didn't find your class , check the name again !"
    /**
     * Cache for classNotFoundMessage, whose text is returned unchanged while live literals are
     * off.
     */
    private var classNotFoundMessageState: State<String>? = null
    private var noValue: Long = -1L

    private var `defaultFlag`: Boolean = true

    // Boolean$arg-0$call-$set-mShouldStartAnimationDrawable$$branch$if-1$fun-startAnimation$class-LoadingIndicatorView
    private var startAnimating: Boolean = true
    /**
     * Cache for startAnimating, seeded with true.
     */
    private var startAnimatingState: State<Boolean>? = null
    // Boolean$arg-0$call-$set-mShouldStartAnimationDrawable$$branch$if$fun-stopAnimation$class-LoadingIndicatorView
    private var stopAnimating: Boolean = false
    /**
     * Cache for stopAnimating, seeded with false.
     */
    private var stopAnimatingState: State<Boolean>? = null
    // Int$val-top$fun-updateDrawableBounds$class-LoadingIndicatorView
    private var top: Int = 0
    /**
     * Cache for top, whose State starts at 0.
     */
    private var topState: State<Int>? = null
    // Int$arg-0$call-$set-mMinWidth$$fun-init$class-LoadingIndicatorView
    private var minWidth: Int = 24
    /**
     * Cache for minWidth. Once created, State.value can differ from the 24 stored in the field.
     */
    private var minWidthState: State<Int>? = null
    // Int$arg-0$call-$set-mMaxWidth$$fun-init$class-LoadingIndicatorView
    private var maxWidth: Int = 48
    /**
     * Cache for maxWidth, seeded with 48.
     */
    private var maxWidthState: State<Int>? = null
    // Int$arg-0$call-$set-mMinHeight$$fun-init$class-LoadingIndicatorView
    private var minHeight: Int = 24
    /**
     * Cache for minHeight, seeded with 24.
     */
    private var minHeightState: State<Int>? = null
    // Int$arg-0$call-$set-mMaxHeight$$fun-init$class-LoadingIndicatorView
    private var maxHeight: Int = 48
    /**
     * Cache for maxHeight, seeded with 48. It is the last of the value and State pairs.
     */
    private var maxHeightState: State<Int>? = null
    /**
     * The annotation key is the same string passed to liveLiteral below, so the annotation and the
     * cached State name one value. If one key is edited, the other must be edited with it.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mShouldStartAnimationDrawable\$\$branch\$if\$branch\$if\$fun-drawTrack\$class-LoadingIndicatorView", offset = 10436)
    fun `Boolean$arg-0$call-$set-mShouldStartAnimationDrawable$$branch$if$branch$if$fun-drawTrack$class-LoadingIndicatorView`(): Boolean {
        // Fast path: with live literals off, no State is ever built and each call returns
        // drawTrackAnimating, which is false.
        if (!isLiveLiteralsEnabled) {
            return drawTrackAnimating
        }
        // Reads the cache once into a local, so the null test and the later return both use one
        // reference.
        var state = drawTrackAnimatingState
        if (state == null) {
            // First enabled call. liveLiteral gets the key and the field's current value as the
            // State's starting value.
            state = liveLiteral("Boolean\$arg-0\$call-\$set-mShouldStartAnimationDrawable\$\$branch\$if\$branch\$if\$fun-drawTrack\$class-LoadingIndicatorView", drawTrackAnimating)
            // Storing the State means later calls skip liveLiteral and read the same object.
            drawTrackAnimatingState = state
        }
        // Example: the first enabled call creates a State holding false and returns false. If that
        // State's value later becomes true, the next call returns true, while drawTrackAnimating
        // itself is still false.
        return state.value
    }
    /**
     * Same lazy pattern for the Int left, which starts at 0.
     */
    @LiveLiteralInfo(key = "Int\$val-left\$fun-updateDrawableBounds\$class-LoadingIndicatorView", offset = 8658)
    fun `Int$val-left$fun-updateDrawableBounds$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            // Disabled mode: returns 0 from the field.
            return left
        }
        var state = leftState
        if (state == null) {
            // The first enabled call seeds the new State with left's 0.
            state = liveLiteral("Int\$val-left\$fun-updateDrawableBounds\$class-LoadingIndicatorView", left)
            leftState = state
        }
        // Returns whatever the State holds now, which is 0 until the State is changed.
        return state.value
    }
    /**
     * Same pattern for drawableHeight.
     */
    @LiveLiteralInfo(key = "Int\$val-dh\$fun-onMeasure\$class-LoadingIndicatorView", offset = 10603)
    fun `Int$val-dh$fun-onMeasure$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return drawableHeight
        }
        var state = drawableHeightState
        if (state == null) {
            // Creates the State once, starting from 0.
            state = liveLiteral("Int\$val-dh\$fun-onMeasure\$class-LoadingIndicatorView", drawableHeight)
            drawableHeightState = state
        }
        return state.value
    }
    /**
     * Accessor for leftInset. It returns 2 in both modes until the State's value is changed.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-div\$set-left\$branch\$if\$branch\$if\$branch\$if\$fun-updateDrawableBounds\$class-LoadingIndicatorView", offset = 9344)
    fun `Int$arg-0$call-div$set-left$branch$if$branch$if$branch$if$fun-updateDrawableBounds$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return leftInset
        }
        var state = leftInsetState
        if (state == null) {
            // Seeds the State with 2 on the first enabled call only. Later calls never reach this
            // line.
            state = liveLiteral("Int\$arg-0\$call-div\$set-left\$branch\$if\$branch\$if\$branch\$if\$fun-updateDrawableBounds\$class-LoadingIndicatorView", leftInset)
            leftInsetState = state
        }
        return state.value
    }
    /**
     * Accessor for topInset. The pattern matches leftInset, but the key and cache field are
     * separate, so the two can diverge at runtime.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-div\$set-top\$else\$if\$branch\$if\$branch\$if\$fun-updateDrawableBounds\$class-LoadingIndicatorView", offset = 9601)
    fun `Int$arg-0$call-div$set-top$else$if$branch$if$branch$if$fun-updateDrawableBounds$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return topInset
        }
        var state = topInsetState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-div\$set-top\$else\$if\$branch\$if\$branch\$if\$fun-updateDrawableBounds\$class-LoadingIndicatorView", topInset)
            topInsetState = state
        }
        return state.value
    }
    /**
     * Accessor for heightFactor. It returns 1 when disabled and the live State's value otherwise.
     */
    @LiveLiteralInfo(key = "Int\$\$this\$call-div\$arg-0\$call-times\$\$this\$call-toInt\$val-height\$else\$if\$branch\$if\$branch\$if\$fun-updateDrawableBounds\$class-LoadingIndicatorView", offset = 9529)
    fun `Int$$this$call-div$arg-0$call-times$$this$call-toInt$val-height$else$if$branch$if$branch$if$fun-updateDrawableBounds$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return heightFactor
        }
        var state = heightFactorState
        if (state == null) {
            state = liveLiteral("Int\$\$this\$call-div\$arg-0\$call-times\$\$this\$call-toInt\$val-height\$else\$if\$branch\$if\$branch\$if\$fun-updateDrawableBounds\$class-LoadingIndicatorView", heightFactor)
            heightFactorState = state
        }
        return state.value
    }
    /**
     * Accessor for drawableWidth, which starts at 0.
     */
    @LiveLiteralInfo(key = "Int\$val-dw\$fun-onMeasure\$class-LoadingIndicatorView", offset = 10584)
    fun `Int$val-dw$fun-onMeasure$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return drawableWidth
        }
        var state = drawableWidthState
        if (state == null) {
            state = liveLiteral("Int\$val-dw\$fun-onMeasure\$class-LoadingIndicatorView", drawableWidth)
            drawableWidthState = state
        }
        return state.value
    }
    /**
     * Accessor for initialSize, which starts at 0.
     */
    @LiveLiteralInfo(key = "Int\$arg-2\$call-init-1\$class-LoadingIndicatorView", offset = 2138)
    fun `Int$arg-2$call-init-1$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return initialSize
        }
        var state = initialSizeState
        if (state == null) {
            state = liveLiteral("Int\$arg-2\$call-init-1\$class-LoadingIndicatorView", initialSize)
            initialSizeState = state
        }
        return state.value
    }
    /**
     * Accessor for measuredWidth. Its key and cache are separate from measuredHeight, even though
     * both start at 0.
     */
    @LiveLiteralInfo(key = "Int\$arg-2\$call-resolveSizeAndState\$val-measuredWidth\$fun-onMeasure\$class-LoadingIndicatorView", offset = 11012)
    fun `Int$arg-2$call-resolveSizeAndState$val-measuredWidth$fun-onMeasure$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return measuredWidth
        }
        var state = measuredWidthState
        if (state == null) {
            state = liveLiteral("Int\$arg-2\$call-resolveSizeAndState\$val-measuredWidth\$fun-onMeasure\$class-LoadingIndicatorView", measuredWidth)
            measuredWidthState = state
        }
        return state.value
    }
    /**
     * Accessor for measuredHeight, with the same lazy creation as the others.
     */
    @LiveLiteralInfo(key = "Int\$arg-2\$call-resolveSizeAndState\$val-measuredHeight\$fun-onMeasure\$class-LoadingIndicatorView", offset = 11092)
    fun `Int$arg-2$call-resolveSizeAndState$val-measuredHeight$fun-onMeasure$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return measuredHeight
        }
        var state = measuredHeightState
        if (state == null) {
            state = liveLiteral("Int\$arg-2\$call-resolveSizeAndState\$val-measuredHeight\$fun-onMeasure\$class-LoadingIndicatorView", measuredHeight)
            measuredHeightState = state
        }
        return state.value
    }
    /**
     * Accessor for fallbackSize. It returns 8 when disabled. Its annotation offset is -1, but the
     * lookup code is the same as for the other accessors.
     */
    @LiveLiteralInfo(key = "Int\$class-LoadingIndicatorView", offset = -1)
    fun `Int$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return fallbackSize
        }
        var state = fallbackSizeState
        if (state == null) {
            // The key here is the short one in the annotation above, not the longer method name.
            state = liveLiteral("Int\$class-LoadingIndicatorView", fallbackSize)
            fallbackSizeState = state
        }
        return state.value
    }
    /**
     * Accessor for separatorDot, which returns "." unless a live State has changed it.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-contains\$\$this\$call-not\$cond\$if-1\$fun-setIndicator\$class-LoadingIndicatorView", offset = 4508)
    fun `String$arg-0$call-contains$$this$call-not$cond$if-1$fun-setIndicator$class-LoadingIndicatorView`(): String {
        if (!isLiveLiteralsEnabled) {
            return separatorDot
        }
        var state = separatorDotState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-contains\$\$this\$call-not\$cond\$if-1\$fun-setIndicator\$class-LoadingIndicatorView", separatorDot)
            separatorDotState = state
        }
        return state.value
    }
    /**
     * Accessor for indicatorSuffix. It returns ".indicators" in disabled mode, and the current
     * State text otherwise.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-append\$\$this\$call-append\$branch\$if-1\$fun-setIndicator\$class-LoadingIndicatorView", offset = 4665)
    fun `String$arg-0$call-append$$this$call-append$branch$if-1$fun-setIndicator$class-LoadingIndicatorView`(): String {
        if (!isLiveLiteralsEnabled) {
            return indicatorSuffix
        }
        var state = indicatorSuffixState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-append\$\$this\$call-append\$branch\$if-1\$fun-setIndicator\$class-LoadingIndicatorView", indicatorSuffix)
            indicatorSuffixState = state
        }
        return state.value
    }
    /**
     * Accessor for separator, which returns "." through its own State.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-append\$branch\$if-1\$fun-setIndicator\$class-LoadingIndicatorView", offset = 4708)
    fun `String$arg-0$call-append$branch$if-1$fun-setIndicator$class-LoadingIndicatorView`(): String {
        if (!isLiveLiteralsEnabled) {
            return separator
        }
        var state = separatorState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-append\$branch\$if-1\$fun-setIndicator\$class-LoadingIndicatorView", separator)
            separatorState = state
        }
        return state.value
    }
    /**
     * Accessor for startAnimating. It returns true by default; with live literals on, the State
     * can change the result.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mShouldStartAnimationDrawable\$\$branch\$if-1\$fun-startAnimation\$class-LoadingIndicatorView", offset = 6862)
    fun `Boolean$arg-0$call-$set-mShouldStartAnimationDrawable$$branch$if-1$fun-startAnimation$class-LoadingIndicatorView`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return startAnimating
        }
        var state = startAnimatingState
        if (state == null) {
            // The State created here starts as true.
            state = liveLiteral("Boolean\$arg-0\$call-\$set-mShouldStartAnimationDrawable\$\$branch\$if-1\$fun-startAnimation\$class-LoadingIndicatorView", startAnimating)
            startAnimatingState = state
        }
        return state.value
    }
    /**
     * Accessor for stopAnimating, whose default false is returned directly when disabled.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mShouldStartAnimationDrawable\$\$branch\$if\$fun-stopAnimation\$class-LoadingIndicatorView", offset = 7057)
    fun `Boolean$arg-0$call-$set-mShouldStartAnimationDrawable$$branch$if$fun-stopAnimation$class-LoadingIndicatorView`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return stopAnimating
        }
        var state = stopAnimatingState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-mShouldStartAnimationDrawable\$\$branch\$if\$fun-stopAnimation\$class-LoadingIndicatorView", stopAnimating)
            stopAnimatingState = state
        }
        return state.value
    }
    /**
     * Accessor for top, which starts at 0. Its cache is separate from the one for left.
     */
    @LiveLiteralInfo(key = "Int\$val-top\$fun-updateDrawableBounds\$class-LoadingIndicatorView", offset = 8637)
    fun `Int$val-top$fun-updateDrawableBounds$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return top
        }
        var state = topState
        if (state == null) {
            state = liveLiteral("Int\$val-top\$fun-updateDrawableBounds\$class-LoadingIndicatorView", top)
            topState = state
        }
        return state.value
    }
    /**
     * Accessor for minWidth. Example: disabled returns 24. The first enabled call creates a State
     * of 24 and returns 24, and later calls return that State's current value.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-mMinWidth\$\$fun-init\$class-LoadingIndicatorView", offset = 2512)
    fun `Int$arg-0$call-$set-mMinWidth$$fun-init$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return minWidth
        }
        var state = minWidthState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$set-mMinWidth\$\$fun-init\$class-LoadingIndicatorView", minWidth)
            minWidthState = state
        }
        return state.value
    }
    /**
     * Accessor for maxWidth, which starts at 48.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-mMaxWidth\$\$fun-init\$class-LoadingIndicatorView", offset = 2535)
    fun `Int$arg-0$call-$set-mMaxWidth$$fun-init$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return maxWidth
        }
        var state = maxWidthState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$set-mMaxWidth\$\$fun-init\$class-LoadingIndicatorView", maxWidth)
            maxWidthState = state
        }
        return state.value
    }
    /**
     * Accessor for minHeight, which starts at 24.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-mMinHeight\$\$fun-init\$class-LoadingIndicatorView", offset = 2559)
    fun `Int$arg-0$call-$set-mMinHeight$$fun-init$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return minHeight
        }
        var state = minHeightState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$set-mMinHeight\$\$fun-init\$class-LoadingIndicatorView", minHeight)
            minHeightState = state
        }
        return state.value
    }
    /**
     * Accessor for maxHeight, which starts at 48.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-mMaxHeight\$\$fun-init\$class-LoadingIndicatorView", offset = 2583)
    fun `Int$arg-0$call-$set-mMaxHeight$$fun-init$class-LoadingIndicatorView`(): Int {
        if (!isLiveLiteralsEnabled) {
            return maxHeight
        }
        var state = maxHeightState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$set-mMaxHeight\$\$fun-init\$class-LoadingIndicatorView", maxHeight)
            maxHeightState = state
        }
        return state.value
    }
    /**
     * Accessor for classNotFoundMessage. String values follow the same disabled check, lazy State
     * creation and return.
     */
    @LiveLiteralInfo(key = "String\$arg-1\$call-e\$catch\$fun-setIndicator\$class-LoadingIndicatorView", offset = 4989)
    fun `String$arg-1$call-e$catch$fun-setIndicator$class-LoadingIndicatorView`(): String {
        // Disabled mode returns the stored message text without creating a State.
        if (!isLiveLiteralsEnabled) {
            return classNotFoundMessage
        }
        var state = classNotFoundMessageState
        if (state == null) {
            // The first enabled call seeds the State with the message text.
            state = liveLiteral("String\$arg-1\$call-e\$catch\$fun-setIndicator\$class-LoadingIndicatorView", classNotFoundMessage)
            classNotFoundMessageState = state
        }
        // Returns the current message, which is the seeded text until the State's value is
        // replaced.
        return state.value
    }
}
