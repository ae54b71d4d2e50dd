/*
 * Binds one titled section: the map entry's key is the title and its HTML value becomes styled
 * text, and the section hides when there is no text.
 */
package app.screens

import android.text.SpannableStringBuilder
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.binding2.HtmlTextUtils

class InfoSectionViewModel constructor(
    private val sectionItem: Map.Entry<String, String?>
) : BaseObservable() {

    fun getTitle(): String {
        return sectionItem.key
    }

    fun getContent(): SpannableStringBuilder? {
        return sectionItem.value?.let {
            HtmlTextUtils.prepareString(it)
        }
    }


    @Bindable
    fun getSectionVisibility(): Int {
        // The HTML is parsed again on each call, and a null value also yields GONE.
        return if (getContent()?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }
}
