/*
 * Supplies the Int and Float constants used by SliderLayoutManager through one accessor each,
 * keyed by a string that names the function and expression each constant sits in. Every accessor
 * follows the same pattern: a private default value, a nullable State cache, and a function that
 * returns the default while isLiveLiteralsEnabled is false. Once live literals are enabled, the
 * first call registers the default with liveLiteral under its key and caches the State it returns.
 * Later calls read that State's value, so a value pushed through the live literal mechanism
 * replaces the default.
 */
package com.tortavik.lens.customviews.horizontalPickerView

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each accessor returns its default value unless live literals are enabled,
// in which case the value is read from a lazily created live literal state.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Example_App_ANDROID_master/library/src/main/java/com/tortavik/lens/customviews/horizontalPickerView/SliderLayoutManager.kt")
internal object SliderLayoutManagerLiterals {
    // Int literals
    private var classValue: Int = 8
    /**
     * Stays null until the first call made while live literals are enabled; after that this
     * accessor returns the State's value instead of classValue.
     */
    private var classState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$class-SliderLayoutManager",
        offset = -1
    )
    /**
     * This key names the class itself rather than an expression inside one of its functions, which
     * is why the annotation gives offset -1 instead of a position.
     */
    fun `Int$class_SliderLayoutManager`(): Int {
        if (!isLiveLiteralsEnabled) {
            return classValue
        }
        // Copying the field into a local lets the null check smart-cast it, so state.value below
        // needs no extra null handling.
        var state = classState
        if (state == null) {
            // The current default becomes the initial value; storing the result means later calls
            // skip registration and reuse the same State.
            state = liveLiteral("Int\$class-SliderLayoutManager", classValue)
            classState = state
        }
        return state.value
    }

    /**
     * Default for the else branch of an if in scrollHorizontallyBy, as the key records.
     */
    private var scrollElseValue: Int = 0
    private var scrollElseState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$else\$if\$fun-scrollHorizontallyBy\$class-SliderLayoutManager",
        offset = 1682
    )
    /**
     * Same two-step lookup as above, under a key of its own, so this value can change without
     * touching any other constant.
     */
    fun `Int$else$if$fun_scrollHorizontallyBy$class_SliderLayoutManager`(): Int {
        if (!isLiveLiteralsEnabled) {
            return scrollElseValue
        }
        var state = scrollElseState
        if (state == null) {
            state = liveLiteral("Int\$else\$if\$fun-scrollHorizontallyBy\$class-SliderLayoutManager", scrollElseValue)
            scrollElseState = state
        }
        return state.value
    }

    /**
     * Default -1 for a position val inside an if branch of onScrollStateChanged.
     */
    private var positionValue: Int = -1
    private var positionState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$val-position\$branch\$if\$fun-onScrollStateChanged\$class-SliderLayoutManager",
        offset = 4410
    )
    fun `Int$val_position$branch$if$fun_onScrollStateChanged$class_SliderLayoutManager`(): Int {
        if (!isLiveLiteralsEnabled) {
            return positionValue
        }
        var state = positionState
        if (state == null) {
            state = liveLiteral(
                "Int\$val-position\$branch\$if\$fun-onScrollStateChanged\$class-SliderLayoutManager",
                positionValue
            )
            positionState = state
        }
        return state.value
    }

    /**
     * Per the key, this value is the first argument to a division whose result feeds a plus that
     * yields childCenterX in a loop of onScrollStateChanged.
     */
    private var childCenterDivisorValue: Int = 2
    private var childCenterDivisorState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$arg-0\$call-div\$arg-0\$call-plus\$val-childCenterX\$body\$loop\$branch\$if\$fun-onScrollStateChanged\$class-SliderLayoutManager",
        offset = 4661
    )
    fun `Int$arg_0$call_div$arg_0$call_plus$val_childCenterX$body$loop$branch$if$fun_onScrollStateChanged$class_SliderLayoutManager`(): Int {
        if (!isLiveLiteralsEnabled) {
            return childCenterDivisorValue
        }
        var state = childCenterDivisorState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-div\$arg-0\$call-plus\$val-childCenterX\$body\$loop\$branch\$if\$fun-onScrollStateChanged\$class-SliderLayoutManager",
                childCenterDivisorValue
            )
            childCenterDivisorState = state
        }
        return state.value
    }

    /**
     * Per the key, this is the divisor in a division whose result is the receiver of a plus in
     * getRecyclerViewCenterX; it shares the default 2 with the childCenterX divisor but has a
     * separate key and can change on its own.
     */
    private var recyclerCenterDivisorValue: Int = 2
    private var recyclerCenterDivisorState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$arg-0\$call-div\$\$this\$call-plus\$fun-getRecyclerViewCenterX\$class-SliderLayoutManager",
        offset = 5148
    )
    fun `Int$arg_0$call_div$$this$call_plus$fun_getRecyclerViewCenterX$class_SliderLayoutManager`(): Int {
        if (!isLiveLiteralsEnabled) {
            return recyclerCenterDivisorValue
        }
        var state = recyclerCenterDivisorState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-div\$\$this\$call-plus\$fun-getRecyclerViewCenterX\$class-SliderLayoutManager",
                recyclerCenterDivisorValue
            )
            recyclerCenterDivisorState = state
        }
        return state.value
    }

    /**
     * Index passed to getChildAt when a textView is taken in the if branch inside scaleDownView's
     * loop.
     */
    private var textViewIndexValue: Int = 0
    private var textViewIndexState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$arg-0\$call-getChildAt\$val-textView\$branch\$if\$branch\$if\$branch\$if\$body\$loop\$branch\$if\$fun-scaleDownView\$class-SliderLayoutManager",
        offset = 2297
    )
    fun `Int$arg_0$call_getChildAt$val_textView$branch$if$branch$if$branch$if$body$loop$branch$if$fun_scaleDownView$class_SliderLayoutManager`(): Int {
        if (!isLiveLiteralsEnabled) {
            return textViewIndexValue
        }
        var state = textViewIndexState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-getChildAt\$val-textView\$branch\$if\$branch\$if\$branch\$if\$body\$loop\$branch\$if\$fun-scaleDownView\$class-SliderLayoutManager",
                textViewIndexValue
            )
            textViewIndexState = state
        }
        return state.value
    }

    /**
     * Same index for the else-if branch; having two keys lets the two branches hold different
     * values even though both default to 0.
     */
    private var elseTextViewIndexValue: Int = 0
    private var elseTextViewIndexState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$arg-0\$call-getChildAt\$val-textView\$branch\$if\$else\$if\$branch\$if\$body\$loop\$branch\$if\$fun-scaleDownView\$class-SliderLayoutManager",
        offset = 3621
    )
    fun `Int$arg_0$call_getChildAt$val_textView$branch$if$else$if$branch$if$body$loop$branch$if$fun_scaleDownView$class_SliderLayoutManager`(): Int {
        if (!isLiveLiteralsEnabled) {
            return elseTextViewIndexValue
        }
        var state = elseTextViewIndexState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-getChildAt\$val-textView\$branch\$if\$else\$if\$branch\$if\$body\$loop\$branch\$if\$fun-scaleDownView\$class-SliderLayoutManager",
                elseTextViewIndexValue
            )
            elseTextViewIndexState = state
        }
        return state.value
    }

    /**
     * Int converted with toFloat and used as the right operand of a less-than test in
     * scaleDownView's loop, so enabled or not it reaches the comparison as 4.0f by default.
     */
    private var lessOperandValue: Int = 4
    private var lessOperandState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$\$this\$call-toFloat\$arg-1\$call-less\$cond\$if\$branch\$if\$body\$loop\$branch\$if\$fun-scaleDownView\$class-SliderLayoutManager",
        offset = 2182
    )
    fun `Int$$this$call_toFloat$arg_1$call_less$cond$if$branch$if$body$loop$branch$if$fun_scaleDownView$class_SliderLayoutManager`(): Int {
        if (!isLiveLiteralsEnabled) {
            return lessOperandValue
        }
        var state = lessOperandState
        if (state == null) {
            state = liveLiteral(
                "Int\$\$this\$call-toFloat\$arg-1\$call-less\$cond\$if\$branch\$if\$body\$loop\$branch\$if\$fun-scaleDownView\$class-SliderLayoutManager",
                lessOperandValue
            )
            lessOperandState = state
        }
        return state.value
    }

    // Float literals
    private var midDivisorValue: Float = 2.0f
    /**
     * Divisor for the mid val in scaleDownView.
     */
    private var midDivisorState: State<Float>? = null

    @LiveLiteralInfo(
        key = "Float\$arg-0\$call-div\$val-mid\$fun-scaleDownView\$class-SliderLayoutManager",
        offset = 1751
    )
    fun `Float$arg_0$call_div$val_mid$fun_scaleDownView$class_SliderLayoutManager`(): Float {
        if (!isLiveLiteralsEnabled) {
            return midDivisorValue
        }
        var state = midDivisorState
        if (state == null) {
            state = liveLiteral("Float\$arg-0\$call-div\$val-mid\$fun-scaleDownView\$class-SliderLayoutManager", midDivisorValue)
            midDivisorState = state
        }
        return state.value
    }

    /**
     * Right operand of an IEEE 754 equality that is negated in an if condition of scaleDownView,
     * so with the default the branch runs when the left side is not 0.0f.
     */
    private var midCompareValue: Float = 0.0f
    private var midCompareState: State<Float>? = null

    @LiveLiteralInfo(
        key = "Float\$arg-1\$call-ieee754equals\$\$this\$call-not\$cond\$if\$fun-scaleDownView\$class-SliderLayoutManager",
        offset = 1775
    )
    fun `Float$arg_1$call_ieee754equals$$this$call_not$cond$if$fun_scaleDownView$class_SliderLayoutManager`(): Float {
        if (!isLiveLiteralsEnabled) {
            return midCompareValue
        }
        var state = midCompareState
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-1\$call-ieee754equals\$\$this\$call-not\$cond\$if\$fun-scaleDownView\$class-SliderLayoutManager",
                midCompareValue
            )
            midCompareState = state
        }
        return state.value
    }

    /**
     * Divisor for the childMid val computed per child in scaleDownView's loop; kept apart from the
     * mid divisor so each can change on its own.
     */
    private var childMidDivisorValue: Float = 2.0f
    private var childMidDivisorState: State<Float>? = null

    @LiveLiteralInfo(
        key = "Float\$arg-0\$call-div\$val-childMid\$branch\$if\$body\$loop\$branch\$if\$fun-scaleDownView\$class-SliderLayoutManager",
        offset = 2067
    )
    fun `Float$arg_0$call_div$val_childMid$branch$if$body$loop$branch$if$fun_scaleDownView$class_SliderLayoutManager`(): Float {
        if (!isLiveLiteralsEnabled) {
            return childMidDivisorValue
        }
        var state = childMidDivisorState
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-div\$val-childMid\$branch\$if\$body\$loop\$branch\$if\$fun-scaleDownView\$class-SliderLayoutManager",
                childMidDivisorValue
            )
            childMidDivisorState = state
        }
        return state.value
    }
}
