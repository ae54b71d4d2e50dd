/*
 * Holds the title, message, button texts, optional icon and cancel flag for an alert dialog, and
 * flattens them into a Parcel so they can travel in a Bundle. Builder collects values through
 * chained setters over defaults, and build() copies them into an instance. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and encoding.
 */
package ui.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

data class AlertDialogContent(
  val title: String?,
  val message: String?,
  val spannableMessage: SpannableString?,
  val positiveButtonText: String,
  val negativeButtonText: String,
  val icon: Int?,
  val cancelable: Boolean
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.run {
      writeString(title)
      writeString(message)
      // Paired with readValue in createFromParcel, which casts the result back to SpannableString;
      // a null value comes back as null.
      writeValue(spannableMessage)
      writeString(positiveButtonText)
      writeString(negativeButtonText)
      // 0 marks a missing icon, 1 is followed by the icon value
      icon?.let {
        writeInt(1)
        writeInt(it)
      } ?: writeInt(0)
      // Read back as true for any non-zero int.
      writeInt(if (cancelable) 1 else 0)
    }
  }

  /**
   * Named CREATOR so that the companion compiles to the static CREATOR field that Parcelable
   * unmarshalling looks up.
   */
  companion object CREATOR : Parcelable.Creator<AlertDialogContent> {
    /**
     * Reads in writeToParcel's order. For the icon, a 0 gives null with no second read, while 1
     * then 42 gives icon 42.
     */
    override fun createFromParcel(parcel: Parcel): AlertDialogContent = with(parcel) {
      AlertDialogContent(
        readString(),
        readString(),
        readValue(AlertDialogContent::class.java.classLoader) as SpannableString?,
        readString()!!,
        readString()!!,
        if (readInt() == 0) null else readInt(),
        readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<AlertDialogContent?> = arrayOfNulls(size)
  }

  /**
   * Defaults give no title, message or icon, empty button texts and a cancelable dialog.
   */
  data class Builder(
    var title: String? = null,
    var message: String? = null,
    var spannableMessage: SpannableString? = null,
    var positiveButtonText: String = "",
    var negativeButtonText: String = "",
    var icon: Int? = null,
    var cancelable: Boolean = true
  ) {
    fun title(title: String) = apply { this.title = title}
    fun message(message: String) = apply { this.message = message }
    fun positiveButtonText(positiveButtonText: String) = apply { this.positiveButtonText = positiveButtonText }
    fun negativeButtonText(negativeButtonText: String) = apply { this.negativeButtonText = negativeButtonText }
    fun icon(icon: Int) = apply { this.icon = icon }
    fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun build() = AlertDialogContent(
      title,
      message,
      spannableMessage,
      positiveButtonText,
      negativeButtonText,
      icon,
      cancelable
    )
  }
}
