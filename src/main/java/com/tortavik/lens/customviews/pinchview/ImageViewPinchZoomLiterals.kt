/*
 * Holds Boolean, Float and Int constants whose keys name ImageViewPinchZoom and its ScaleListener,
 * and each one is read through its own getter on a single Kotlin object. Every getter owns a
 * private default field, a nullable State field and an escaped key string that is repeated
 * verbatim in its LiveLiteralInfo annotation. A call checks the runtime flag
 * isLiveLiteralsEnabled. It then answers either from the default field or from a State that it
 * gets from liveLiteral on first use and keeps. The getters share no state with one another, so
 * they can be called in any order and any number of times.
 */
package com.tortavik.lens.customviews.pinchview

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each literal returns its default unless live literals are enabled; then the State is created once and cached.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_App_ANDROID_master/library/src/main/java/com/tortavik/lens/customviews/pinchview/ImageViewPinchZoom.kt")
object ImageViewPinchZoomLiterals {
  // Boolean$arg-0$call-requestDisallowInterceptTouchEvent$branch$if$fun-blockParentScroll$class-ImageViewPinchZoom
  private var blockParentScrollIfBranch: Boolean = true
  /**
   * Stays null until the first read made while live literals are enabled. From then on it holds
   * the single State that liveLiteral returned for this key. Nothing in this object sets it back
   * to null, so the enabled path never again reads the true default field.
   */
  private var blockParentScrollIfBranchState: State<Boolean>? = null
  // Boolean$arg-0$call-requestDisallowInterceptTouchEvent$branch$if$fun-blockParentScroll$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-requestDisallowInterceptTouchEvent\$branch\$if\$fun-blockParentScroll\$class-ImageViewPinchZoom", offset = 6145)
  fun `Boolean$arg_0$call_requestDisallowInterceptTouchEvent$branch$if$fun_blockParentScroll$class_ImageViewPinchZoom`(): Boolean  {
    // With the flag off no State is created and the method does a single field read, so every call
    // returns the declared default, true here.
    if (!isLiveLiteralsEnabled) {
      // Nothing in this object reassigns the default fields after their declaration, so this
      // return always equals the initializer above.
      return blockParentScrollIfBranch
    }
    // Copies the property into a local first. Kotlin will not smart-cast a mutable property from
    // State<Boolean>? to State<Boolean>, but it will smart-cast this local after the null check.
    // The later .value read then uses the same reference that was checked.
    var state = blockParentScrollIfBranchState
    // True only on the first enabled call; every later enabled call goes straight to reading the
    // cached State.
    if (state == null) {
      // The key passed here is the same text as the annotation key above. The \$ sequences are
      // Kotlin escapes for a literal dollar sign, so both strings hold identical characters. The
      // default true becomes the State's starting value.
      state = liveLiteral(
          "Boolean\$arg-0\$call-requestDisallowInterceptTouchEvent\$branch\$if\$fun-blockParentScroll\$class-ImageViewPinchZoom",
          blockParentScrollIfBranch)
      // Storing the State is what makes the lookup happen once. Without this assignment every
      // enabled call would call liveLiteral again.
      blockParentScrollIfBranchState = state
    }
    // Answers from the State, not from the default field, so the two paths can differ. If the
    // State for this key holds false, the enabled path returns false while the disabled path still
    // returns true.
    return state.value
  }
  // Boolean$arg-0$call-requestDisallowInterceptTouchEvent$branch-2$when$fun-onTouch$class-ImageViewPinchZoom
  private var onTouchWhenBranch: Boolean = false
  /**
   * Same lifecycle as the cache above: null until the onTouchWhenBranch getter first runs with the
   * flag on, then fixed to the State obtained for its own key.
   */
  private var onTouchWhenBranchState: State<Boolean>? = null
  // Boolean$arg-0$call-requestDisallowInterceptTouchEvent$branch-2$when$fun-onTouch$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-requestDisallowInterceptTouchEvent\$branch-2\$when\$fun-onTouch\$class-ImageViewPinchZoom", offset = 7374)
  fun `Boolean$arg_0$call_requestDisallowInterceptTouchEvent$branch_2$when$fun_onTouch$class_ImageViewPinchZoom`(): Boolean  {
    // The Boolean defaults here are not uniform. blockParentScrollIfBranch, setClickableShared,
    // onScale and onScaleBegin start true, and the other eleven Boolean fields, including this
    // one, start false.
    if (!isLiveLiteralsEnabled) {
      return onTouchWhenBranch
    }
    var state = onTouchWhenBranchState
    if (state == null) {
      // This key and the one for the onTouch getter further down both name fun-onTouch and both
      // start at false. Their text differs, so each gets and caches its own State.
      state = liveLiteral(
          "Boolean\$arg-0\$call-requestDisallowInterceptTouchEvent\$branch-2\$when\$fun-onTouch\$class-ImageViewPinchZoom",
          onTouchWhenBranch)
      onTouchWhenBranchState = state
    }
    return state.value
  }
  // Boolean$arg-0$call-requestDisallowInterceptTouchEvent$else$if$fun-blockParentScroll$class-ImageViewPinchZoom
  private var blockParentScrollElse: Boolean = false
  /**
   * Separate from blockParentScrollIfBranchState because its key says else where the other says
   * branch. The if default true and this else default false are therefore cached and read
   * independently.
   */
  private var blockParentScrollElseState: State<Boolean>? = null
  // Boolean$arg-0$call-requestDisallowInterceptTouchEvent$else$if$fun-blockParentScroll$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-requestDisallowInterceptTouchEvent\$else\$if\$fun-blockParentScroll\$class-ImageViewPinchZoom", offset = 6222)
  fun `Boolean$arg_0$call_requestDisallowInterceptTouchEvent$else$if$fun_blockParentScroll$class_ImageViewPinchZoom`(): Boolean  {
    // With the flag off this returns false, the opposite of what the if-branch getter above
    // returns in the same situation.
    if (!isLiveLiteralsEnabled) {
      return blockParentScrollElse
    }
    var state = blockParentScrollElseState
    if (state == null) {
      // Worked trace for the first enabled call: blockParentScrollElseState is null, liveLiteral
      // receives this key and false, the State is stored in the cache field, and its value is
      // returned.
      state = liveLiteral(
          "Boolean\$arg-0\$call-requestDisallowInterceptTouchEvent\$else\$if\$fun-blockParentScroll\$class-ImageViewPinchZoom",
          blockParentScrollElse)
      blockParentScrollElseState = state
    }
    return state.value
  }
  // Boolean$arg-0$call-requestDisallowInterceptTouchEvent$fun-fitToScreen$class-ImageViewPinchZoom
  private var fitToScreenDisallow: Boolean = false
  /**
   * Defaults to false like blockParentScrollElse, but the two keys differ, so the two getters
   * never share a cached State.
   */
  private var fitToScreenDisallowState: State<Boolean>? = null
  // Boolean$arg-0$call-requestDisallowInterceptTouchEvent$fun-fitToScreen$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-requestDisallowInterceptTouchEvent\$fun-fitToScreen\$class-ImageViewPinchZoom", offset = 4100)
  fun `Boolean$arg_0$call_requestDisallowInterceptTouchEvent$fun_fitToScreen$class_ImageViewPinchZoom`(): Boolean  {
    if (!isLiveLiteralsEnabled) {
      return fitToScreenDisallow
    }
    var state = fitToScreenDisallowState
    if (state == null) {
      state = liveLiteral(
          "Boolean\$arg-0\$call-requestDisallowInterceptTouchEvent\$fun-fitToScreen\$class-ImageViewPinchZoom",
          fitToScreenDisallow)
      fitToScreenDisallowState = state
    }
    // Returns the cached State's current value. From the second enabled call on, this line is
    // reached without calling liveLiteral.
    return state.value
  }
  // Boolean$arg-0$call-setClickable$fun-sharedConstructing$class-ImageViewPinchZoom
  private var setClickableShared: Boolean = true
  private var setClickableSharedState: State<Boolean>? = null
  // Boolean$arg-0$call-setClickable$fun-sharedConstructing$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable\$fun-sharedConstructing\$class-ImageViewPinchZoom", offset = 1513)
  fun `Boolean$arg_0$call_setClickable$fun_sharedConstructing$class_ImageViewPinchZoom`(): Boolean  {
    // Trace with the flag off: returns setClickableShared, which is true. With the flag on and the
    // cache empty, the code below passes the key and true to liveLiteral, caches the State in
    // setClickableSharedState and returns its value.
    if (!isLiveLiteralsEnabled) {
      return setClickableShared
    }
    var state = setClickableSharedState
    if (state == null) {
      state = liveLiteral(
          "Boolean\$arg-0\$call-setClickable\$fun-sharedConstructing\$class-ImageViewPinchZoom",
          setClickableShared)
      setClickableSharedState = state
    }
    return state.value
  }
  // Boolean$fun-onDoubleTap$class-ImageViewPinchZoom
  private var onDoubleTap: Boolean = false
  private var onDoubleTapState: State<Boolean>? = null
  // Boolean$fun-onDoubleTap$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onDoubleTap\$class-ImageViewPinchZoom", offset = 8120)
  fun `Boolean$fun_onDoubleTap$class_ImageViewPinchZoom`(): Boolean  {
    // Callers use the getter name, in which the key's hyphens appear as underscores, while the
    // annotation and the liveLiteral call keep the hyphenated key. Renaming one side does not
    // update the other.
    if (!isLiveLiteralsEnabled) {
      return onDoubleTap
    }
    var state = onDoubleTapState
    if (state == null) {
      // Key and default fit on one line here, but the step is the same as in the longer getters:
      // liveLiteral is called once, with false as the starting value.
      state = liveLiteral("Boolean\$fun-onDoubleTap\$class-ImageViewPinchZoom", onDoubleTap)
      onDoubleTapState = state
    }
    return state.value
  }
  // Boolean$fun-onDoubleTapEvent$class-ImageViewPinchZoom
  private var onDoubleTapEvent: Boolean = false
  private var onDoubleTapEventState: State<Boolean>? = null
  // Boolean$fun-onDoubleTapEvent$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onDoubleTapEvent\$class-ImageViewPinchZoom", offset = 8218)
  fun `Boolean$fun_onDoubleTapEvent$class_ImageViewPinchZoom`(): Boolean  {
    if (!isLiveLiteralsEnabled) {
      return onDoubleTapEvent
    }
    var state = onDoubleTapEventState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-onDoubleTapEvent\$class-ImageViewPinchZoom", onDoubleTapEvent)
      onDoubleTapEventState = state
    }
    return state.value
  }
  // Boolean$fun-onDown$class-ImageViewPinchZoom
  private var onDown: Boolean = false
  private var onDownState: State<Boolean>? = null
  // Boolean$fun-onDown$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onDown\$class-ImageViewPinchZoom", offset = 7567)
  fun `Boolean$fun_onDown$class_ImageViewPinchZoom`(): Boolean  {
    // Default false. The disabled path returns it without touching onDownState, which stays null
    // for as long as the flag remains off.
    if (!isLiveLiteralsEnabled) {
      return onDown
    }
    var state = onDownState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-onDown\$class-ImageViewPinchZoom", onDown)
      onDownState = state
    }
    return state.value
  }
  // Boolean$fun-onFling$class-ImageViewPinchZoom
  private var onFling: Boolean = false
  private var onFlingState: State<Boolean>? = null
  // Boolean$fun-onFling$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onFling\$class-ImageViewPinchZoom", offset = 7903)
  fun `Boolean$fun_onFling$class_ImageViewPinchZoom`(): Boolean  {
    // Same shape as onDown: false with the flag off, otherwise the value of the State cached in
    // onFlingState.
    if (!isLiveLiteralsEnabled) {
      return onFling
    }
    var state = onFlingState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-onFling\$class-ImageViewPinchZoom", onFling)
      onFlingState = state
    }
    return state.value
  }
  // Boolean$fun-onScale$class-ScaleListener$class-ImageViewPinchZoom
  private var onScale: Boolean = true
  private var onScaleState: State<Boolean>? = null
  // Boolean$fun-onScale$class-ScaleListener$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onScale\$class-ScaleListener\$class-ImageViewPinchZoom", offset = 3023)
  fun `Boolean$fun_onScale$class_ScaleListener$class_ImageViewPinchZoom`(): Boolean  {
    // One of the two ScaleListener Boolean getters; both onScale and onScaleBegin default to true.
    if (!isLiveLiteralsEnabled) {
      return onScale
    }
    var state = onScaleState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-onScale\$class-ScaleListener\$class-ImageViewPinchZoom", onScale)
      onScaleState = state
    }
    return state.value
  }
  // Boolean$fun-onScaleBegin$class-ScaleListener$class-ImageViewPinchZoom
  private var onScaleBegin: Boolean = true
  private var onScaleBeginState: State<Boolean>? = null
  // Boolean$fun-onScaleBegin$class-ScaleListener$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onScaleBegin\$class-ScaleListener\$class-ImageViewPinchZoom", offset = 2070)
  fun `Boolean$fun_onScaleBegin$class_ScaleListener$class_ImageViewPinchZoom`(): Boolean  {
    if (!isLiveLiteralsEnabled) {
      return onScaleBegin
    }
    var state = onScaleBeginState
    if (state == null) {
      // The key names ScaleListener before ImageViewPinchZoom, and the getter name follows the
      // same order with hyphens turned into underscores.
      state = liveLiteral("Boolean\$fun-onScaleBegin\$class-ScaleListener\$class-ImageViewPinchZoom", onScaleBegin)
      onScaleBeginState = state
    }
    return state.value
  }
  // Boolean$fun-onScroll$class-ImageViewPinchZoom
  private var onScroll: Boolean = false
  private var onScrollState: State<Boolean>? = null
  // Boolean$fun-onScroll$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onScroll\$class-ImageViewPinchZoom", offset = 7783)
  fun `Boolean$fun_onScroll$class_ImageViewPinchZoom`(): Boolean  {
    if (!isLiveLiteralsEnabled) {
      return onScroll
    }
    var state = onScrollState
    if (state == null) {
      // This call is reached only when onScrollState was null, so the State assigned on the next
      // line replaces nothing.
      state = liveLiteral("Boolean\$fun-onScroll\$class-ImageViewPinchZoom", onScroll)
      onScrollState = state
    }
    return state.value
  }
  // Boolean$fun-onSingleTapConfirmed$class-ImageViewPinchZoom
  private var onSingleTapConfirmed: Boolean = false
  private var onSingleTapConfirmedState: State<Boolean>? = null
  // Boolean$fun-onSingleTapConfirmed$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onSingleTapConfirmed\$class-ImageViewPinchZoom", offset = 8005)
  fun `Boolean$fun_onSingleTapConfirmed$class_ImageViewPinchZoom`(): Boolean  {
    if (!isLiveLiteralsEnabled) {
      return onSingleTapConfirmed
    }
    var state = onSingleTapConfirmedState
    if (state == null) {
      // Starting value false. Once stored, onSingleTapConfirmedState is what every enabled call
      // reads.
      state = liveLiteral("Boolean\$fun-onSingleTapConfirmed\$class-ImageViewPinchZoom", onSingleTapConfirmed)
      onSingleTapConfirmedState = state
    }
    return state.value
  }
  // Boolean$fun-onSingleTapUp$class-ImageViewPinchZoom
  private var onSingleTapUp: Boolean = false
  private var onSingleTapUpState: State<Boolean>? = null
  // Boolean$fun-onSingleTapUp$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onSingleTapUp\$class-ImageViewPinchZoom", offset = 7662)
  fun `Boolean$fun_onSingleTapUp$class_ImageViewPinchZoom`(): Boolean  {
    if (!isLiveLiteralsEnabled) {
      return onSingleTapUp
    }
    var state = onSingleTapUpState
    if (state == null) {
      // The keys for onSingleTapUp and onSingleTapConfirmed share a prefix but differ after it, so
      // each State is cached separately.
      state = liveLiteral("Boolean\$fun-onSingleTapUp\$class-ImageViewPinchZoom", onSingleTapUp)
      onSingleTapUpState = state
    }
    return state.value
  }
  // Boolean$fun-onTouch$class-ImageViewPinchZoom
  private var onTouch: Boolean = false
  private var onTouchState: State<Boolean>? = null
  // Boolean$fun-onTouch$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Boolean\$fun-onTouch\$class-ImageViewPinchZoom", offset = 7478)
  fun `Boolean$fun_onTouch$class_ImageViewPinchZoom`(): Boolean  {
    if (!isLiveLiteralsEnabled) {
      return onTouch
    }
    var state = onTouchState
    if (state == null) {
      // Last of the fifteen Boolean getters. Its key names only fun-onTouch, unlike the
      // when-branch key that also names onTouch.
      state = liveLiteral("Boolean\$fun-onTouch\$class-ImageViewPinchZoom", onTouch)
      onTouchState = state
    }
    return state.value
  }
  // Float$arg-0$call-$set-saveScale$$fun-fitToScreen$class-ImageViewPinchZoom
  private var saveScaleFitToScreen: Float = 1f
  /**
   * Float caches hold State<Float>. The primitive default 1f is boxed when it becomes the State's
   * starting value, while the disabled path returns the primitive field directly.
   */
  private var saveScaleFitToScreenState: State<Float>? = null
  // Float$arg-0$call-$set-saveScale$$fun-fitToScreen$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Float\$arg-0\$call-\$set-saveScale\$\$fun-fitToScreen\$class-ImageViewPinchZoom", offset = 3097)
  fun `Float$arg_0$call_$set_saveScale$$fun_fitToScreen$class_ImageViewPinchZoom`(): Float  {
    // Disabled trace: returns saveScaleFitToScreen, 1f.
    if (!isLiveLiteralsEnabled) {
      return saveScaleFitToScreen
    }
    var state = saveScaleFitToScreenState
    if (state == null) {
      state = liveLiteral("Float\$arg-0\$call-\$set-saveScale\$\$fun-fitToScreen\$class-ImageViewPinchZoom", saveScaleFitToScreen)
      saveScaleFitToScreenState = state
    }
    return state.value
  }
  // Float$arg-1$call-ieee754equals$$this$call-not$cond$if$fun-blockParentScroll$class-ImageViewPinchZoom
  private var blockParentScrollArg1: Float = 1f
  /**
   * Default 1f, the same value as saveScaleFitToScreen and onMeasureArg1, but each of the three
   * getters caches its own State under its own key.
   */
  private var blockParentScrollArg1State: State<Float>? = null
  // Float$arg-1$call-ieee754equals$$this$call-not$cond$if$fun-blockParentScroll$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Float\$arg-1\$call-ieee754equals\$\$this\$call-not\$cond\$if\$fun-blockParentScroll\$class-ImageViewPinchZoom", offset = 6085)
  fun `Float$arg_1$call_ieee754equals$$this$call_not$cond$if$fun_blockParentScroll$class_ImageViewPinchZoom`(): Float  {
    if (!isLiveLiteralsEnabled) {
      return blockParentScrollArg1
    }
    var state = blockParentScrollArg1State
    if (state == null) {
      state = liveLiteral("Float\$arg-1\$call-ieee754equals\$\$this\$call-not\$cond\$if\$fun-blockParentScroll\$class-ImageViewPinchZoom", blockParentScrollArg1)
      blockParentScrollArg1State = state
    }
    return state.value
  }
  // Float$arg-1$call-ieee754equals$$this$call-not$else$cond$if$fun-fixTranslation$class-ImageViewPinchZoom
  private var fixTranslationElse: Float = 0f
  /**
   * Five Float defaults start at 0f: this one, fixDragTransBranch, fixTranslation,
   * maxTranslationElseIf and minTranslationBranch. The other three start at 1f.
   */
  private var fixTranslationElseState: State<Float>? = null
  // Float$arg-1$call-ieee754equals$$this$call-not$else$cond$if$fun-fixTranslation$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Float\$arg-1\$call-ieee754equals\$\$this\$call-not\$else\$cond\$if\$fun-fixTranslation\$class-ImageViewPinchZoom", offset = 4706)
  fun `Float$arg_1$call_ieee754equals$$this$call_not$else$cond$if$fun_fixTranslation$class_ImageViewPinchZoom`(): Float  {
    if (!isLiveLiteralsEnabled) {
      return fixTranslationElse
    }
    var state = fixTranslationElseState
    if (state == null) {
      // Caches the State for the key that names fun-fixTranslation. It is distinct from
      // fixTranslationState further down, whose key names getFixTranslation.
      state = liveLiteral("Float\$arg-1\$call-ieee754equals\$\$this\$call-not\$else\$cond\$if\$fun-fixTranslation\$class-ImageViewPinchZoom", fixTranslationElse)
      fixTranslationElseState = state
    }
    return state.value
  }
  // Float$arg-1$call-ieee754equals$cond$if$fun-onMeasure$class-ImageViewPinchZoom
  private var onMeasureArg1: Float = 1f
  private var onMeasureArg1State: State<Float>? = null
  // Float$arg-1$call-ieee754equals$cond$if$fun-onMeasure$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Float\$arg-1\$call-ieee754equals\$cond\$if\$fun-onMeasure\$class-ImageViewPinchZoom", offset = 5973)
  fun `Float$arg_1$call_ieee754equals$cond$if$fun_onMeasure$class_ImageViewPinchZoom`(): Float  {
    if (!isLiveLiteralsEnabled) {
      return onMeasureArg1
    }
    var state = onMeasureArg1State
    if (state == null) {
      // Starting value 1f. On later enabled calls this line is skipped and the stored State
      // answers.
      state = liveLiteral("Float\$arg-1\$call-ieee754equals\$cond\$if\$fun-onMeasure\$class-ImageViewPinchZoom", onMeasureArg1)
      onMeasureArg1State = state
    }
    return state.value
  }
  // Float$branch$if$fun-getFixDragTrans$class-ImageViewPinchZoom
  private var fixDragTransBranch: Float = 0f
  private var fixDragTransBranchState: State<Float>? = null
  // Float$branch$if$fun-getFixDragTrans$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Float\$branch\$if\$fun-getFixDragTrans\$class-ImageViewPinchZoom", offset = 5672)
  fun `Float$branch$if$fun_getFixDragTrans$class_ImageViewPinchZoom`(): Float  {
    // The disabled path returns 0f, and no State is allocated for this key unless the flag is on.
    if (!isLiveLiteralsEnabled) {
      return fixDragTransBranch
    }
    var state = fixDragTransBranchState
    if (state == null) {
      state = liveLiteral("Float\$branch\$if\$fun-getFixDragTrans\$class-ImageViewPinchZoom", fixDragTransBranch)
      fixDragTransBranchState = state
    }
    return state.value
  }
  // Float$fun-getFixTranslation$class-ImageViewPinchZoom
  private var fixTranslation: Float = 0f
  private var fixTranslationState: State<Float>? = null
  // Float$fun-getFixTranslation$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Float\$fun-getFixTranslation\$class-ImageViewPinchZoom", offset = 5526)
  fun `Float$fun_getFixTranslation$class_ImageViewPinchZoom`(): Float  {
    // Same 0f default as fixDragTransBranch, but the keys differ, so the enabled paths read
    // different State objects.
    if (!isLiveLiteralsEnabled) {
      return fixTranslation
    }
    var state = fixTranslationState
    if (state == null) {
      state = liveLiteral("Float\$fun-getFixTranslation\$class-ImageViewPinchZoom", fixTranslation)
      fixTranslationState = state
    }
    return state.value
  }
  // Float$set-maxTranslation$else$if$fun-getFixTranslation$class-ImageViewPinchZoom
  private var maxTranslationElseIf: Float = 0f
  /**
   * Its key names set-maxTranslation and the minTranslationBranch key names set-minTranslation.
   * Both start at 0f and are cached separately.
   */
  private var maxTranslationElseIfState: State<Float>? = null
  // Float$set-maxTranslation$else$if$fun-getFixTranslation$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Float\$set-maxTranslation\$else\$if\$fun-getFixTranslation\$class-ImageViewPinchZoom", offset = 5187)
  fun `Float$set_maxTranslation$else$if$fun_getFixTranslation$class_ImageViewPinchZoom`(): Float  {
    if (!isLiveLiteralsEnabled) {
      return maxTranslationElseIf
    }
    var state = maxTranslationElseIfState
    if (state == null) {
      state = liveLiteral("Float\$set-maxTranslation\$else\$if\$fun-getFixTranslation\$class-ImageViewPinchZoom", maxTranslationElseIf)
      maxTranslationElseIfState = state
    }
    return state.value
  }
  // Float$set-minTranslation$branch$if$fun-getFixTranslation$class-ImageViewPinchZoom
  private var minTranslationBranch: Float = 0f
  private var minTranslationBranchState: State<Float>? = null
  // Float$set-minTranslation$branch$if$fun-getFixTranslation$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Float\$set-minTranslation\$branch\$if\$fun-getFixTranslation\$class-ImageViewPinchZoom", offset = 5019)
  fun `Float$set_minTranslation$branch$if$fun_getFixTranslation$class_ImageViewPinchZoom`(): Float  {
    if (!isLiveLiteralsEnabled) {
      return minTranslationBranch
    }
    var state = minTranslationBranchState
    if (state == null) {
      // After this line and the assignment below, the null branch is not entered again for this
      // key, because the cache is never cleared.
      state = liveLiteral("Float\$set-minTranslation\$branch\$if\$fun-getFixTranslation\$class-ImageViewPinchZoom", minTranslationBranch)
      minTranslationBranchState = state
    }
    return state.value
  }
  // Int$$this$call-times$arg-0$call-minus$arg-0$call-$set-origHeight$$fun-fitToScreen$class-ImageViewPinchZoom
  private var origHeightTimes: Int = 2
  /**
   * Int caches hold State<Int>. Six Int defaults here are 2, and the remaining three are 9, 0 and
   * 8.
   */
  private var origHeightTimesState: State<Int>? = null
  // Int$$this$call-times$arg-0$call-minus$arg-0$call-$set-origHeight$$fun-fitToScreen$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$\$this\$call-times\$arg-0\$call-minus\$arg-0\$call-\$set-origHeight\$\$fun-fitToScreen\$class-ImageViewPinchZoom", offset = 4000)
  fun `Int$$this$call_times$arg_0$call_minus$arg_0$call_$set_origHeight$$fun_fitToScreen$class_ImageViewPinchZoom`(): Int  {
    // Disabled trace: returns origHeightTimes, 2, the same as origWidthTimes below.
    if (!isLiveLiteralsEnabled) {
      return origHeightTimes
    }
    var state = origHeightTimesState
    if (state == null) {
      state = liveLiteral("Int\$\$this\$call-times\$arg-0\$call-minus\$arg-0\$call-\$set-origHeight\$\$fun-fitToScreen\$class-ImageViewPinchZoom", origHeightTimes)
      origHeightTimesState = state
    }
    return state.value
  }
  // Int$$this$call-times$arg-0$call-minus$arg-0$call-$set-origWidth$$fun-fitToScreen$class-ImageViewPinchZoom
  private var origWidthTimes: Int = 2
  private var origWidthTimesState: State<Int>? = null
  // Int$$this$call-times$arg-0$call-minus$arg-0$call-$set-origWidth$$fun-fitToScreen$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$\$this\$call-times\$arg-0\$call-minus\$arg-0\$call-\$set-origWidth\$\$fun-fitToScreen\$class-ImageViewPinchZoom", offset = 3946)
  fun `Int$$this$call_times$arg_0$call_minus$arg_0$call_$set_origWidth$$fun_fitToScreen$class_ImageViewPinchZoom`(): Int  {
    if (!isLiveLiteralsEnabled) {
      return origWidthTimes
    }
    var state = origWidthTimesState
    if (state == null) {
      // Creates the State for the origWidth key with starting value 2. origHeightTimesState above
      // holds a different State even though both start at 2.
      state = liveLiteral("Int\$\$this\$call-times\$arg-0\$call-minus\$arg-0\$call-\$set-origWidth\$\$fun-fitToScreen\$class-ImageViewPinchZoom", origWidthTimes)
      origWidthTimesState = state
    }
    return state.value
  }
  // Int$$this$call-toFloat$arg-0$call-div$arg-2$call-postScale$branch$if-1$fun-onScale$class-ScaleListener$class-ImageViewPinchZoom
  private var postScaleBranchOne: Int = 2
  /**
   * Cache for the first of two postScale keys. This one names arg-2 and the next names arg-3, so
   * each argument's literal has its own State.
   */
  private var postScaleBranchOneState: State<Int>? = null
  // Int$$this$call-toFloat$arg-0$call-div$arg-2$call-postScale$branch$if-1$fun-onScale$class-ScaleListener$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$\$this\$call-toFloat\$arg-0\$call-div\$arg-2\$call-postScale\$branch\$if-1\$fun-onScale\$class-ScaleListener\$class-ImageViewPinchZoom", offset = 2755)
  fun `Int$$this$call_toFloat$arg_0$call_div$arg_2$call_postScale$branch$if_1$fun_onScale$class_ScaleListener$class_ImageViewPinchZoom`(): Int  {
    if (!isLiveLiteralsEnabled) {
      return postScaleBranchOne
    }
    var state = postScaleBranchOneState
    if (state == null) {
      state = liveLiteral("Int\$\$this\$call-toFloat\$arg-0\$call-div\$arg-2\$call-postScale\$branch\$if-1\$fun-onScale\$class-ScaleListener\$class-ImageViewPinchZoom", postScaleBranchOne)
      postScaleBranchOneState = state
    }
    return state.value
  }
  // Int$$this$call-toFloat$arg-0$call-div$arg-3$call-postScale$branch$if-1$fun-onScale$class-ScaleListener$class-ImageViewPinchZoom
  private var postScaleArg3Branch: Int = 2
  private var postScaleArg3BranchState: State<Int>? = null
  // Int$$this$call-toFloat$arg-0$call-div$arg-3$call-postScale$branch$if-1$fun-onScale$class-ScaleListener$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$\$this\$call-toFloat\$arg-0\$call-div\$arg-3\$call-postScale\$branch\$if-1\$fun-onScale\$class-ScaleListener\$class-ImageViewPinchZoom", offset = 2805)
  fun `Int$$this$call_toFloat$arg_0$call_div$arg_3$call_postScale$branch$if_1$fun_onScale$class_ScaleListener$class_ImageViewPinchZoom`(): Int  {
    // The disabled path returns 2, equal to the arg-2 getter above.
    if (!isLiveLiteralsEnabled) {
      return postScaleArg3Branch
    }
    var state = postScaleArg3BranchState
    if (state == null) {
      state = liveLiteral("Int\$\$this\$call-toFloat\$arg-0\$call-div\$arg-3\$call-postScale\$branch\$if-1\$fun-onScale\$class-ScaleListener\$class-ImageViewPinchZoom", postScaleArg3Branch)
      postScaleArg3BranchState = state
    }
    return state.value
  }
  // Int$$this$call-toFloat$arg-0$call-div$set-redundantXSpace$fun-fitToScreen$class-ImageViewPinchZoom
  private var redundantXSpaceDiv: Int = 2
  private var redundantXSpaceDivState: State<Int>? = null
  // Int$$this$call-toFloat$arg-0$call-div$set-redundantXSpace$fun-fitToScreen$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$\$this\$call-toFloat\$arg-0\$call-div\$set-redundantXSpace\$fun-fitToScreen\$class-ImageViewPinchZoom", offset = 3836)
  fun `Int$$this$call_toFloat$arg_0$call_div$set_redundantXSpace$fun_fitToScreen$class_ImageViewPinchZoom`(): Int  {
    // redundantXSpaceDiv and redundantYSpaceDiv both default to 2. With the flag off, both getters
    // return 2 whatever their caches hold.
    if (!isLiveLiteralsEnabled) {
      return redundantXSpaceDiv
    }
    var state = redundantXSpaceDivState
    if (state == null) {
      state = liveLiteral("Int\$\$this\$call-toFloat\$arg-0\$call-div\$set-redundantXSpace\$fun-fitToScreen\$class-ImageViewPinchZoom", redundantXSpaceDiv)
      redundantXSpaceDivState = state
    }
    return state.value
  }
  // Int$$this$call-toFloat$arg-0$call-div$set-redundantYSpace$fun-fitToScreen$class-ImageViewPinchZoom
  private var redundantYSpaceDiv: Int = 2
  private var redundantYSpaceDivState: State<Int>? = null
  // Int$$this$call-toFloat$arg-0$call-div$set-redundantYSpace$fun-fitToScreen$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$\$this\$call-toFloat\$arg-0\$call-div\$set-redundantYSpace\$fun-fitToScreen\$class-ImageViewPinchZoom", offset = 3797)
  fun `Int$$this$call_toFloat$arg_0$call_div$set_redundantYSpace$fun_fitToScreen$class_ImageViewPinchZoom`(): Int  {
    if (!isLiveLiteralsEnabled) {
      return redundantYSpaceDiv
    }
    var state = redundantYSpaceDivState
    if (state == null) {
      // Starting value 2 for the redundantYSpace key. The State is stored on the next line and
      // returned at the end.
      state = liveLiteral("Int\$\$this\$call-toFloat\$arg-0\$call-div\$set-redundantYSpace\$fun-fitToScreen\$class-ImageViewPinchZoom", redundantYSpaceDiv)
      redundantYSpaceDivState = state
    }
    return state.value
  }
  // Int$arg-0$call-$init$$arg-0$call-$set-matrixValues$$fun-sharedConstructing$class-ImageViewPinchZoom
  private var matrixValuesArg0: Int = 9
  /**
   * Default 9, the only Int default of that value in this object.
   */
  private var matrixValuesArg0State: State<Int>? = null
  // Int$arg-0$call-$init$$arg-0$call-$set-matrixValues$$fun-sharedConstructing$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$arg-0\$call-\$init\$\$arg-0\$call-\$set-matrixValues\$\$fun-sharedConstructing\$class-ImageViewPinchZoom", offset = 1689)
  fun `Int$arg_0$call_$init$$arg_0$call_$set_matrixValues$$fun_sharedConstructing$class_ImageViewPinchZoom`(): Int  {
    if (!isLiveLiteralsEnabled) {
      return matrixValuesArg0
    }
    var state = matrixValuesArg0State
    if (state == null) {
      // The first enabled call registers the key with 9; later enabled calls read
      // matrixValuesArg0State.
      state = liveLiteral("Int\$arg-0\$call-\$init\$\$arg-0\$call-\$set-matrixValues\$\$fun-sharedConstructing\$class-ImageViewPinchZoom", matrixValuesArg0)
      matrixValuesArg0State = state
    }
    return state.value
  }
  // Int$arg-1$call-EQEQ$else$cond$if$fun-fitToScreen$class-ImageViewPinchZoom
  private var equalityArg1Else: Int = 0
  /**
   * Default 0, the only Int default here that is 0.
   */
  private var equalityArg1ElseState: State<Int>? = null
  // Int$arg-1$call-EQEQ$else$cond$if$fun-fitToScreen$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$else\$cond\$if\$fun-fitToScreen\$class-ImageViewPinchZoom", offset = 3249)
  fun `Int$arg_1$call_EQEQ$else$cond$if$fun_fitToScreen$class_ImageViewPinchZoom`(): Int  {
    if (!isLiveLiteralsEnabled) {
      return equalityArg1Else
    }
    var state = equalityArg1ElseState
    if (state == null) {
      // The key containing EQEQ is passed here exactly as it appears in the annotation, with 0 as
      // the starting value.
      state = liveLiteral("Int\$arg-1\$call-EQEQ\$else\$cond\$if\$fun-fitToScreen\$class-ImageViewPinchZoom", equalityArg1Else)
      equalityArg1ElseState = state
    }
    return state.value
  }
  // Int$class-ImageViewPinchZoom
  private var `classInt$class-ImageViewPinchZoom`: Int = 8
  /**
   * The default field's name is in backticks because it contains dollar and hyphen characters,
   * while the cache field uses a plain name.
   */
  private var classIntState: State<Int>? = null
  // Int$class-ImageViewPinchZoom
  @LiveLiteralInfo(key = "Int\$class-ImageViewPinchZoom", offset = -1)
  fun `Int$class_ImageViewPinchZoom`(): Int  {
    // The disabled path returns 8.
    if (!isLiveLiteralsEnabled) {
      return `classInt$class-ImageViewPinchZoom`
    }
    var state = classIntState
    if (state == null) {
      // Same caching step as every other getter, but the key names only the class and no function,
      // so it is the shortest Int key in this object.
      state = liveLiteral("Int\$class-ImageViewPinchZoom", `classInt$class-ImageViewPinchZoom`)
      classIntState = state
    }
    // Last getter of the object. Like the others, it returns the cached State's value on every
    // enabled call after the first.
    return state.value
  }
}
