/*
 * Carries the text, optional spannable text, button label, optional image resource and optional
 * gravity of an info dialog. It is built through a chained builder and passed between components
 * as a Parcelable. The writer and the CREATOR reader process fields in one fixed order, so any
 * change to one side must be mirrored on the other.
 */
package ui.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

data class InfoDialogContent(val contentText: String?,
                             val contentSpannableString: SpannableString?,
                             val buttonText: String,
                             val dialogImage: Int?,
                             val contentGravity: Int?) : Parcelable {

    /**
     * buttonText is the only non-null field and defaults to an empty string; the other fields stay
     * null until their setters are called.
     */
    data class Builder(private var contentText: String? = null,
                       private var contentSpannableString: SpannableString? = null,
                       private var buttonText: String = "",
                       private var dialogImage: Int? = null,
                       private var contentGravity: Int? = null) {

        fun contentText(contentText: String) = apply { this.contentText = contentText }

        fun contentSpannableString(contentSpannableString: SpannableString) =
                apply { this.contentSpannableString = contentSpannableString }

        fun buttonText(buttonText: String) = apply { this.buttonText = buttonText }

        fun dialogImage(dialogImage: Int) = apply { this.dialogImage = dialogImage }

        fun contentGravity(contentGravity: Int) = apply { this.contentGravity = contentGravity }

        fun build() = InfoDialogContent(contentText, contentSpannableString, buttonText, dialogImage, contentGravity)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentText)
        // writeValue records the value's type along with it, so readValue can rebuild it; the
        // reader passes this class's class loader for that.
        parcel.writeValue(contentSpannableString)
        parcel.writeString(buttonText)
        // Each optional int is written as a presence marker, with the value following only when
        // present: a gravity of 8 becomes 1 then 8, and null becomes a single 0.
        dialogImage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        contentGravity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<InfoDialogContent> {
        /**
         * buttonText is read with !! because the writer always has a non-null string for it.
         */
        override fun createFromParcel(parcel: Parcel) =
                InfoDialogContent(parcel.readString(), parcel.readValue(InfoDialogContent::class.java.classLoader) as SpannableString?,
                        parcel.readString()!!, when (parcel.readInt()) {
                    // A zero marker means no value was written, so nothing more is read for this
                    // field and it stays null.
                    0 -> null
                    else -> parcel.readInt()
                }, when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                })


        override fun newArray(size: Int) = arrayOfNulls<InfoDialogContent>(size)
    }
}
