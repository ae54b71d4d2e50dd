/*
 * Keeps, for each constant keyed to UploadDocumentsService, a plain default field, a nullable
 * State slot and a getter with the same backticked name as the key. Each getter reads the
 * runtime's isLiveLiteralsEnabled flag on every call. When the flag is off, the getter returns the
 * plain default. When it is on, the first call asks liveLiteral for a State under the key, seeded
 * with that default, and caches it in the paired slot; later calls read the cached State's current
 * value. No getter ever reassigns a default field. Because everything sits in one internal object,
 * the cached States are shared by every caller in the process.
 */
package com.tortavik.lens.service

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live literal holders for UploadDocumentsService. Each getter returns its default value unless
 * live literals are enabled; then it returns the value of a lazily created, tracked State.
 */
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/App_ANDROID_master/library/src/main/java/com/tortavik/lens/service/UploadDocumentsService.kt")
internal object UploadDocumentsServiceLiterals {
  /**
   * Default 8. It is returned unchanged whenever live literals are off, and it also seeds the
   * State created on the first enabled read. Being private and never reassigned in this object, it
   * keeps the value 8 for the life of the process.
   */
  private var `Int$class-UploadDocumentsService`: Int = 8
  /**
   * Null until the first read made with live literals enabled, then it holds the State from
   * liveLiteral. Nothing here sets it back to null, so if the flag is switched off and on again,
   * the same State is reused rather than requested anew.
   */
  private var `State$Int$class-UploadDocumentsService`: State<Int>? = null

  /**
   * With the escaped dollar signs resolved, the key reads exactly like the getter's name and like
   * the string passed to liveLiteral below. This ties the annotation, the getter and the runtime
   * State to one literal; a key typed differently in one place would break that link.
   */
  @LiveLiteralInfo(key = "Int\$class-UploadDocumentsService", offset = -1)
  fun `Int$class-UploadDocumentsService`(): Int {
    // The flag is tested on every call rather than once, so live literals turned on after this
    // object is first used still take effect at the next read.
    if (!isLiveLiteralsEnabled) {
      return `Int$class-UploadDocumentsService`
    }
    // The field is copied into a local, so the null test and the value read below both work from
    // one snapshot of the slot.
    val tmp0 = `State$Int$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The current default goes in as the seed, so the new State reports 8 until the runtime
      // supplies a different value under this key.
      val tmp1 = liveLiteral("Int\$class-UploadDocumentsService", `Int$class-UploadDocumentsService`)
      // Storing the State before returning sends every later call to the else branch, so
      // liveLiteral is not asked again for this key.
      `State$Int$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      // Returns whatever the cached State holds at this moment, which may already differ from 8 if
      // a live edit has arrived.
      tmp0.value
    }
  }

  /**
   * Default " onCreate" starts with a space, so it stays a separate word when appended after other
   * text: "[svc]" followed by it gives "[svc] onCreate".
   */
  private var `String$1$str$arg-0$call-appendLog$fun-onCreate$class-UploadDocumentsService`: String =
      " onCreate"
  /**
   * Starts empty and is filled by the first enabled read. From then on it holds the State for this
   * key, and nothing in this object clears it.
   */
  private var `State$String$1$str$arg-0$call-appendLog$fun-onCreate$class-UploadDocumentsService`: State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$fun-onCreate\$class-UploadDocumentsService", offset =
      2087)
  /**
   * Both the default field and the State are typed String, so the result is never null on either
   * path.
   */
  fun `String$1$str$arg-0$call-appendLog$fun-onCreate$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$fun-onCreate$class-UploadDocumentsService`
    }
    // A null snapshot means no State has been requested for this key yet, and that is what picks
    // the branch below.
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$fun-onCreate$class-UploadDocumentsService`
    return if (tmp0 == null) {
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$fun-onCreate\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$fun-onCreate$class-UploadDocumentsService`
      )
      // Caching the new State here is what makes the next enabled call take the cheaper else
      // branch.
      `State$String$1$str$arg-0$call-appendLog$fun-onCreate$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default ends in an open parenthesis. The separate ")" holder below can close it: this text,
   * then "wifi", then ")" reads " The default network is now: (wifi)".
   */
  private var `String$1$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`:
      String = " The default network is now: ("
  /**
   * Null until live literals are first read while enabled. After that it holds this string's State
   * for as long as the process runs.
   */
  private var `State$String$1$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$fun-onAvailable\$class-\$no-name-provided\$\$\$\$this\$call-apply\$fun-setupConnectivityCallback\$class-UploadDocumentsService",
      offset = 3079)
  /**
   * Returns the parenthesis-opening text, either as declared or as its current live value.
   */
  fun `String$1$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$1$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The State is seeded with the full default, so until an edit arrives, the enabled path
      // returns the same characters as the disabled path.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$fun-onAvailable\$class-\$no-name-provided\$\$\$\$this\$call-apply\$fun-setupConnectivityCallback\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
      )
      // Once this assignment has happened, later reads of this getter go straight to the stored
      // State.
      `State$String$1$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      // Reads the live value, which can be any String the runtime has set for this key, including
      // one without the trailing parenthesis.
      tmp0.value
    }
  }

  /**
   * A lone ")" with its own key. It is separate from the ")" kept for the lost-network text below,
   * so a live edit to one leaves the other as declared.
   */
  private var `String$3$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`:
      String = ")"
  /**
   * Slot for the closing parenthesis's State. It is filled on the first enabled read and not
   * cleared afterwards.
   */
  private var `State$String$3$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$3\$str\$arg-0\$call-appendLog\$fun-onAvailable\$class-\$no-name-provided\$\$\$\$this\$call-apply\$fun-setupConnectivityCallback\$class-UploadDocumentsService",
      offset = 3121)
  /**
   * Returns ")" on the disabled path, or the current live value when enabled.
   */
  fun `String$3$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$3$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$3$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds a one-character State; its value stays ")" until replaced under this key.
      val tmp1 = liveLiteral(
          "String\$3\$str\$arg-0\$call-appendLog\$fun-onAvailable\$class-\$no-name-provided\$\$\$\$this\$call-apply\$fun-setupConnectivityCallback\$class-UploadDocumentsService",
          `String$3$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
      )
      // After this store, the getter no longer calls liveLiteral for this key.
      `State$String$3$str$arg-0$call-appendLog$fun-onAvailable$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Also ends in an open parenthesis, like the "is now" text above. Followed by "wifi" and the
   * next holder's ")" it reads " The application lost the default network. The last default
   * network was (wifi)".
   */
  private var `String$1$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`:
      String = " The application lost the default network. The last default network was ("
  /**
   * Null until the first enabled read. It then holds this message's State, separate from the State
   * of every other message in this object.
   */
  private var `State$String$1$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$fun-onLost\$class-\$no-name-provided\$\$\$\$this\$call-apply\$fun-setupConnectivityCallback\$class-UploadDocumentsService",
      offset = 3303)
  /**
   * Returns the lost-network text unchanged when live literals are off.
   */
  fun `String$1$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$1$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The long message is passed in whole as the seed, so the first value read from the new
      // State matches the declared text exactly.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$fun-onLost\$class-\$no-name-provided\$\$\$\$this\$call-apply\$fun-setupConnectivityCallback\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
      )
      `State$String$1$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      // Returns the State's current value; a live edit here does not affect the "is now" message,
      // whose key is different.
      tmp0.value
    }
  }

  /**
   * Second lone ")". Its key differs from the earlier ")" holder, so each has an independent State
   * even though both defaults are equal.
   */
  private var `String$3$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`:
      String = ")"
  /**
   * Filled on the first enabled read of this getter only; reading the other ")" getter does not
   * fill this slot.
   */
  private var `State$String$3$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$3\$str\$arg-0\$call-appendLog\$fun-onLost\$class-\$no-name-provided\$\$\$\$this\$call-apply\$fun-setupConnectivityCallback\$class-UploadDocumentsService",
      offset = 3388)
  /**
   * Returns ")" or its live replacement for the lost-network message.
   */
  fun `String$3$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$3$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$3$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
    return if (tmp0 == null) {
      val tmp1 = liveLiteral(
          "String\$3\$str\$arg-0\$call-appendLog\$fun-onLost\$class-\$no-name-provided\$\$\$\$this\$call-apply\$fun-setupConnectivityCallback\$class-UploadDocumentsService",
          `String$3$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService`
      )
      // Storing the State means later calls skip the null branch and read the cached State
      // directly.
      `State$String$3$str$arg-0$call-appendLog$fun-onLost$class-$no-name-provided$$$$this$call-apply$fun-setupConnectivityCallback$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "received stop broadcast" has no leading or trailing space, so it is a complete
   * message on its own rather than a fragment to join with others.
   */
  private var `String$arg-1$call-d$fun-stopReceiverAction$class-UploadDocumentsService`: String =
      "received stop broadcast"
  /**
   * Holds this message's State after the first enabled read; until then it is null and the getter
   * falls into the creation branch.
   */
  private var `State$String$arg-1$call-d$fun-stopReceiverAction$class-UploadDocumentsService`: State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-1\$call-d\$fun-stopReceiverAction\$class-UploadDocumentsService", offset = 3504)
  /**
   * Returns the stop-broadcast message, declared or live.
   */
  fun `String$arg-1$call-d$fun-stopReceiverAction$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-d$fun-stopReceiverAction$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-1$call-d$fun-stopReceiverAction$class-UploadDocumentsService`
    // The branch chosen depends only on whether the slot is filled, not on the current text, so an
    // empty live value still counts as cached.
    return if (tmp0 == null) {
      val tmp1 = liveLiteral(
          "String\$arg-1\$call-d\$fun-stopReceiverAction\$class-UploadDocumentsService",
          `String$arg-1$call-d$fun-stopReceiverAction$class-UploadDocumentsService`
      )
      `State$String$arg-1$call-d$fun-stopReceiverAction$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "Manual stop by user" is a full phrase with no surrounding spaces, so it can be passed
   * on as it stands.
   */
  private var `String$arg-1$call-uploadFailed$fun-$anonymous$$arg-0$call-forEach$fun-$anonymous$$fun-$anonymous$$arg-1$call-with$fun-stopReceiverAction$class-UploadDocumentsService`:
      String = "Manual stop by user"
  /**
   * Null until needed. After the first enabled read it holds the State for this phrase and is
   * reused on every later call.
   */
  private var `State$String$arg-1$call-uploadFailed$fun-$anonymous$$arg-0$call-forEach$fun-$anonymous$$fun-$anonymous$$arg-1$call-with$fun-stopReceiverAction$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-1\$call-uploadFailed\$fun-\$anonymous\$\$arg-0\$call-forEach\$fun-\$anonymous\$\$fun-\$anonymous\$\$arg-1\$call-with\$fun-stopReceiverAction\$class-UploadDocumentsService",
      offset = 3719)
  /**
   * Returns the manual-stop phrase. The getter takes no arguments, so repeated calls with the flag
   * off always give the same text.
   */
  fun `String$arg-1$call-uploadFailed$fun-$anonymous$$arg-0$call-forEach$fun-$anonymous$$fun-$anonymous$$arg-1$call-with$fun-stopReceiverAction$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-uploadFailed$fun-$anonymous$$arg-0$call-forEach$fun-$anonymous$$fun-$anonymous$$arg-1$call-with$fun-stopReceiverAction$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-1$call-uploadFailed$fun-$anonymous$$arg-0$call-forEach$fun-$anonymous$$fun-$anonymous$$arg-1$call-with$fun-stopReceiverAction$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The key passed here is the long escaped form; with the escapes resolved it equals the
      // getter's name, which keeps lookups consistent.
      val tmp1 = liveLiteral(
          "String\$arg-1\$call-uploadFailed\$fun-\$anonymous\$\$arg-0\$call-forEach\$fun-\$anonymous\$\$fun-\$anonymous\$\$arg-1\$call-with\$fun-stopReceiverAction\$class-UploadDocumentsService",
          `String$arg-1$call-uploadFailed$fun-$anonymous$$arg-0$call-forEach$fun-$anonymous$$fun-$anonymous$$arg-1$call-with$fun-stopReceiverAction$class-UploadDocumentsService`
      )
      // Once this slot is set, liveLiteral is not called again for this key during the process.
      `State$String$arg-1$call-uploadFailed$fun-$anonymous$$arg-0$call-forEach$fun-$anonymous$$fun-$anonymous$$arg-1$call-with$fun-stopReceiverAction$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default. With live literals off, the getter returns this empty String every time.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onStartCommand$class-UploadDocumentsService`:
      String = ""
  /**
   * Slot that takes this key's State on the first enabled read.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onStartCommand$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$branch\$if\$fun-onStartCommand\$class-UploadDocumentsService", offset = 4505)
  /**
   * Returns the empty default or a live replacement. The flag alone decides which source is read.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onStartCommand$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onStartCommand$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onStartCommand$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The seed is the empty default, so the State's first value is empty as well until it is
      // changed under this key.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$branch\$if\$fun-onStartCommand\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onStartCommand$class-UploadDocumentsService`
      )
      // Caching here keeps later calls from creating another State for the same key.
      `State$String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onStartCommand$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Int default -1. Two other holders below also default to -1, but each has its own key and
   * State, so changing one live value leaves the other two at -1.
   */
  private var `Int$arg-0$call-stopSelf$branch$if$fun-onStartCommand$class-UploadDocumentsService`:
      Int = -1
  /**
   * Typed State<Int>, so any live value delivered here is still an Int.
   */
  private var `State$Int$arg-0$call-stopSelf$branch$if$fun-onStartCommand$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-0\$call-stopSelf\$branch\$if\$fun-onStartCommand\$class-UploadDocumentsService", offset =
      4673)
  /**
   * Returns -1 while live literals are off. When they are on, it returns the State's value,
   * starting from -1.
   */
  fun `Int$arg-0$call-stopSelf$branch$if$fun-onStartCommand$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-0$call-stopSelf$branch$if$fun-onStartCommand$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-0$call-stopSelf$branch$if$fun-onStartCommand$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with -1. The first enabled read therefore returns -1, the same as the
      // disabled path.
      val tmp1 = liveLiteral(
          "Int\$arg-0\$call-stopSelf\$branch\$if\$fun-onStartCommand\$class-UploadDocumentsService",
          `Int$arg-0$call-stopSelf$branch$if$fun-onStartCommand$class-UploadDocumentsService`
      )
      // Stores the State so that subsequent calls read it without recreating it.
      `State$Int$arg-0$call-stopSelf$branch$if$fun-onStartCommand$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Another -1 default with its own key, independent of the -1 holders just above and below.
   */
  private var `Int$arg-1$call-getIntExtra$val-startType$fun-onStartCommand$class-UploadDocumentsService`:
      Int = -1
  /**
   * Null until the first enabled read, then the cached Int State for this key.
   */
  private var `State$Int$arg-1$call-getIntExtra$val-startType$fun-onStartCommand$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-1\$call-getIntExtra\$val-startType\$fun-onStartCommand\$class-UploadDocumentsService", offset = 4796)
  /**
   * Returns -1 or its live value; the getter never reads the other -1 holders.
   */
  fun `Int$arg-1$call-getIntExtra$val-startType$fun-onStartCommand$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-getIntExtra$val-startType$fun-onStartCommand$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-1$call-getIntExtra$val-startType$fun-onStartCommand$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The key string resolves to the same text as the getter's name, and the seed is -1.
      val tmp1 = liveLiteral(
          "Int\$arg-1\$call-getIntExtra\$val-startType\$fun-onStartCommand\$class-UploadDocumentsService",
          `Int$arg-1$call-getIntExtra$val-startType$fun-onStartCommand$class-UploadDocumentsService`
      )
      `State$Int$arg-1$call-getIntExtra$val-startType$fun-onStartCommand$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      // Returns the cached State's current Int.
      tmp0.value
    }
  }

  /**
   * Third -1 default. Its key is distinct, so it can be edited apart from the other two -1
   * holders.
   */
  private var `Int$arg-1$call-EQEQ$cond$if-1$fun-onStartCommand$class-UploadDocumentsService`: Int = -1
  /**
   * Holds this key's State once created; before that, the getter goes through the creation branch.
   */
  private var `State$Int$arg-1$call-EQEQ$cond$if-1$fun-onStartCommand$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-1\$call-EQEQ\$cond\$if-1\$fun-onStartCommand\$class-UploadDocumentsService", offset =
      4825)
  /**
   * Returns -1 when live literals are off; otherwise it returns the live Int, which starts at -1.
   */
  fun `Int$arg-1$call-EQEQ$cond$if-1$fun-onStartCommand$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-EQEQ$cond$if-1$fun-onStartCommand$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$Int$arg-1$call-EQEQ$cond$if-1$fun-onStartCommand$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the current default on the first enabled call.
      val tmp1 = liveLiteral(
          "Int\$arg-1\$call-EQEQ\$cond\$if-1\$fun-onStartCommand\$class-UploadDocumentsService",
          `Int$arg-1$call-EQEQ$cond$if-1$fun-onStartCommand$class-UploadDocumentsService`
      )
      // Caching the State makes later enabled calls go to the else branch.
      `State$Int$arg-1$call-EQEQ$cond$if-1$fun-onStartCommand$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with a key of its own, separate from the other empty-string holders in this
   * object.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$branch$if-1$fun-onStartCommand$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until the first enabled read of this getter.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$branch$if-1$fun-onStartCommand$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$branch\$if-1\$fun-onStartCommand\$class-UploadDocumentsService", offset = 5055)
  /**
   * Returns the empty default, or a live value when the flag is on.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$branch$if-1$fun-onStartCommand$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$branch$if-1$fun-onStartCommand$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-0$call-$init$$arg-0$call-post$branch$if-1$fun-onStartCommand$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The seed is the empty default; the resulting State stays empty until this key is updated.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$branch\$if-1\$fun-onStartCommand\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$branch$if-1$fun-onStartCommand$class-UploadDocumentsService`
      )
      // After this store, the getter reads the cached State on every call.
      `State$String$arg-0$call-$init$$arg-0$call-post$branch$if-1$fun-onStartCommand$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "Unknown start type : " ends with colon and space, so a value appended to it lands
   * after a gap: adding 3 gives "Unknown start type : 3".
   */
  private var `String$0$str$arg-1$call-e$else$when$fun-onStartCommand$class-UploadDocumentsService`:
      String = "Unknown start type : "
  /**
   * Slot for this prefix's State. It is filled once and kept.
   */
  private var `State$String$0$str$arg-1$call-e$else$when$fun-onStartCommand$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$0\$str\$arg-1\$call-e\$else\$when\$fun-onStartCommand\$class-UploadDocumentsService", offset
      = 5874)
  /**
   * Returns the prefix. Its trailing space is part of the value on both paths unless a live edit
   * removes it.
   */
  fun `String$0$str$arg-1$call-e$else$when$fun-onStartCommand$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$0$str$arg-1$call-e$else$when$fun-onStartCommand$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$0$str$arg-1$call-e$else$when$fun-onStartCommand$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the prefix, trailing space included.
      val tmp1 = liveLiteral(
          "String\$0\$str\$arg-1\$call-e\$else\$when\$fun-onStartCommand\$class-UploadDocumentsService",
          `String$0$str$arg-1$call-e$else$when$fun-onStartCommand$class-UploadDocumentsService`
      )
      // Stores the State so the next call reads it directly.
      `State$String$0$str$arg-1$call-e$else$when$fun-onStartCommand$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default, separate from the "Unknown start type" text whose key is only one argument
   * position away.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until the first enabled read, then this key's State.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$when\$fun-onStartCommand\$class-UploadDocumentsService", offset = 6016)
  /**
   * Returns the empty default or its live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-0$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The State starts from the empty default under this key.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$when\$fun-onStartCommand\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`
      )
      // Caching prevents a second creation on later calls.
      `State$String$arg-0$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "Unknown start type" has the same words as the prefix above but lacks the trailing " :
   * ", so the two values differ by three characters and have separate keys.
   */
  private var `String$arg-2$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`:
      String = "Unknown start type"
  /**
   * Holds this message's State once the first enabled read has happened.
   */
  private var `State$String$arg-2$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$when\$fun-onStartCommand\$class-UploadDocumentsService", offset
      = 6111)
  /**
   * Returns "Unknown start type" with no trailing space.
   */
  fun `String$arg-2$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-2$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-2$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The State is seeded with the exact default, so the enabled and disabled paths agree until
      // an edit.
      val tmp1 = liveLiteral(
          "String\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$when\$fun-onStartCommand\$class-UploadDocumentsService",
          `String$arg-2$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService`
      )
      // Once stored, later calls skip liveLiteral for this key.
      `State$String$arg-2$call-$init$$arg-0$call-post$else$when$fun-onStartCommand$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with its own key.
   */
  private var `String$branch$when$arg-0$call-buildNotification$fun-onRetryType$class-UploadDocumentsService`:
      String = ""
  /**
   * Filled once on the first enabled read and never reset here.
   */
  private var `State$String$branch$when$arg-0$call-buildNotification$fun-onRetryType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$branch\$when\$arg-0\$call-buildNotification\$fun-onRetryType\$class-UploadDocumentsService", offset
      = 11338)
  /**
   * Returns the empty default, or the live value when enabled.
   */
  fun `String$branch$when$arg-0$call-buildNotification$fun-onRetryType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$branch$when$arg-0$call-buildNotification$fun-onRetryType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$branch$when$arg-0$call-buildNotification$fun-onRetryType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds this key's State with the empty default.
      val tmp1 = liveLiteral(
          "String\$branch\$when\$arg-0\$call-buildNotification\$fun-onRetryType\$class-UploadDocumentsService",
          `String$branch$when$arg-0$call-buildNotification$fun-onRetryType$class-UploadDocumentsService`
      )
      // Caches the State for later reads.
      `State$String$branch$when$arg-0$call-buildNotification$fun-onRetryType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "Upload Id should be provided" is a complete sentence with no leading or trailing
   * space.
   */
  private var `String$arg-1$call-e$branch$if$fun-onRetryType$class-UploadDocumentsService`: String =
      "Upload Id should be provided"
  /**
   * Null until the first enabled read, then the State for this sentence.
   */
  private var `State$String$arg-1$call-e$branch$if$fun-onRetryType$class-UploadDocumentsService`: State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-1\$call-e\$branch\$if\$fun-onRetryType\$class-UploadDocumentsService", offset =
      11432)
  /**
   * Returns the message unchanged while live literals are off.
   */
  fun `String$arg-1$call-e$branch$if$fun-onRetryType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-e$branch$if$fun-onRetryType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-1$call-e$branch$if$fun-onRetryType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State under the key, starting from the full sentence.
      val tmp1 = liveLiteral(
          "String\$arg-1\$call-e\$branch\$if\$fun-onRetryType\$class-UploadDocumentsService",
          `String$arg-1$call-e$branch$if$fun-onRetryType$class-UploadDocumentsService`
      )
      `State$String$arg-1$call-e$branch$if$fun-onRetryType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      // Returns the live sentence, which can differ from the default after an edit.
      tmp0.value
    }
  }

  /**
   * Empty default with its own key; an edit to it does not reach the other empty holders.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onRetryType$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until this getter is first read with the flag on.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onRetryType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$branch\$if\$fun-onRetryType\$class-UploadDocumentsService", offset = 11559)
  /**
   * Returns the empty default or its live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onRetryType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onRetryType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onRetryType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State from the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$branch\$if\$fun-onRetryType\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onRetryType$class-UploadDocumentsService`
      )
      // Stores the State so it is reused from then on.
      `State$String$arg-0$call-$init$$arg-0$call-post$branch$if$fun-onRetryType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "No files found for package id " ends with a space, so an id appended to it reads
   * cleanly: adding "42" gives "No files found for package id 42". Two more holders below carry
   * the same text under different keys.
   */
  private var `String$0$str$arg-1$call-e$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      String = "No files found for package id "
  /**
   * This slot is filled independently of the other two holders that share the same text.
   */
  private var `State$String$0$str$arg-1$call-e$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$0\$str\$arg-1\$call-e\$else\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 9419)
  /**
   * Returns the prefix, trailing space included.
   */
  fun `String$0$str$arg-1$call-e$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$0$str$arg-1$call-e$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$0$str$arg-1$call-e$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates this key's State; the other holders with the same text get States of their own.
      val tmp1 = liveLiteral(
          "String\$0\$str\$arg-1\$call-e\$else\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `String$0$str$arg-1$call-e$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Cached so that later calls take the else branch.
      `State$String$0$str$arg-1$call-e$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "documentId isNullOrEmpty" has no leading space. The holder further down has the same
   * words with a leading space, so the two strings are not equal.
   */
  private var `String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`:
      String = "documentId isNullOrEmpty"
  /**
   * Null until first enabled use, then this message's State.
   */
  private var `State$String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-onAttachType\$class-UploadDocumentsService", offset
      = 14517)
  /**
   * Returns the message without a leading space.
   */
  fun `String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the exact default text.
      val tmp1 = liveLiteral(
          "String\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-onAttachType\$class-UploadDocumentsService",
          `String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`
      )
      // Stores the State for reuse on later calls.
      `State$String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "Document's queue is empty". The apostrophe is ordinary text inside a Kotlin
   * double-quoted string and needs no escape.
   */
  private var `String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`:
      String = "Document's queue is empty"
  /**
   * Holds the State for this message once it has been created.
   */
  private var `State$String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-onRetryAllType\$class-UploadDocumentsService", offset
      = 13584)
  /**
   * Returns the empty-queue message, declared or live.
   */
  fun `String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the message on the first enabled call.
      val tmp1 = liveLiteral(
          "String\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-onRetryAllType\$class-UploadDocumentsService",
          `String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`
      )
      // Caches the State so the next call reads it directly.
      `State$String$arg-2$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Boolean default false. Its State is typed State<Boolean>, so a live edit can only switch
   * between false and true.
   */
  private var `Boolean$param-isPDF$fun-uploadDocument$class-UploadDocumentsService`: Boolean = false
  /**
   * Null until the first enabled read, then this flag's State.
   */
  private var `State$Boolean$param-isPDF$fun-uploadDocument$class-UploadDocumentsService`: State<Boolean>? = null

  @LiveLiteralInfo(key =
      "Boolean\$param-isPDF\$fun-uploadDocument\$class-UploadDocumentsService", offset = 8158)
  /**
   * Returns false while live literals are off. When they are on, it returns the State's value,
   * starting from false.
   */
  fun `Boolean$param-isPDF$fun-uploadDocument$class-UploadDocumentsService`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$param-isPDF$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$Boolean$param-isPDF$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with false.
      val tmp1 = liveLiteral(
          "Boolean\$param-isPDF\$fun-uploadDocument\$class-UploadDocumentsService",
          `Boolean$param-isPDF$fun-uploadDocument$class-UploadDocumentsService`
      )
      // After this store, later calls reuse the same State.
      `State$Boolean$param-isPDF$fun-uploadDocument$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "UploadDocumentsServices - uploadDocument files: " ends with colon and space, so
   * appended data reads as a list after the label: adding "[a.jpg]" gives "... files: [a.jpg]".
   */
  private var `String$0$str$arg-0$call-appendLog$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      String = "UploadDocumentsServices - uploadDocument files: "
  /**
   * Filled on the first enabled read and kept for the rest of the process.
   */
  private var `State$String$0$str$arg-0$call-appendLog$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$0\$str\$arg-0\$call-appendLog\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 8641)
  /**
   * Returns the label, trailing space included.
   */
  fun `String$0$str$arg-0$call-appendLog$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$0$str$arg-0$call-appendLog$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$0$str$arg-0$call-appendLog$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the full label.
      val tmp1 = liveLiteral(
          "String\$0\$str\$arg-0\$call-appendLog\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `String$0$str$arg-0$call-appendLog$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Caches the State so liveLiteral is not called again for this key.
      `State$String$0$str$arg-0$call-appendLog$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " onUploadType" starts with a space, like the other method-name fragments here, so it
   * reads as a separate word after a prefix.
   */
  private var `String$1$str$arg-0$call-appendLog-1$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      String = " onUploadType"
  /**
   * Holds the State for this fragment after the first enabled read.
   */
  private var `State$String$1$str$arg-0$call-appendLog-1$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog-1\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 9334)
  /**
   * Returns the fragment with its leading space.
   */
  fun `String$1$str$arg-0$call-appendLog-1$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog-1$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog-1$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the fragment, space included.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog-1\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog-1$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Stores the State for later calls.
      `State$String$1$str$arg-0$call-appendLog-1$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default under its own key.
   */
  private var `String$arg-0$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until first enabled use.
   */
  private var `State$String$arg-0$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-1\$call-sendAnalytics\$catch\$fun-createZipFile\$class-UploadDocumentsService", offset =
      22018)
  /**
   * Returns the empty default or a live value.
   */
  fun `String$arg-0$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates this key's State from the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-1\$call-sendAnalytics\$catch\$fun-createZipFile\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
      )
      // Caches it so later reads take the else branch.
      `State$String$arg-0$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Boolean default true, the opposite of the false defaults above and below.
   */
  private var `Boolean$arg-0$call-stopForeground$branch$if$fun-stopService$class-UploadDocumentsService`:
      Boolean = true
  /**
   * Once filled, holds a State<Boolean> that starts at true.
   */
  private var `State$Boolean$arg-0$call-stopForeground$branch$if$fun-stopService$class-UploadDocumentsService`:
      State<Boolean>? = null

  @LiveLiteralInfo(key =
      "Boolean\$arg-0\$call-stopForeground\$branch\$if\$fun-stopService\$class-UploadDocumentsService",
      offset = 16991)
  /**
   * Returns true while the flag is off; otherwise it returns the live Boolean.
   */
  fun `Boolean$arg-0$call-stopForeground$branch$if$fun-stopService$class-UploadDocumentsService`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-0$call-stopForeground$branch$if$fun-stopService$class-UploadDocumentsService`
    }
    val tmp0 = `State$Boolean$arg-0$call-stopForeground$branch$if$fun-stopService$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with true.
      val tmp1 = liveLiteral(
          "Boolean\$arg-0\$call-stopForeground\$branch\$if\$fun-stopService\$class-UploadDocumentsService",
          `Boolean$arg-0$call-stopForeground$branch$if$fun-stopService$class-UploadDocumentsService`
      )
      // Stores the State so later calls read it directly.
      `State$Boolean$arg-0$call-stopForeground$branch$if$fun-stopService$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Boolean default false under a long key. It is independent of the other false holders, so
   * flipping it live affects only this getter.
   */
  private var `Boolean$arg-1$call-getBooleanExtra$arg-4$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`:
      Boolean = false
  /**
   * Null until the first enabled read of this getter.
   */
  private var `State$Boolean$arg-1$call-getBooleanExtra$arg-4$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`:
      State<Boolean>? = null

  @LiveLiteralInfo(key =
      "Boolean\$arg-1\$call-getBooleanExtra\$arg-4\$call-uploadDocument\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$fun-onUploadType\$class-UploadDocumentsService", offset
      = 6789)
  /**
   * Returns false or the live Boolean.
   */
  fun `Boolean$arg-1$call-getBooleanExtra$arg-4$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-1$call-getBooleanExtra$arg-4$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$Boolean$arg-1$call-getBooleanExtra$arg-4$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // The long escaped key resolves to the getter's own name; the seed is false.
      val tmp1 = liveLiteral(
          "Boolean\$arg-1\$call-getBooleanExtra\$arg-4\$call-uploadDocument\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$fun-onUploadType\$class-UploadDocumentsService",
          `Boolean$arg-1$call-getBooleanExtra$arg-4$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`
      )
      // Caches the State for reuse.
      `State$Boolean$arg-1$call-getBooleanExtra$arg-4$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "receipt": lower-case, no spaces.
   */
  private var `String$branch$when$arg-1$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`:
      String = "receipt"
  /**
   * Holds the State for "receipt" after the first enabled read.
   */
  private var `State$String$branch$when$arg-1$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$branch\$when\$arg-1\$call-uploadDocument\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$fun-onUploadType\$class-UploadDocumentsService", offset
      = 6623)
  /**
   * Returns "receipt" unless a live edit has replaced it.
   */
  fun `String$branch$when$arg-1$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$branch$when$arg-1$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$branch$when$arg-1$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with "receipt".
      val tmp1 = liveLiteral(
          "String\$branch\$when\$arg-1\$call-uploadDocument\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$fun-onUploadType\$class-UploadDocumentsService",
          `String$branch$when$arg-1$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService`
      )
      // Stores the State so later calls skip creation.
      `State$String$branch$when$arg-1$call-uploadDocument$fun-$anonymous$$arg-0$call-let$else$when$val-tmp1_elvis_lhs$fun-onUploadType$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with its own key.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadType$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until first enabled use, then this key's State.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-onUploadType\$class-UploadDocumentsService", offset
      = 7039)
  /**
   * Returns the empty default or its live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadType$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-onUploadType\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadType$class-UploadDocumentsService`
      )
      // Caches it for later reads.
      `State$String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadType$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default. Its key differs from the one just above only in a single segment, so the two
   * keep separate States.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadMultiple$class-UploadDocumentsService`:
      String = ""
  /**
   * Filled independently of the similar holder above.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadMultiple$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-onUploadMultiple\$class-UploadDocumentsService", offset
      = 7793)
  /**
   * Returns the empty default or a live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadMultiple$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadMultiple$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadMultiple$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds this key's State with the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-onUploadMultiple\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadMultiple$class-UploadDocumentsService`
      )
      // Stores the State for reuse.
      `State$String$arg-0$call-$init$$arg-0$call-post$fun-$anonymous$$arg-0$call-run$branch$when$fun-onUploadMultiple$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default under its own key.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until the first enabled read.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 9581)
  /**
   * Returns empty, or the live value when enabled.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with its own key.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`:
      String = ""
  /**
   * Holds this key's State once it has been created.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-onAttachType\$class-UploadDocumentsService", offset
      = 14430)
  /**
   * Returns the empty default or its live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-onAttachType\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService`
      )
      // Stores the State so later calls reuse it.
      `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onAttachType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Int default 0. Several other holders also default to 0 under different keys, each with a State
   * of its own.
   */
  private var `Int$arg-1$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`:
      Int = 0
  /**
   * Null until first enabled use, then a State<Int> starting at 0.
   */
  private var `State$Int$arg-1$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-1\$call-\$init\$\$val-event\$branch\$if\$fun-uploadPDF\$class-UploadDocumentsService", offset =
      10770)
  /**
   * Returns 0 when the flag is off.
   */
  fun `Int$arg-1$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-1$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with 0.
      val tmp1 = liveLiteral(
          "Int\$arg-1\$call-\$init\$\$val-event\$branch\$if\$fun-uploadPDF\$class-UploadDocumentsService",
          `Int$arg-1$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`
      )
      // Caches the State for later calls.
      `State$Int$arg-1$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "image0.pdf" is a file name with a .pdf extension and a digit in its base name.
   */
  private var `String$arg-1$call-uploadPDFFile$else$if$fun-uploadPDF$class-UploadDocumentsService`:
      String = "image0.pdf"
  /**
   * Holds the State for this file name after the first enabled read.
   */
  private var `State$String$arg-1$call-uploadPDFFile$else$if$fun-uploadPDF$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-1\$call-uploadPDFFile\$else\$if\$fun-uploadPDF\$class-UploadDocumentsService",
      offset = 11015)
  /**
   * Returns "image0.pdf" or its live replacement.
   */
  fun `String$arg-1$call-uploadPDFFile$else$if$fun-uploadPDF$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-uploadPDFFile$else$if$fun-uploadPDF$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-1$call-uploadPDFFile$else$if$fun-uploadPDF$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State starting from "image0.pdf".
      val tmp1 = liveLiteral(
          "String\$arg-1\$call-uploadPDFFile\$else\$if\$fun-uploadPDF\$class-UploadDocumentsService",
          `String$arg-1$call-uploadPDFFile$else$if$fun-uploadPDF$class-UploadDocumentsService`
      )
      // Stores it so later reads go to the else branch.
      `State$String$arg-1$call-uploadPDFFile$else$if$fun-uploadPDF$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with its own key.
   */
  private var `String$arg-2$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until the first enabled read.
   */
  private var `State$String$arg-2$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-2\$call-\$init\$\$val-event\$branch\$if\$fun-uploadPDF\$class-UploadDocumentsService", offset =
      10773)
  /**
   * Returns the empty default or a live value.
   */
  fun `String$arg-2$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-2$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-2$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds this key's State with the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-2\$call-\$init\$\$val-event\$branch\$if\$fun-uploadPDF\$class-UploadDocumentsService",
          `String$arg-2$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-2$call-$init$$val-event$branch$if$fun-uploadPDF$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Boolean default true.
   */
  private var `Boolean$arg-5$call-uploadStarted$fun-uploadPDF$class-UploadDocumentsService`: Boolean
      = true
  /**
   * Holds a State<Boolean> seeded with true once it has been created.
   */
  private var `State$Boolean$arg-5$call-uploadStarted$fun-uploadPDF$class-UploadDocumentsService`:
      State<Boolean>? = null

  @LiveLiteralInfo(key =
      "Boolean\$arg-5\$call-uploadStarted\$fun-uploadPDF\$class-UploadDocumentsService", offset =
      10596)
  /**
   * Returns true, or the live Boolean when enabled.
   */
  fun `Boolean$arg-5$call-uploadStarted$fun-uploadPDF$class-UploadDocumentsService`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-5$call-uploadStarted$fun-uploadPDF$class-UploadDocumentsService`
    }
    val tmp0 = `State$Boolean$arg-5$call-uploadStarted$fun-uploadPDF$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from true.
      val tmp1 = liveLiteral(
          "Boolean\$arg-5\$call-uploadStarted\$fun-uploadPDF\$class-UploadDocumentsService",
          `Boolean$arg-5$call-uploadStarted$fun-uploadPDF$class-UploadDocumentsService`
      )
      // Stores the State for reuse.
      `State$Boolean$arg-5$call-uploadStarted$fun-uploadPDF$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default under its own key.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$fun-onErrorUploading$class-UploadDocumentsService`:
      String = ""
  /**
   * Filled on the first enabled read.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$fun-onErrorUploading$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$fun-onErrorUploading\$class-UploadDocumentsService", offset =
      17508)
  /**
   * Returns empty or its live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$fun-onErrorUploading$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$fun-onErrorUploading$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-0$call-post$fun-onErrorUploading$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State from the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$fun-onErrorUploading\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$fun-onErrorUploading$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-0$call-$init$$arg-0$call-post$fun-onErrorUploading$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "File " ends with a space and pairs with the " was not deleted" holder below: "File "
   * + "a.jpg" + " was not deleted" gives "File a.jpg was not deleted".
   */
  private var `String$0$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`: String =
      "File "
  /**
   * Holds the State for this opening fragment once it has been created.
   */
  private var `State$String$0$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`: State<String>? = null

  @LiveLiteralInfo(key =
      "String\$0\$str\$arg-1\$call-d\$fun-logFileNoDeleted\$class-UploadDocumentsService", offset =
      22920)
  /**
   * Returns "File ", trailing space included.
   */
  fun `String$0$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$0$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$0$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with "File ".
      val tmp1 = liveLiteral(
          "String\$0\$str\$arg-1\$call-d\$fun-logFileNoDeleted\$class-UploadDocumentsService",
          `String$0$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`
      )
      // Stores the State so later calls reuse it.
      `State$String$0$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " was not deleted" starts with a space, so it follows a name with a gap, as the
   * example above shows.
   */
  private var `String$2$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`: String =
      " was not deleted"
  /**
   * Null until first enabled use, then this fragment's State.
   */
  private var `State$String$2$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`: State<String>? = null

  @LiveLiteralInfo(key =
      "String\$2\$str\$arg-1\$call-d\$fun-logFileNoDeleted\$class-UploadDocumentsService", offset =
      22934)
  /**
   * Returns the closing fragment with its leading space.
   */
  fun `String$2$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$2$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$2$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the fragment.
      val tmp1 = liveLiteral(
          "String\$2\$str\$arg-1\$call-d\$fun-logFileNoDeleted\$class-UploadDocumentsService",
          `String$2$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService`
      )
      // Caches the State for later reads.
      `State$String$2$str$arg-1$call-d$fun-logFileNoDeleted$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default begins and ends with an underscore, so when it is placed between two other parts it
   * keeps them visibly apart.
   */
  private var `String$arg-0$call-plus$$this$call-plus$val-name$fun-createZipFiles$class-UploadDocumentsService`: String
      = "_tortavik_pckupl_"
  /**
   * Holds this fragment's State after the first enabled read.
   */
  private var `State$String$arg-0$call-plus$$this$call-plus$val-name$fun-createZipFiles$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-plus\$\$this\$call-plus\$val-name\$fun-createZipFiles\$class-UploadDocumentsService", offset
      = 21202)
  /**
   * Returns the underscore-delimited fragment or its live value.
   */
  fun `String$arg-0$call-plus$$this$call-plus$val-name$fun-createZipFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-plus$$this$call-plus$val-name$fun-createZipFiles$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-plus$$this$call-plus$val-name$fun-createZipFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the fragment as declared.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-plus\$\$this\$call-plus\$val-name\$fun-createZipFiles\$class-UploadDocumentsService",
          `String$arg-0$call-plus$$this$call-plus$val-name$fun-createZipFiles$class-UploadDocumentsService`
      )
      // Stores the State for reuse.
      `State$String$arg-0$call-plus$$this$call-plus$val-name$fun-createZipFiles$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default ".zip" includes the dot, so appending it to "pkg" gives "pkg.zip" with no extra
   * separator.
   */
  private var `String$1$str$val-zipName$fun-createZipFiles$class-UploadDocumentsService`: String = ".zip"
  /**
   * Null until the first enabled read, then the State for ".zip".
   */
  private var `State$String$1$str$val-zipName$fun-createZipFiles$class-UploadDocumentsService`: State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$val-zipName\$fun-createZipFiles\$class-UploadDocumentsService", offset =
      21258)
  /**
   * Returns ".zip" or its live replacement.
   */
  fun `String$1$str$val-zipName$fun-createZipFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$val-zipName$fun-createZipFiles$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$val-zipName$fun-createZipFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with ".zip".
      val tmp1 = liveLiteral(
          "String\$1\$str\$val-zipName\$fun-createZipFiles\$class-UploadDocumentsService",
          `String$1$str$val-zipName$fun-createZipFiles$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$1$str$val-zipName$fun-createZipFiles$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "/" is a path separator: "dir" + "/" + "a.zip" gives "dir/a.zip". The next holder also
   * defaults to "/" but has a different key.
   */
  private var `String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$catch$fun-createZipFile$class-UploadDocumentsService`:
      String = "/"
  /**
   * Filled independently of the other "/" holder.
   */
  private var `State$String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$catch$fun-createZipFile$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-plus\$\$this\$call-plus\$arg-0\$call-\$init\$\$val-file\$catch\$fun-createZipFile\$class-UploadDocumentsService", offset
      = 22345)
  /**
   * Returns "/" or its live value.
   */
  fun `String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$catch$fun-createZipFile$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$catch$fun-createZipFile$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$catch$fun-createZipFile$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates this key's State from "/".
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-plus\$\$this\$call-plus\$arg-0\$call-\$init\$\$val-file\$catch\$fun-createZipFile\$class-UploadDocumentsService",
          `String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$catch$fun-createZipFile$class-UploadDocumentsService`
      )
      // Stores the State for later calls.
      `State$String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$catch$fun-createZipFile$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Second "/" default. Its key lacks the catch segment of the one above, so each keeps a separate
   * State.
   */
  private var `String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$fun-createZipFile$class-UploadDocumentsService`:
      String = "/"
  /**
   * Null until this getter is first read with the flag on.
   */
  private var `State$String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$fun-createZipFile$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-plus\$\$this\$call-plus\$arg-0\$call-\$init\$\$val-file\$fun-createZipFile\$class-UploadDocumentsService", offset
      = 22608)
  /**
   * Returns "/" or its live value.
   */
  fun `String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$fun-createZipFile$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$fun-createZipFile$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$fun-createZipFile$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds this key's State with "/".
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-plus\$\$this\$call-plus\$arg-0\$call-\$init\$\$val-file\$fun-createZipFile\$class-UploadDocumentsService",
          `String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$fun-createZipFile$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-0$call-plus$$this$call-plus$arg-0$call-$init$$val-file$fun-createZipFile$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "+". It pairs with the "_" holder below: replacing "+" with "_" in "a+b" gives "a_b".
   */
  private var `String$arg-0$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`:
      String = "+"
  /**
   * Holds the State for "+" once it has been created.
   */
  private var `State$String$arg-0$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-replace\$val-usernameOrUUID\$fun-createZipFiles\$class-UploadDocumentsService", offset
      = 21156)
  /**
   * Returns "+" or its live replacement.
   */
  fun `String$arg-0$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with "+".
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-replace\$val-usernameOrUUID\$fun-createZipFiles\$class-UploadDocumentsService",
          `String$arg-0$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`
      )
      // Stores the State for reuse.
      `State$String$arg-0$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "_", the replacement that pairs with the "+" holder above.
   */
  private var `String$arg-1$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`:
      String = "_"
  /**
   * Null until first enabled use.
   */
  private var `State$String$arg-1$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-1\$call-replace\$val-usernameOrUUID\$fun-createZipFiles\$class-UploadDocumentsService", offset
      = 21161)
  /**
   * Returns "_" or its live value.
   */
  fun `String$arg-1$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-1$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from "_".
      val tmp1 = liveLiteral(
          "String\$arg-1\$call-replace\$val-usernameOrUUID\$fun-createZipFiles\$class-UploadDocumentsService",
          `String$arg-1$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-1$call-replace$val-usernameOrUUID$fun-createZipFiles$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default under its own key.
   */
  private var `String$arg-1$call-$init$$arg-0$call-post$catch$fun-onDestroy$class-UploadDocumentsService`:
      String = ""
  /**
   * Filled on the first enabled read.
   */
  private var `State$String$arg-1$call-$init$$arg-0$call-post$catch$fun-onDestroy$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-1\$call-\$init\$\$arg-0\$call-post\$catch\$fun-onDestroy\$class-UploadDocumentsService", offset =
      15053)
  /**
   * Returns empty, or the live value when enabled.
   */
  fun `String$arg-1$call-$init$$arg-0$call-post$catch$fun-onDestroy$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-$init$$arg-0$call-post$catch$fun-onDestroy$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-1$call-$init$$arg-0$call-post$catch$fun-onDestroy$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-1\$call-\$init\$\$arg-0\$call-post\$catch\$fun-onDestroy\$class-UploadDocumentsService",
          `String$arg-1$call-$init$$arg-0$call-post$catch$fun-onDestroy$class-UploadDocumentsService`
      )
      // Stores the State for later reads.
      `State$String$arg-1$call-$init$$arg-0$call-post$catch$fun-onDestroy$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " onDestroy Failed" starts with a space and extends the " onDestroy" text below by the
   * word " Failed".
   */
  private var `String$1$str$arg-0$call-appendLog$catch$fun-onDestroy$class-UploadDocumentsService`: String
      = " onDestroy Failed"
  /**
   * Holds this message's State, separate from the shorter " onDestroy" holder.
   */
  private var `State$String$1$str$arg-0$call-appendLog$catch$fun-onDestroy$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$catch\$fun-onDestroy\$class-UploadDocumentsService", offset =
      15102)
  /**
   * Returns the failure fragment with its leading space.
   */
  fun `String$1$str$arg-0$call-appendLog$catch$fun-onDestroy$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$catch$fun-onDestroy$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$catch$fun-onDestroy$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the full fragment.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$catch\$fun-onDestroy\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$catch$fun-onDestroy$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$1$str$arg-0$call-appendLog$catch$fun-onDestroy$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " onDestroy" with a leading space; it is the first ten characters of the " onDestroy
   * Failed" default above.
   */
  private var `String$1$str$arg-0$call-appendLog$try$fun-onDestroy$class-UploadDocumentsService`: String
      = " onDestroy"
  /**
   * Null until the first enabled read.
   */
  private var `State$String$1$str$arg-0$call-appendLog$try$fun-onDestroy$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$try\$fun-onDestroy\$class-UploadDocumentsService", offset =
      14843)
  /**
   * Returns " onDestroy" or its live value.
   */
  fun `String$1$str$arg-0$call-appendLog$try$fun-onDestroy$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$try$fun-onDestroy$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$try$fun-onDestroy$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with " onDestroy".
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$try\$fun-onDestroy\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$try$fun-onDestroy$class-UploadDocumentsService`
      )
      // Stores the State for reuse.
      `State$String$1$str$arg-0$call-appendLog$try$fun-onDestroy$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Int default 0 under its own key.
   */
  private var `Int$val-imagesProcessed$fun-checkIfReceiptHasBarcodes$class-UploadDocumentsService`: Int
      = 0
  /**
   * Holds a State<Int> seeded with 0 once it has been created.
   */
  private var `State$Int$val-imagesProcessed$fun-checkIfReceiptHasBarcodes$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$val-imagesProcessed\$fun-checkIfReceiptHasBarcodes\$class-UploadDocumentsService",
      offset = 20183)
  /**
   * Returns 0 or the live Int.
   */
  fun `Int$val-imagesProcessed$fun-checkIfReceiptHasBarcodes$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$val-imagesProcessed$fun-checkIfReceiptHasBarcodes$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$val-imagesProcessed$fun-checkIfReceiptHasBarcodes$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from 0.
      val tmp1 = liveLiteral(
          "Int\$val-imagesProcessed\$fun-checkIfReceiptHasBarcodes\$class-UploadDocumentsService",
          `Int$val-imagesProcessed$fun-checkIfReceiptHasBarcodes$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$Int$val-imagesProcessed$fun-checkIfReceiptHasBarcodes$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Another 0 default, independent of the other 0 holders.
   */
  private var `Int$arg-0$call-get$arg-1$call-getFileByName$val-file$branch$if$fun-onAttachType$class-UploadDocumentsService`:
      Int = 0
  /**
   * Null until this getter's first enabled read.
   */
  private var `State$Int$arg-0$call-get$arg-1$call-getFileByName$val-file$branch$if$fun-onAttachType$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-0\$call-get\$arg-1\$call-getFileByName\$val-file\$branch\$if\$fun-onAttachType\$class-UploadDocumentsService", offset
      = 14046)
  /**
   * Returns 0 or its live value.
   */
  fun `Int$arg-0$call-get$arg-1$call-getFileByName$val-file$branch$if$fun-onAttachType$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-0$call-get$arg-1$call-getFileByName$val-file$branch$if$fun-onAttachType$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-0$call-get$arg-1$call-getFileByName$val-file$branch$if$fun-onAttachType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with 0.
      val tmp1 = liveLiteral(
          "Int\$arg-0\$call-get\$arg-1\$call-getFileByName\$val-file\$branch\$if\$fun-onAttachType\$class-UploadDocumentsService",
          `Int$arg-0$call-get$arg-1$call-getFileByName$val-file$branch$if$fun-onAttachType$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$Int$arg-0$call-get$arg-1$call-getFileByName$val-file$branch$if$fun-onAttachType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " createDocumentInformation" has a leading space, like the other method-name
   * fragments.
   */
  private var `String$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-4$call-createDocument$fun-createDocumentInformation$class-UploadDocumentsService`:
      String = " createDocumentInformation"
  /**
   * Holds this fragment's State after first enabled use.
   */
  private var `State$String$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-4$call-createDocument$fun-createDocumentInformation$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-4\$call-createDocument\$fun-createDocumentInformation\$class-UploadDocumentsService",
      offset = 27240)
  /**
   * Returns the fragment or its live value.
   */
  fun `String$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-4$call-createDocument$fun-createDocumentInformation$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-4$call-createDocument$fun-createDocumentInformation$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-4$call-createDocument$fun-createDocumentInformation$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the fragment.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-4\$call-createDocument\$fun-createDocumentInformation\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-4$call-createDocument$fun-createDocumentInformation$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-4$call-createDocument$fun-createDocumentInformation$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " getDocumentInformation" with a leading space. It differs from the fragment above in
   * its first word.
   */
  private var `String$1$str$arg-0$call-appendLog$fun-getDocumentInformation$class-UploadDocumentsService`:
      String = " getDocumentInformation"
  /**
   * Null until the first enabled read.
   */
  private var `State$String$1$str$arg-0$call-appendLog$fun-getDocumentInformation$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$fun-getDocumentInformation\$class-UploadDocumentsService", offset
      = 27659)
  /**
   * Returns the fragment or its live replacement.
   */
  fun `String$1$str$arg-0$call-appendLog$fun-getDocumentInformation$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$fun-getDocumentInformation$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$fun-getDocumentInformation$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the fragment.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$fun-getDocumentInformation\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$fun-getDocumentInformation$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$1$str$arg-0$call-appendLog$fun-getDocumentInformation$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "UploadDocumentsServices - files: " is a shorter label than the uploadDocument one
   * above, also ending with colon and space.
   */
  private var `String$0$str$arg-0$call-appendLog$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`:
      String = "UploadDocumentsServices - files: "
  /**
   * Holds the label's State once it has been created.
   */
  private var `State$String$0$str$arg-0$call-appendLog$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$0\$str\$arg-0\$call-appendLog\$fun-createUploadIntent\$class-Companion\$class-UploadDocumentsService", offset
      = 30202)
  /**
   * Returns the label, trailing space included.
   */
  fun `String$0$str$arg-0$call-appendLog$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$0$str$arg-0$call-appendLog$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$0$str$arg-0$call-appendLog$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the label.
      val tmp1 = liveLiteral(
          "String\$0\$str\$arg-0\$call-appendLog\$fun-createUploadIntent\$class-Companion\$class-UploadDocumentsService",
          `String$0$str$arg-0$call-appendLog$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$0$str$arg-0$call-appendLog$fun-createUploadIntent$class-Companion$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Boolean default false with a key separate from the other isPDF holder, so each can be flipped
   * on its own.
   */
  private var `Boolean$param-isPDF$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`:
      Boolean = false
  /**
   * Null until first enabled use.
   */
  private var `State$Boolean$param-isPDF$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`:
      State<Boolean>? = null

  @LiveLiteralInfo(key =
      "Boolean\$param-isPDF\$fun-createUploadIntent\$class-Companion\$class-UploadDocumentsService", offset
      = 30119)
  /**
   * Returns false or the live Boolean.
   */
  fun `Boolean$param-isPDF$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$param-isPDF$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`
    }
    val tmp0 = `State$Boolean$param-isPDF$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with false.
      val tmp1 = liveLiteral(
          "Boolean\$param-isPDF\$fun-createUploadIntent\$class-Companion\$class-UploadDocumentsService",
          `Boolean$param-isPDF$fun-createUploadIntent$class-Companion$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$Boolean$param-isPDF$fun-createUploadIntent$class-Companion$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Int default 0 under a long key of its own.
   */
  private var `Int$arg-0$call-get$arg-1$call-getFileByName$$this$call-getAbsolutePath$val-filePath$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      Int = 0
  /**
   * Holds this key's State<Int> once it has been created.
   */
  private var `State$Int$arg-0$call-get$arg-1$call-getFileByName$$this$call-getAbsolutePath$val-filePath$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-0\$call-get\$arg-1\$call-getFileByName\$\$this\$call-getAbsolutePath\$val-filePath\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 8874)
  /**
   * Returns 0 or its live value.
   */
  fun `Int$arg-0$call-get$arg-1$call-getFileByName$$this$call-getAbsolutePath$val-filePath$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-0$call-get$arg-1$call-getFileByName$$this$call-getAbsolutePath$val-filePath$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-0$call-get$arg-1$call-getFileByName$$this$call-getAbsolutePath$val-filePath$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from 0.
      val tmp1 = liveLiteral(
          "Int\$arg-0\$call-get\$arg-1\$call-getFileByName\$\$this\$call-getAbsolutePath\$val-filePath\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `Int$arg-0$call-get$arg-1$call-getFileByName$$this$call-getAbsolutePath$val-filePath$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$Int$arg-0$call-get$arg-1$call-getFileByName$$this$call-getAbsolutePath$val-filePath$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Second "No files found for package id " holder. The text is the same as the first, but the key
   * differs, so live edits stay separate.
   */
  private var `String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      String = "No files found for package id "
  /**
   * Filled apart from the other holders that share this text.
   */
  private var `State$String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$0\$str\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 9684)
  /**
   * Returns the prefix with its trailing space.
   */
  fun `String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds this key's State with the prefix.
      val tmp1 = liveLiteral(
          "String\$0\$str\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with its own key.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-uploadDocument$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until the first enabled read.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 10070)
  /**
   * Returns empty or the live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-uploadDocument$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-uploadDocument$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Int default 0 with its own key.
   */
  private var `Int$arg-0$call-get$arg-2$call-uploadStarted$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      Int = 0
  /**
   * Holds a State<Int> seeded with 0 once it has been created.
   */
  private var `State$Int$arg-0$call-get$arg-2$call-uploadStarted$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-0\$call-get\$arg-2\$call-uploadStarted\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 9068)
  /**
   * Returns 0 or its live Int.
   */
  fun `Int$arg-0$call-get$arg-2$call-uploadStarted$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-0$call-get$arg-2$call-uploadStarted$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-0$call-get$arg-2$call-uploadStarted$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with 0.
      val tmp1 = liveLiteral(
          "Int\$arg-0\$call-get\$arg-2\$call-uploadStarted\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `Int$arg-0$call-get$arg-2$call-uploadStarted$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$Int$arg-0$call-get$arg-2$call-uploadStarted$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Int default 0 under yet another key.
   */
  private var `Int$arg-0$call-get$val-fileName$branch$if$branch-1$when$fun-checkExtractionEngine$class-UploadDocumentsService`:
      Int = 0
  /**
   * Null until first enabled use.
   */
  private var `State$Int$arg-0$call-get$val-fileName$branch$if$branch-1$when$fun-checkExtractionEngine$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-0\$call-get\$val-fileName\$branch\$if\$branch-1\$when\$fun-checkExtractionEngine\$class-UploadDocumentsService", offset
      = 24219)
  /**
   * Returns 0 or its live value.
   */
  fun `Int$arg-0$call-get$val-fileName$branch$if$branch-1$when$fun-checkExtractionEngine$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-0$call-get$val-fileName$branch$if$branch-1$when$fun-checkExtractionEngine$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-0$call-get$val-fileName$branch$if$branch-1$when$fun-checkExtractionEngine$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from 0.
      val tmp1 = liveLiteral(
          "Int\$arg-0\$call-get\$val-fileName\$branch\$if\$branch-1\$when\$fun-checkExtractionEngine\$class-UploadDocumentsService",
          `Int$arg-0$call-get$val-fileName$branch$if$branch-1$when$fun-checkExtractionEngine$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$Int$arg-0$call-get$val-fileName$branch$if$branch-1$when$fun-checkExtractionEngine$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " createZipFile" with a leading space. It is singular, though the key names a plural
   * method.
   */
  private var `String$1$str$arg-0$call-appendLog$fun-createZipFiles$class-UploadDocumentsService`: String
      = " createZipFile"
  /**
   * Holds this fragment's State after the first enabled read.
   */
  private var `State$String$1$str$arg-0$call-appendLog$fun-createZipFiles$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$fun-createZipFiles\$class-UploadDocumentsService", offset =
      21304)
  /**
   * Returns the fragment or its live value.
   */
  fun `String$1$str$arg-0$call-appendLog$fun-createZipFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$fun-createZipFiles$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$fun-createZipFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the fragment.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$fun-createZipFiles\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$fun-createZipFiles$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$1$str$arg-0$call-appendLog$fun-createZipFiles$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " createJsonFiles" with a leading space.
   */
  private var `String$1$str$arg-0$call-appendLog$fun-createJsonFiles$class-UploadDocumentsService`: String
      = " createJsonFiles"
  /**
   * Null until first enabled use.
   */
  private var `State$String$1$str$arg-0$call-appendLog$fun-createJsonFiles$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$fun-createJsonFiles\$class-UploadDocumentsService", offset =
      18305)
  /**
   * Returns the fragment or its live replacement.
   */
  fun `String$1$str$arg-0$call-appendLog$fun-createJsonFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$fun-createJsonFiles$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$fun-createJsonFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the fragment.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$fun-createJsonFiles\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$fun-createJsonFiles$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$1$str$arg-0$call-appendLog$fun-createJsonFiles$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Int default 0. Compared with "greater than", 0 splits values into positive ones and the rest:
   * 2 > 0 holds, 0 > 0 does not.
   */
  private var `Int$arg-1$call-greater$cond$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`:
      Int = 0
  /**
   * Holds this key's State<Int> once it has been created.
   */
  private var `State$Int$arg-1$call-greater$cond$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-1\$call-checkIfReceiptHasBarcodes\$fun-createJsonFiles\$class-UploadDocumentsService", offset
      = 18602)
  /**
   * Returns 0 or the live threshold.
   */
  fun `Int$arg-1$call-greater$cond$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-greater$cond$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-1$call-greater$cond$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with 0.
      val tmp1 = liveLiteral(
          "Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-1\$call-checkIfReceiptHasBarcodes\$fun-createJsonFiles\$class-UploadDocumentsService",
          `Int$arg-1$call-greater$cond$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$Int$arg-1$call-greater$cond$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " checkExtractionEngine" with a leading space.
   */
  private var `String$1$str$arg-0$call-appendLog$branch$if$fun-createZipFile$class-UploadDocumentsService`:
      String = " checkExtractionEngine"
  /**
   * Null until the first enabled read.
   */
  private var `State$String$1$str$arg-0$call-appendLog$branch$if$fun-createZipFile$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$branch\$if\$fun-createZipFile\$class-UploadDocumentsService", offset
      = 22695)
  /**
   * Returns the fragment or its live value.
   */
  fun `String$1$str$arg-0$call-appendLog$branch$if$fun-createZipFile$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$branch$if$fun-createZipFile$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$branch$if$fun-createZipFile$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the fragment.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$branch\$if\$fun-createZipFile\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$branch$if$fun-createZipFile$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$1$str$arg-0$call-appendLog$branch$if$fun-createZipFile$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default " documentId isNullOrEmpty" with a leading space, one character longer than the holder
   * without it.
   */
  private var `String$1$str$arg-0$call-appendLog$else$if$fun-onAttachType$class-UploadDocumentsService`:
      String = " documentId isNullOrEmpty"
  /**
   * Filled separately from the space-less variant.
   */
  private var `State$String$1$str$arg-0$call-appendLog$else$if$fun-onAttachType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$1\$str\$arg-0\$call-appendLog\$else\$if\$fun-onAttachType\$class-UploadDocumentsService", offset
      = 14619)
  /**
   * Returns the message with its leading space.
   */
  fun `String$1$str$arg-0$call-appendLog$else$if$fun-onAttachType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$1$str$arg-0$call-appendLog$else$if$fun-onAttachType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$1$str$arg-0$call-appendLog$else$if$fun-onAttachType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the spaced text.
      val tmp1 = liveLiteral(
          "String\$1\$str\$arg-0\$call-appendLog\$else\$if\$fun-onAttachType\$class-UploadDocumentsService",
          `String$1$str$arg-0$call-appendLog$else$if$fun-onAttachType$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$1$str$arg-0$call-appendLog$else$if$fun-onAttachType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Int default 1, the only holder here whose default is 1. Used as the right side of an addition,
   * 5 + 1 gives 6.
   */
  private var `Int$arg-0$call-plus$arg-0$call-$set-sessionScanCount$$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      Int = 1
  /**
   * Holds a State<Int> seeded with 1 once it has been created.
   */
  private var `State$Int$arg-0$call-plus$arg-0$call-$set-sessionScanCount$$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`:
      State<Int>? = null

  @LiveLiteralInfo(key =
      "Int\$arg-0\$call-plus\$arg-0\$call-\$set-sessionScanCount\$\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService", offset
      = 9280)
  /**
   * Returns 1 or the live Int.
   */
  fun `Int$arg-0$call-plus$arg-0$call-$set-sessionScanCount$$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-0$call-plus$arg-0$call-$set-sessionScanCount$$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    }
    val tmp0 = `State$Int$arg-0$call-plus$arg-0$call-$set-sessionScanCount$$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from 1.
      val tmp1 = liveLiteral(
          "Int\$arg-0\$call-plus\$arg-0\$call-\$set-sessionScanCount\$\$branch\$if\$else\$if\$branch\$if\$fun-uploadDocument\$class-UploadDocumentsService",
          `Int$arg-0$call-plus$arg-0$call-$set-sessionScanCount$$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$Int$arg-0$call-plus$arg-0$call-$set-sessionScanCount$$branch$if$else$if$branch$if$fun-uploadDocument$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "EVENT TYPE: " ends with colon and space: "EVENT TYPE: " + "UPLOAD" gives "EVENT TYPE:
   * UPLOAD".
   */
  private var `String$$this$call-plus$arg-1$call-d$fun-onNewUploadEvent$class-UploadDocumentsService`:
      String = "EVENT TYPE: "
  /**
   * Null until first enabled use.
   */
  private var `State$String$$this$call-plus$arg-1$call-d$fun-onNewUploadEvent$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$\$this\$call-plus\$arg-1\$call-d\$fun-onNewUploadEvent\$class-UploadDocumentsService", offset
      = 15928)
  /**
   * Returns the label, trailing space included.
   */
  fun `String$$this$call-plus$arg-1$call-d$fun-onNewUploadEvent$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$$this$call-plus$arg-1$call-d$fun-onNewUploadEvent$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$$this$call-plus$arg-1$call-d$fun-onNewUploadEvent$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the label.
      val tmp1 = liveLiteral(
          "String\$\$this\$call-plus\$arg-1\$call-d\$fun-onNewUploadEvent\$class-UploadDocumentsService",
          `String$$this$call-plus$arg-1$call-d$fun-onNewUploadEvent$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$$this$call-plus$arg-1$call-d$fun-onNewUploadEvent$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Third "No files found for package id " holder, again with a key of its own.
   */
  private var `String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`:
      String = "No files found for package id "
  /**
   * Filled independently of the two other holders with this text.
   */
  private var `State$String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$0\$str\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$if\$else\$if\$fun-onRetryType\$class-UploadDocumentsService", offset
      = 12364)
  /**
   * Returns the prefix or its live value.
   */
  fun `String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates this key's State from the prefix.
      val tmp1 = liveLiteral(
          "String\$0\$str\$arg-2\$call-\$init\$\$arg-0\$call-post\$else\$if\$else\$if\$fun-onRetryType\$class-UploadDocumentsService",
          `String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$0$str$arg-2$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with its own key.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until the first enabled read.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$else\$if\$fun-onRetryType\$class-UploadDocumentsService", offset
      = 12269)
  /**
   * Returns empty or the live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$else\$if\$fun-onRetryType\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$arg-0$call-$init$$arg-0$call-post$else$if$else$if$fun-onRetryType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default under its own key.
   */
  private var `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`:
      String = ""
  /**
   * Holds this key's State once it has been created.
   */
  private var `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-onRetryAllType\$class-UploadDocumentsService", offset
      = 13497)
  /**
   * Returns empty or its live value.
   */
  fun `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-0\$call-post\$else\$if\$fun-onRetryAllType\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-0$call-$init$$arg-0$call-post$else$if$fun-onRetryAllType$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with its own key.
   */
  private var `String$arg-0$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until first enabled use.
   */
  private var `State$String$arg-0$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$arg-1\$call-sendAnalytics\$else\$if\$fun-\$anonymous\$\$arg-1\$call-checkIfReceiptHasBarcodes\$fun-createJsonFiles\$class-UploadDocumentsService", offset
      = 19267)
  /**
   * Returns empty or the live value.
   */
  fun `String$arg-0$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-0$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$arg-1\$call-sendAnalytics\$else\$if\$fun-\$anonymous\$\$arg-1\$call-checkIfReceiptHasBarcodes\$fun-createJsonFiles\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$arg-0$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Default "Unit test": two words separated by one space.
   */
  private var `String$arg-0$call-$init$$branch$if$try$fun-onDestroy$class-UploadDocumentsService`:
      String = "Unit test"
  /**
   * Holds the State for this text after the first enabled read.
   */
  private var `State$String$arg-0$call-$init$$branch$if$try$fun-onDestroy$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-0\$call-\$init\$\$branch\$if\$try\$fun-onDestroy\$class-UploadDocumentsService", offset =
      14787)
  /**
   * Returns "Unit test" or its live replacement.
   */
  fun `String$arg-0$call-$init$$branch$if$try$fun-onDestroy$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$branch$if$try$fun-onDestroy$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-0$call-$init$$branch$if$try$fun-onDestroy$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from "Unit test".
      val tmp1 = liveLiteral(
          "String\$arg-0\$call-\$init\$\$branch\$if\$try\$fun-onDestroy\$class-UploadDocumentsService",
          `String$arg-0$call-$init$$branch$if$try$fun-onDestroy$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-0$call-$init$$branch$if$try$fun-onDestroy$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default under its own key.
   */
  private var `String$arg-2$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until the first enabled read.
   */
  private var `State$String$arg-2$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-2\$call-\$init\$\$arg-1\$call-sendAnalytics\$else\$if\$fun-\$anonymous\$\$arg-1\$call-checkIfReceiptHasBarcodes\$fun-createJsonFiles\$class-UploadDocumentsService", offset
      = 19346)
  /**
   * Returns empty or the live value.
   */
  fun `String$arg-2$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-2$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-2$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-2\$call-\$init\$\$arg-1\$call-sendAnalytics\$else\$if\$fun-\$anonymous\$\$arg-1\$call-checkIfReceiptHasBarcodes\$fun-createJsonFiles\$class-UploadDocumentsService",
          `String$arg-2$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$arg-2$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default with its own key.
   */
  private var `String$arg-3$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`:
      String = ""
  /**
   * Filled on first enabled use.
   */
  private var `State$String$arg-3$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-3\$call-\$init\$\$arg-1\$call-sendAnalytics\$catch\$fun-createZipFile\$class-UploadDocumentsService", offset =
      22132)
  /**
   * Returns empty or its live value.
   */
  fun `String$arg-3$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-3$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$arg-3$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-3\$call-\$init\$\$arg-1\$call-sendAnalytics\$catch\$fun-createZipFile\$class-UploadDocumentsService",
          `String$arg-3$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
      )
      // Caches the State.
      `State$String$arg-3$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default under its own key.
   */
  private var `String$arg-3$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`:
      String = ""
  /**
   * Null until the first enabled read.
   */
  private var `State$String$arg-3$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$arg-3\$call-\$init\$\$arg-1\$call-sendAnalytics\$else\$if\$fun-\$anonymous\$\$arg-1\$call-checkIfReceiptHasBarcodes\$fun-createJsonFiles\$class-UploadDocumentsService", offset
      = 19384)
  /**
   * Returns empty or the live value.
   */
  fun `String$arg-3$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-3$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
    }
    val tmp0 =
        `State$String$arg-3$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Seeds the State with the empty default.
      val tmp1 = liveLiteral(
          "String\$arg-3\$call-\$init\$\$arg-1\$call-sendAnalytics\$else\$if\$fun-\$anonymous\$\$arg-1\$call-checkIfReceiptHasBarcodes\$fun-createJsonFiles\$class-UploadDocumentsService",
          `String$arg-3$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService`
      )
      // Stores the State.
      `State$String$arg-3$call-$init$$arg-1$call-sendAnalytics$else$if$fun-$anonymous$$arg-1$call-checkIfReceiptHasBarcodes$fun-createJsonFiles$class-UploadDocumentsService` =
          tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }

  /**
   * Empty default, the last holder in this object, with a key of its own.
   */
  private var `String$branch$when$arg-2$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`:
      String = ""
  /**
   * Holds this key's State once it has been created.
   */
  private var `State$String$branch$when$arg-2$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`:
      State<String>? = null

  @LiveLiteralInfo(key =
      "String\$branch\$when\$arg-2\$call-\$init\$\$arg-1\$call-sendAnalytics\$catch\$fun-createZipFile\$class-UploadDocumentsService", offset
      = 22098)
  /**
   * Returns empty or its live value.
   */
  fun `String$branch$when$arg-2$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$branch$when$arg-2$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
    }
    val tmp0 = `State$String$branch$when$arg-2$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
    return if (tmp0 == null) {
      // Creates the State from the empty default.
      val tmp1 = liveLiteral(
          "String\$branch\$when\$arg-2\$call-\$init\$\$arg-1\$call-sendAnalytics\$catch\$fun-createZipFile\$class-UploadDocumentsService",
          `String$branch$when$arg-2$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService`
      )
      // Caches the State so later calls read it directly.
      `State$String$branch$when$arg-2$call-$init$$arg-1$call-sendAnalytics$catch$fun-createZipFile$class-UploadDocumentsService` = tmp1
      tmp1.value
    } else {
      tmp0.value
    }
  }
}
