/*
 * Serves each literal used by CropFingerImageFragment through its own no-argument accessor, so the
 * value can be replaced at runtime under a key. Every accessor takes the same path. If
 * isLiveLiteralsEnabled is false, it returns its private default field. Otherwise it reads its
 * paired State field, creates that State once through liveLiteral from the annotated key and the
 * default, and returns the State's current value. The defaults and the cached States are the only
 * shared data, and each State field is read and written by exactly one accessor. No call order is
 * required, because the first enabled read of an accessor does its own setup.
 */
package com.tortavik.lens.camera.views

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal holders for CropFingerImageFragment. Each accessor returns the compiled-in default
// unless live literals are enabled, in which case a cached State is looked up by key.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Acme_Scanner_ANDROID_master/acmescanner/src/main/java/com/tortavik/lens/camera/views/CropFingerImageFragment.kt")
object CropFingerImageFragmentLiterals {
  /**
   * Fields come in pairs: a default of the accessor's return type, then a nullable State of the
   * same type. The State stays null until the first read made while live literals are enabled.
   * That read seeds the State from the default, so here both start at true.
   */
  private var hasOptionsMenu: Boolean = true
  private var hasOptionsMenuState: State<Boolean>? = null
  private var inflateBinding: Boolean = false
  private var inflateBindingState: State<Boolean>? = null
  private var viewCreatedDelay: Long = 500L
  private var viewCreatedDelayState: State<Long>? = null
  private var analyticsTag: String = "crop"
  private var analyticsTagState: State<String>? = null
  private var onBack: Boolean = true
  private var onBackState: State<Boolean>? = null
  private var hasLeftMenu: Boolean = false
  private var hasLeftMenuState: State<Boolean>? = null
  private var hasFab: Boolean = false
  private var hasFabState: State<Boolean>? = null
  private var imageWidth: String = "image width: "
  private var imageWidthState: State<String>? = null
  private var imageHeight: String = "image height: "
  private var imageHeightState: State<String>? = null
  private var resultWidth: String = "result bitmap width: "
  private var resultWidthState: State<String>? = null
  private var resultHeight: String = "result bitmap height: "
  private var resultHeightState: State<String>? = null
  private var bitmapNotCreated: String = "bitmap was not created - possible not enough memory to show it"
  private var fileNotCreated: String = "File was not created"
  private var fileNotCreatedState: State<String>? = null
  private var scaleText: String = "Scale: "
  private var scaleTextState: State<String>? = null
  private var rectWidthText: String = "Rect width: "
  private var rectWidthTextState: State<String>? = null
  private var rectHeightText: String = "Rect height: "
  private var rectHeightTextState: State<String>? = null
  private var rectCenterXText: String = "Rect X center: "
  private var rectCenterXTextState: State<String>? = null
  private var rectCenterYText: String = "Rect Y center: "
  private var rectCenterYTextState: State<String>? = null
  /**
   * lessCond, setX, lessCondIf and setY all default to 0, but each has its own State under its own
   * key. Replacing one of them at runtime leaves the other three at 0.
   */
  private var lessCond: Int = 0
  private var lessCondState: State<Int>? = null
  private var setX: Int = 0
  private var setXState: State<Int>? = null
  private var lessCondIf: Int = 0
  private var lessCondIfState: State<Int>? = null
  private var setY: Int = 0
  private var setYState: State<Int>? = null
  /**
   * minusX and minusY both default to 1 and are cached independently. With live literals off, each
   * accessor returns 1.
   */
  private var minusX: Int = 1
  private var minusXState: State<Int>? = null
  private var minusY: Int = 1
  private var minusYState: State<Int>? = null
  private var originalWidthText: String = "Original Width bitmap: "
  private var originalWidthTextState: State<String>? = null
  private var originalHeightText: String = "Original Height bitmap: "
  private var originalHeightTextState: State<String>? = null
  private var rectWidthScaled: String = "Rect Width scaled: "
  private var rectWidthScaledState: State<String>? = null
  private var rectHeightScaled: String = "Rect Height scaled: "
  private var rectHeightScaledState: State<String>? = null
  private var xLeftScaled: String = "X left rect scaled: "
  private var xLeftScaledState: State<String>? = null
  private var yTopScaled: String = "Y top rect scaled: "
  private var yTopScaledState: State<String>? = null
  private var leftScaled: String = "left rect scaled: "
  private var leftScaledState: State<String>? = null
  private var topScaled: String = "top rect scaled: "
  private var topScaledState: State<String>? = null
  private var rightScaled: String = "right rect scaled: "
  private var rightScaledState: State<String>? = null
  private var bottomScaled: String = "bottom rect scaled: "
  private var bottomScaledState: State<String>? = null
  /**
   * The three cropReadyIsVisible defaults are false, false and true. Each accessor reads only its
   * own field, so swapping these defaults changes which accessor returns true.
   */
  private var cropReadyIsVisible: Boolean = false
  private var cropReadyIsVisibleState: State<Boolean>? = null
  private var cropReadyIsVisible1: Boolean = false
  private var cropReadyIsVisible1State: State<Boolean>? = null
  private var cropReadyIsVisible2: Boolean = true
  private var cropReadyIsVisible2State: State<Boolean>? = null
  private var extraBooleanLiteral: Boolean = true
  private var compressQuality: Int = 100
  private var compressQualityState: State<Int>? = null
  private var okClicked: Boolean = true
  private var okClickedState: State<Boolean>? = null
  /**
   * tryAgainDelay and viewCreatedDelay both default to 500L, yet they are separate fields with
   * separate States. A runtime change to one delay does not alter the other.
   */
  private var tryAgainDelay: Long = 500L
  private var tryAgainDelayState: State<Long>? = null
  private var tryAgainClicked: Boolean = true
  private var tryAgainClickedState: State<Boolean>? = null
  private var toastIncrement: Int = 1
  private var toastIncrementState: State<Int>? = null
  private var strokeWidth: Int = 6
  private var strokeWidthState: State<Int>? = null
  private var classInt: Int = 8
  private var classIntState: State<Int>? = null

  /**
   * Shows the shape every accessor below repeats. Trace with live literals on: the first call
   * finds cropReadyIsVisibleState null, creates a State under this key seeded with false, stores
   * it and returns false. Later calls skip creation and return whatever the State holds by then.
   * The key text in the annotation and in the liveLiteral call must stay identical, since both
   * name the same literal.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-isVisible\$\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 7563)
  fun `Boolean$arg_0$call_$set_isVisible$$try$fun_onCropReady$class_CropFingerImageFragment`(): Boolean {
    // The flag is checked before the cache is touched, so with live literals off no State is
    // created or read. If the flag turns off after a State was cached, the accessor returns the
    // plain default again and ignores the cached value.
    if (!isLiveLiteralsEnabled) {
      return cropReadyIsVisible
    }
    // The field is read into a local because a mutable object property cannot be smart-cast to
    // non-null. The local var can, which lets state.value compile without a null check.
    var state = cropReadyIsVisibleState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-isVisible\$\$try\$fun-onCropReady\$class-CropFingerImageFragment", cropReadyIsVisible)
      // Storing the State means liveLiteral runs only once for this accessor. If the flag later
      // turns off and back on, this same State is reused rather than seeded again.
      cropReadyIsVisibleState = state
    }
    // value is read on every call rather than copied into a field. A new value set on this State
    // after caching is therefore returned from the next call.
    return state.value
  }

  /**
   * Starts at the same default as the previous accessor, false, but uses a different key and its
   * own State. The two can diverge at runtime even though they start equal.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-isVisible\$-1\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 7615)
  fun `Boolean$arg_0$call_$set_isVisible$_1$try$fun_onCropReady$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return cropReadyIsVisible1
    }
    var state = cropReadyIsVisible1State
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-isVisible\$-1\$try\$fun-onCropReady\$class-CropFingerImageFragment", cropReadyIsVisible1)
      cropReadyIsVisible1State = state
    }
    return state.value
  }

  /**
   * Differs from its two siblings in key, field pair and default. With live literals off it
   * returns true, and its first enabled read seeds the State with true.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-isVisible\$-2\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 7781)
  fun `Boolean$arg_0$call_$set_isVisible$_2$try$fun_onCropReady$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return cropReadyIsVisible2
    }
    var state = cropReadyIsVisible2State
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-isVisible\$-2\$try\$fun-onCropReady\$class-CropFingerImageFragment", cropReadyIsVisible2)
      cropReadyIsVisible2State = state
    }
    return state.value
  }

  /**
   * Returns hasOptionsMenu, true by default. Once the State exists, a different value in the
   * hasOptionsMenu field would not be seen while live literals are on, because liveLiteral
   * receives the default only on that first read.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onCreate\$class-CropFingerImageFragment", offset = 1875)
  fun `Boolean$arg_0$call_setHasOptionsMenu$fun_onCreate$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return hasOptionsMenu
    }
    var state = hasOptionsMenuState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onCreate\$class-CropFingerImageFragment", hasOptionsMenu)
      hasOptionsMenuState = state
    }
    return state.value
  }

  /**
   * Returns inflateBinding, false by default. Calling this while live literals are off leaves
   * inflateBindingState null, since the State is created only on an enabled call.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-CropFingerImageFragment", offset = 2288)
  fun `Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return inflateBinding
    }
    var state = inflateBindingState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-CropFingerImageFragment", inflateBinding)
      inflateBindingState = state
    }
    return state.value
  }

  /**
   * hasFab and hasLeftMenu both default to false under separate keys. A true value set under this
   * key changes only this accessor's result.
   */
  @LiveLiteralInfo(key = "Boolean\$fun-hasFab\$class-CropFingerImageFragment", offset = 3648)
  fun `Boolean$fun_hasFab$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return hasFab
    }
    var state = hasFabState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-hasFab\$class-CropFingerImageFragment", hasFab)
      hasFabState = state
    }
    return state.value
  }

  /**
   * Returns false from hasLeftMenu when live literals are off. When they are on, the first call
   * seeds hasLeftMenuState with false and later calls return its current value.
   */
  @LiveLiteralInfo(key = "Boolean\$fun-hasLeftMenu\$class-CropFingerImageFragment", offset = 3583)
  fun `Boolean$fun_hasLeftMenu$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return hasLeftMenu
    }
    var state = hasLeftMenuState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-hasLeftMenu\$class-CropFingerImageFragment", hasLeftMenu)
      hasLeftMenuState = state
    }
    return state.value
  }

  /**
   * onBack defaults to true. Trace: with the flag off it returns true with no lookup; with the
   * flag on and no State yet, it creates the State from true and returns true.
   */
  @LiveLiteralInfo(key = "Boolean\$fun-onBack\$class-CropFingerImageFragment", offset = 3514)
  fun `Boolean$fun_onBack$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return onBack
    }
    var state = onBackState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-onBack\$class-CropFingerImageFragment", onBack)
      onBackState = state
    }
    return state.value
  }

  /**
   * Returns okClicked, true by default. The answer can change between calls only while live
   * literals are on and a new value has been set under this key.
   */
  @LiveLiteralInfo(key = "Boolean\$fun-onOkClicked\$class-CropFingerImageFragment", offset = 9032)
  fun `Boolean$fun_onOkClicked$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return okClicked
    }
    var state = okClickedState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-onOkClicked\$class-CropFingerImageFragment", okClicked)
      okClickedState = state
    }
    return state.value
  }

  /**
   * Follows the same pattern as the onOkClicked accessor but has its own key and field pair. Both
   * start at true and are cached independently.
   */
  @LiveLiteralInfo(key = "Boolean\$fun-onTryAgainClicked\$class-CropFingerImageFragment", offset = 9230)
  fun `Boolean$fun_onTryAgainClicked$class_CropFingerImageFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return tryAgainClicked
    }
    var state = tryAgainClickedState
    if (state == null) {
      state = liveLiteral("Boolean\$fun-onTryAgainClicked\$class-CropFingerImageFragment", tryAgainClicked)
      tryAgainClickedState = state
    }
    return state.value
  }

  /**
   * Returns the raw Int from strokeWidth, 6 by default. Nothing in this accessor scales or
   * converts it, so callers receive 6 unless another value has been set under the key.
   */
  @LiveLiteralInfo(key = "Int\$\$\$this\$call-\$get-dp\$\$\$this\$call-\$get-value\$\$\$this\$call-toInt\$arg-0\$call-setStrokeWidth\$fun-\$anonymous\$\$arg-1\$call-with\$fun-setupClickListener\$class-CropFingerImageFragment", offset = 10222)
  fun `Int$$$this$call_$get_dp$$$this$call_$get_value$$$this$call_toInt$arg_0$call_setStrokeWidth$fun_$anonymous$$arg_1$call_with$fun_setupClickListener$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return strokeWidth
    }
    var state = strokeWidthState
    if (state == null) {
      state = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$\$this\$call-\$get-value\$\$\$this\$call-toInt\$arg-0\$call-setStrokeWidth\$fun-\$anonymous\$\$arg-1\$call-with\$fun-setupClickListener\$class-CropFingerImageFragment", strokeWidth)
      strokeWidthState = state
    }
    return state.value
  }

  /**
   * Returns minusX, default 1. The first enabled read seeds the State with 1; if 2 is set later
   * under this key, the next call returns 2.
   */
  @LiveLiteralInfo(key = "Int\$arg-0\$call-minus\$set-x\$branch\$if-2\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6332)
  fun `Int$arg_0$call_minus$set_x$branch$if_2$try$fun_onCropReady$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return minusX
    }
    var state = minusXState
    if (state == null) {
      state = liveLiteral("Int\$arg-0\$call-minus\$set-x\$branch\$if-2\$try\$fun-onCropReady\$class-CropFingerImageFragment", minusX)
      minusXState = state
    }
    return state.value
  }

  /**
   * Same pattern for minusY with default 1. Its State is separate from minusX's, so both must be
   * changed to move both values.
   */
  @LiveLiteralInfo(key = "Int\$arg-0\$call-minus\$set-y\$branch\$if-3\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6410)
  fun `Int$arg_0$call_minus$set_y$branch$if_3$try$fun_onCropReady$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return minusY
    }
    var state = minusYState
    if (state == null) {
      state = liveLiteral("Int\$arg-0\$call-minus\$set-y\$branch\$if-3\$try\$fun-onCropReady\$class-CropFingerImageFragment", minusY)
      minusYState = state
    }
    return state.value
  }

  /**
   * Returns toastIncrement, 1 by default. A caller adding it to a count of 3 gets 4, unless a
   * different value has been set under this key.
   */
  @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$arg-0\$call-\$set-cropToastCount\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-showTip\$class-CropFingerImageFragment", offset = 9585)
  fun `Int$arg_0$call_plus$arg_0$call_$set_cropToastCount$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_showTip$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return toastIncrement
    }
    var state = toastIncrementState
    if (state == null) {
      state = liveLiteral("Int\$arg-0\$call-plus\$arg-0\$call-\$set-cropToastCount\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-showTip\$class-CropFingerImageFragment", toastIncrement)
      toastIncrementState = state
    }
    return state.value
  }

  /**
   * Returns compressQuality, 100 by default, as an Int. The value comes back exactly as stored,
   * with no clamping applied here.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-compress\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$try\$fun-onOkClicked\$class-CropFingerImageFragment", offset = 8711)
  fun `Int$arg_1$call_compress$fun_$anonymous$$arg_0$call_let$else$when$try$fun_onOkClicked$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return compressQuality
    }
    var state = compressQualityState
    if (state == null) {
      state = liveLiteral("Int\$arg-1\$call-compress\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$try\$fun-onOkClicked\$class-CropFingerImageFragment", compressQuality)
      compressQualityState = state
    }
    return state.value
  }

  /**
   * Returns lessCond, 0 by default. The first enabled read seeds the State from this field, so the
   * State also starts at 0, and a comparison against this value sees 0 until it is replaced.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-less\$cond\$if\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6170)
  fun `Int$arg_1$call_less$cond$if$try$fun_onCropReady$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return lessCond
    }
    var state = lessCondState
    if (state == null) {
      state = liveLiteral("Int\$arg-1\$call-less\$cond\$if\$try\$fun-onCropReady\$class-CropFingerImageFragment", lessCond)
      lessCondState = state
    }
    return state.value
  }

  /**
   * lessCondIf shares lessCond's default of 0 but not its State, because each key gets its own.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-less\$cond\$if-1\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6231)
  fun `Int$arg_1$call_less$cond$if_1$try$fun_onCropReady$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return lessCondIf
    }
    var state = lessCondIfState
    if (state == null) {
      state = liveLiteral("Int\$arg-1\$call-less\$cond\$if-1\$try\$fun-onCropReady\$class-CropFingerImageFragment", lessCondIf)
      lessCondIfState = state
    }
    return state.value
  }

  /**
   * Returns classInt, default 8, through the same flag check and lazy State as the other
   * accessors. Nothing in the method body reads the annotation.
   */
  @LiveLiteralInfo(key = "Int\$class-CropFingerImageFragment", offset = -1)
  fun `Int$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return classInt
    }
    var state = classIntState
    if (state == null) {
      state = liveLiteral("Int\$class-CropFingerImageFragment", classInt)
      classIntState = state
    }
    return state.value
  }

  /**
   * Returns setX, default 0. With live literals off the result is always 0, since no State is
   * consulted on that path.
   */
  @LiveLiteralInfo(key = "Int\$set-x\$branch\$if\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6195)
  fun `Int$set_x$branch$if$try$fun_onCropReady$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return setX
    }
    var state = setXState
    if (state == null) {
      state = liveLiteral("Int\$set-x\$branch\$if\$try\$fun-onCropReady\$class-CropFingerImageFragment", setX)
      setXState = state
    }
    return state.value
  }

  /**
   * setY follows the same pattern as setX: default 0, its own key and its own cached State.
   */
  @LiveLiteralInfo(key = "Int\$set-y\$branch\$if-1\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6256)
  fun `Int$set_y$branch$if_1$try$fun_onCropReady$class_CropFingerImageFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return setY
    }
    var state = setYState
    if (state == null) {
      state = liveLiteral("Int\$set-y\$branch\$if-1\$try\$fun-onCropReady\$class-CropFingerImageFragment", setY)
      setYState = state
    }
    return state.value
  }

  /**
   * Returns tryAgainDelay, 500 by default. The State is typed State<Long>, so both the seed and
   * any later value stay Long, and 500L comes back as 500L.
   */
  @LiveLiteralInfo(key = "Long\$arg-1\$call-postDelayed\$fun-onTryAgainClicked\$class-CropFingerImageFragment", offset = 9210)
  fun `Long$arg_1$call_postDelayed$fun_onTryAgainClicked$class_CropFingerImageFragment`(): Long {
    if (!isLiveLiteralsEnabled) {
      return tryAgainDelay
    }
    var state = tryAgainDelayState
    if (state == null) {
      state = liveLiteral("Long\$arg-1\$call-postDelayed\$fun-onTryAgainClicked\$class-CropFingerImageFragment", tryAgainDelay)
      tryAgainDelayState = state
    }
    return state.value
  }

  /**
   * Returns viewCreatedDelay. Trace with live literals on: the first call sees
   * viewCreatedDelayState null, caches a State seeded with 500L and returns 500L.
   */
  @LiveLiteralInfo(key = "Long\$arg-1\$call-postDelayed\$fun-onViewCreated\$class-CropFingerImageFragment", offset = 2868)
  fun `Long$arg_1$call_postDelayed$fun_onViewCreated$class_CropFingerImageFragment`(): Long {
    if (!isLiveLiteralsEnabled) {
      return viewCreatedDelay
    }
    var state = viewCreatedDelayState
    if (state == null) {
      state = liveLiteral("Long\$arg-1\$call-postDelayed\$fun-onViewCreated\$class-CropFingerImageFragment", viewCreatedDelay)
      viewCreatedDelayState = state
    }
    return state.value
  }

  /**
   * Returns resultWidth, a label that ends in a space. A caller that appends 1080 gets "result
   * bitmap width: 1080".
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-apply\$val-tmp0_elvis_lhs\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$try\$fun-setImage\$class-CropFingerImageFragment", offset = 4980)
  fun `String$0$str$arg_1$call_d$fun_$anonymous$$arg_0$call_apply$val_tmp0_elvis_lhs$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$try$fun_setImage$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return resultWidth
    }
    var state = resultWidthState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-apply\$val-tmp0_elvis_lhs\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$try\$fun-setImage\$class-CropFingerImageFragment", resultWidth)
      resultWidthState = state
    }
    return state.value
  }

  /**
   * Returns imageWidth. The trailing space in the default keeps a following number apart, for
   * example "image width: 720".
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpFingerCropView\$class-CropFingerImageFragment", offset = 4293)
  fun `String$0$str$arg_1$call_d$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpFingerCropView$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return imageWidth
    }
    var state = imageWidthState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpFingerCropView\$class-CropFingerImageFragment", imageWidth)
      imageWidthState = state
    }
    return state.value
  }

  /**
   * Returns scaleText. Appending 0.5 to the default gives "Scale: 0.5".
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 5628)
  fun `String$0$str$arg_1$call_d$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return scaleText
    }
    var state = scaleTextState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d\$try\$fun-onCropReady\$class-CropFingerImageFragment", scaleText)
      scaleTextState = state
    }
    return state.value
  }

  /**
   * Returns resultHeight. It pairs with the resultWidth accessor but is keyed separately, so the
   * two labels can be changed independently.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-1\$fun-\$anonymous\$\$arg-0\$call-apply\$val-tmp0_elvis_lhs\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$try\$fun-setImage\$class-CropFingerImageFragment", offset = 5059)
  fun `String$0$str$arg_1$call_d_1$fun_$anonymous$$arg_0$call_apply$val_tmp0_elvis_lhs$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$try$fun_setImage$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return resultHeight
    }
    var state = resultHeightState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-1\$fun-\$anonymous\$\$arg-0\$call-apply\$val-tmp0_elvis_lhs\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$try\$fun-setImage\$class-CropFingerImageFragment", resultHeight)
      resultHeightState = state
    }
    return state.value
  }

  /**
   * Returns imageHeight. With live literals on, even the first call returns the newly cached
   * State's value, which equals the field at that moment.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpFingerCropView\$class-CropFingerImageFragment", offset = 4345)
  fun `String$0$str$arg_1$call_d_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpFingerCropView$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return imageHeight
    }
    var state = imageHeightState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpFingerCropView\$class-CropFingerImageFragment", imageHeight)
      imageHeightState = state
    }
    return state.value
  }

  /**
   * Returns rectWidthText. While live literals are off, repeated calls return the field contents,
   * and rectWidthTextState stays null.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-1\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 5675)
  fun `String$0$str$arg_1$call_d_1$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return rectWidthText
    }
    var state = rectWidthTextState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-1\$try\$fun-onCropReady\$class-CropFingerImageFragment", rectWidthText)
      rectWidthTextState = state
    }
    return state.value
  }

  /**
   * Returns yTopScaled. Its key differs from those of the neighbouring String accessors in only a
   * short segment, so a copied accessor needs that segment changed in both the annotation and the
   * liveLiteral call.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-10\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6936)
  fun `String$0$str$arg_1$call_d_10$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return yTopScaled
    }
    var state = yTopScaledState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-10\$try\$fun-onCropReady\$class-CropFingerImageFragment", yTopScaled)
      yTopScaledState = state
    }
    return state.value
  }

  /**
   * Returns leftScaled. Together with topScaled, rightScaled and bottomScaled it forms four
   * separately keyed labels, each with its own State.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-11\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 7322)
  fun `String$0$str$arg_1$call_d_11$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return leftScaled
    }
    var state = leftScaledState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-11\$try\$fun-onCropReady\$class-CropFingerImageFragment", leftScaled)
      leftScaledState = state
    }
    return state.value
  }

  /**
   * Returns topScaled. A caller appending 40 gets "top rect scaled: 40".
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-12\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 7378)
  fun `String$0$str$arg_1$call_d_12$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return topScaled
    }
    var state = topScaledState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-12\$try\$fun-onCropReady\$class-CropFingerImageFragment", topScaled)
      topScaledState = state
    }
    return state.value
  }

  /**
   * Returns rightScaled. The State created here is typed State<String>, matching the field it is
   * seeded from.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-13\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 7432)
  fun `String$0$str$arg_1$call_d_13$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return rightScaled
    }
    var state = rightScaledState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-13\$try\$fun-onCropReady\$class-CropFingerImageFragment", rightScaled)
      rightScaledState = state
    }
    return state.value
  }

  /**
   * Returns bottomScaled through the usual check. If live literals are switched off after this
   * State exists, the field value is returned again.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-14\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 7490)
  fun `String$0$str$arg_1$call_d_14$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return bottomScaled
    }
    var state = bottomScaledState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-14\$try\$fun-onCropReady\$class-CropFingerImageFragment", bottomScaled)
      bottomScaledState = state
    }
    return state.value
  }

  /**
   * Returns rectHeightText. Appending 300 to the default gives "Rect height: 300".
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-2\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 5735)
  fun `String$0$str$arg_1$call_d_2$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return rectHeightText
    }
    var state = rectHeightTextState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-2\$try\$fun-onCropReady\$class-CropFingerImageFragment", rectHeightText)
      rectHeightTextState = state
    }
    return state.value
  }

  /**
   * Returns rectCenterXText. Appending 150 to the default gives "Rect X center: 150".
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-3\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 5797)
  fun `String$0$str$arg_1$call_d_3$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return rectCenterXText
    }
    var state = rectCenterXTextState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-3\$try\$fun-onCropReady\$class-CropFingerImageFragment", rectCenterXText)
      rectCenterXTextState = state
    }
    return state.value
  }

  /**
   * Returns rectCenterYText. Its key is distinct from the X label's, so editing one label at
   * runtime leaves the other unchanged.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-4\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 5862)
  fun `String$0$str$arg_1$call_d_4$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return rectCenterYText
    }
    var state = rectCenterYTextState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-4\$try\$fun-onCropReady\$class-CropFingerImageFragment", rectCenterYText)
      rectCenterYTextState = state
    }
    return state.value
  }

  /**
   * Returns originalWidthText. Appending 4000 gives "Original Width bitmap: 4000".
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-5\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6635)
  fun `String$0$str$arg_1$call_d_5$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return originalWidthText
    }
    var state = originalWidthTextState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-5\$try\$fun-onCropReady\$class-CropFingerImageFragment", originalWidthText)
      originalWidthTextState = state
    }
    return state.value
  }

  /**
   * Returns originalHeightText. Once its State is cached, the value is read fresh on each call.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-6\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6698)
  fun `String$0$str$arg_1$call_d_6$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return originalHeightText
    }
    var state = originalHeightTextState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-6\$try\$fun-onCropReady\$class-CropFingerImageFragment", originalHeightText)
      originalHeightTextState = state
    }
    return state.value
  }

  /**
   * Returns rectWidthScaled. Appending 1200 gives "Rect Width scaled: 1200".
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-7\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6763)
  fun `String$0$str$arg_1$call_d_7$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return rectWidthScaled
    }
    var state = rectWidthScaledState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-7\$try\$fun-onCropReady\$class-CropFingerImageFragment", rectWidthScaled)
      rectWidthScaledState = state
    }
    return state.value
  }

  /**
   * Returns rectHeightScaled through its own key and State pair, independent of the width label
   * above.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-8\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6821)
  fun `String$0$str$arg_1$call_d_8$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return rectHeightScaled
    }
    var state = rectHeightScaledState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-8\$try\$fun-onCropReady\$class-CropFingerImageFragment", rectHeightScaled)
      rectHeightScaledState = state
    }
    return state.value
  }

  /**
   * Returns xLeftScaled. The accessor does no formatting, so any number after the label is added
   * by the caller.
   */
  @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d-9\$try\$fun-onCropReady\$class-CropFingerImageFragment", offset = 6881)
  fun `String$0$str$arg_1$call_d_9$try$fun_onCropReady$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return xLeftScaled
    }
    var state = xLeftScaledState
    if (state == null) {
      state = liveLiteral("String\$0\$str\$arg-1\$call-d-9\$try\$fun-onCropReady\$class-CropFingerImageFragment", xLeftScaled)
      xLeftScaledState = state
    }
    return state.value
  }

  /**
   * Returns fileNotCreated, a complete message. Unlike the label accessors, its default has no
   * trailing space.
   */
  @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$try\$fun-setImage\$class-CropFingerImageFragment", offset = 5380)
  fun `String$arg_1$call_d$fun_$anonymous$$arg_0$call_run$branch$when$try$fun_setImage$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return fileNotCreated
    }
    var state = fileNotCreatedState
    if (state == null) {
      state = liveLiteral("String\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$try\$fun-setImage\$class-CropFingerImageFragment", fileNotCreated)
      fileNotCreatedState = state
    }
    return state.value
  }

  /**
   * Returns analyticsTag, "crop" by default. With live literals on, the first read caches a State
   * seeded with "crop", and later reads return whatever string that State holds.
   */
  @LiveLiteralInfo(key = "String\$arg-3\$call-log-1\$fun-setUpAnalytics\$class-CropFingerImageFragment", offset = 3267)
  fun `String$arg_3$call_log_1$fun_setUpAnalytics$class_CropFingerImageFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return analyticsTag
    }
    var state = analyticsTagState
    if (state == null) {
      state = liveLiteral("String\$arg-3\$call-log-1\$fun-setUpAnalytics\$class-CropFingerImageFragment", analyticsTag)
      analyticsTagState = state
    }
    return state.value
  }
}
