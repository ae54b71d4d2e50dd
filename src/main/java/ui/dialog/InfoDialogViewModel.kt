/*
 * Exposes dialog content to data binding as values fixed when the object is built.
 */
package ui.dialog

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class InfoDialogViewModel(infoDialogContent: InfoDialogContent) : BaseObservable() {

    private val source: InfoDialogContent = infoDialogContent

    /**
     * Plain text takes priority over the spannable string, and if both are null the text is empty.
     */
    @Bindable val contentText: CharSequence = infoDialogContent.contentText ?: infoDialogContent.contentSpannableString ?: ""
    @Bindable val buttonText = infoDialogContent.buttonText
    @Bindable val dialogImage = infoDialogContent.dialogImage
    @Bindable val contentGravity = infoDialogContent.contentGravity
    /**
     * A null or non-positive image resource hides the image; for example, 0 gives false.
     */
    @get:Bindable val isImageVisible: Boolean
        get() = ((dialogImage ?: 0) > 0)
}
