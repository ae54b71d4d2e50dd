/*
 * Holds the texts, button actions, cancelable flag and optional icon of an error dialog, assembled
 * through a chained builder and passed between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: four nullable strings, the two
 * actions by enum name, the flag as an int, then the icon with a presence marker. Adding or
 * changing a field means editing the constructor, the builder, the writer and the reader together.
 */
package ui.dialog

import android.os.Parcel
import android.os.Parcelable
import app.errors.ErrorAction

data class ErrorDialogContent(
        val title: String?,
        val message: String?,
        val positiveButtonText: String?,
        val negativeButtonText: String?,
        val positiveButtonAction: ErrorAction,
        val negativeButtonAction: ErrorAction,
        val isCancelable: Boolean,
        val icon: Int?) : Parcelable {

    /**
     * Every field starts at a default, so a caller sets only what it needs: both actions default
     * to IGNORE and the dialog is cancelable unless told otherwise. Each setter returns this
     * builder so calls chain, and a later call to the same setter overwrites the earlier value.
     */
    data class Builder(
            private var title: String? = null,
            private var message: String? = null,
            private var positiveButtonText: String? = null,
            private var negativeButtonText: String? = null,
            private var positiveButtonAction: ErrorAction = ErrorAction.IGNORE,
            private var negativeButtonAction: ErrorAction = ErrorAction.IGNORE,
            private var isCancelable: Boolean = true,
            private var icon: Int? = null
    ) {

        fun title(title: String) = apply { this.title = title }

        fun message(message: String) = apply { this.message = message }

        fun positiveButtonText(positiveButtonText: String) = apply { this.positiveButtonText = positiveButtonText }

        fun negativeButtonText(negativeButtonText: String) = apply { this.negativeButtonText = negativeButtonText }

        fun positiveButtonAction(positiveButtonAction: ErrorAction) = apply { this.positiveButtonAction = positiveButtonAction }

        fun negativeButtonAction(negativeButtonAction: ErrorAction) = apply { this.negativeButtonAction = negativeButtonAction }

        fun isCancelable(isCancelable: Boolean) = apply { this.isCancelable = isCancelable }

        fun icon(icon: Int) = apply { this.icon = icon }

        /**
         * Can be called more than once; each call makes a new instance from the builder's current
         * values.
         */
        fun build() =
                ErrorDialogContent(title, message, positiveButtonText, negativeButtonText, positiveButtonAction,
                        negativeButtonAction, isCancelable, icon)

    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(positiveButtonText)
        parcel.writeString(negativeButtonText)
        // Actions are stored by enum constant name and turned back with valueOf, so writer and
        // reader must agree on the constant names.
        parcel.writeString(positiveButtonAction.name)
        parcel.writeString(negativeButtonAction.name)
        // The flag goes out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isCancelable) 1 else 0)
        // A present icon is written as a 1 marker followed by its value; a missing one as a single 0
        parcel.writeInt(icon?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<ErrorDialogContent> {

        override fun createFromParcel(parcel: Parcel) =
                ErrorDialogContent(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), ErrorAction.valueOf(parcel.readString()!!),
                        ErrorAction.valueOf(parcel.readString()!!), parcel.readInt() != 0,
                        when (parcel.readInt()) {
                            // The marker decides whether a second int follows: an icon of 42
                            // arrives as 1 then 42 and is read back as 42, while a 0 marker yields
                            // null with nothing more read.
                            0 -> null
                            else -> parcel.readInt()
                        })

        /**
         * Lets the platform allocate typed arrays when unparceling several instances.
         */
        override fun newArray(size: Int) = arrayOfNulls<ErrorDialogContent>(size)
    }
}
