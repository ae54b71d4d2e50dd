/*
 * Builds styled text. It can bold a substring, restyle bullet spans, parse HTML across API levels,
 * and title-case words except under a French default locale.
 */
package app.ui2

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import java.util.Locale

fun String.bold(substring: String) : SpannableString {
    // Only the first occurrence is bolded, and the substring must be present. For example, "Pay
    // now".bold("now") spans indices 4 to 7.
    val startIndexOfBold = this.indexOf(substring)
    val endIndexOfBold = (substring.length + startIndexOfBold)
    val result = SpannableString(this)
    result.setSpan(StyleSpan(Typeface.BOLD), startIndexOfBold, endIndexOfBold, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return result
}

fun CharSequence.formatBulletedList() : Spanned {
    val sb = SpannableStringBuilder(this)
    val bullets = sb.getSpans(0, sb.length, BulletSpan::class.java)
    bullets.forEach {
        val start = sb.getSpanStart(it)
        val end = sb.getSpanEnd(it)
        sb.removeSpan(it)
        // Each BulletSpan is replaced over the same range with a 30-pixel gap. INCLUSIVE_EXCLUSIVE
        // lets text inserted at the start join the bullet.
        sb.setSpan(BulletSpan(30), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return sb
}

fun String.toSpanned() : Spanned  {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // FROM_HTML_MODE_LEGACY keeps the same paragraph spacing as the deprecated single-argument
        // call used below API 24.
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * Formats the input string to follow Title Case rules (Capitalize the first letter of every word)
 * Unless the default language is French, in which case the string is returned unchanged
 */
@SuppressLint("DefaultLocale")
fun String.toTitleCase(): String {
    return if (Locale.getDefault().language != "fr") {
        // Splits on single spaces, so runs of spaces survive as empty words. For example, "hELLO
        // world" becomes "Hello  World".
        this.split(" ")
                .joinToString(separator = " ") { it.lowercase().replaceFirstChar(Char::titlecase) }
    } else {
        this
    }
}
