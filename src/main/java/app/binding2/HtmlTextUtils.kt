/*
 * Static text helpers live in a companion object: name capitalization, dotted version comparison,
 * and conversion of HTML into a SpannableStringBuilder with clickable phrases.
 * isCurrentVersionUnsupported is a thin check on top of compareVersion. prepareString works in
 * three passes. It rewrites href values in the raw source, then renders that source with
 * Html.fromHtml. Last, it scans the source for [phrase](link) markup and swaps each match in the
 * rendered text for its phrase, carrying a ClickableSpan that hands the link to UiHelper.openURL.
 */
package app.binding2

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.ui.UiHelper
import java.util.Locale
import java.util.regex.Pattern

class HtmlTextUtils {
    companion object Helpers {
        private val phraseRegex = """\[(.*?)\]"""
        private val linkRegex = """\((.*?)\)"""
        private val hrefAttr = "href="
        private val httpsHrefPrefix = "href=\"https://"

        /**
         * Splits on single whitespace characters, then on dashes, uppercasing each piece's first
         * letter and lowercasing the rest with the device locale; null returns null. Empty pieces
         * between spaces are dropped, so "mary-ANN  smith" becomes "Mary-Ann Smith".
         */
        fun capitalizeFirstLettersOfFirstName(name: String?): String? {
            var capitalizedName: String? = null
            if (name != null) {
                val stringBuilder = StringBuilder()
                val nameArray = name.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (x in nameArray.indices) {
                    val s = nameArray[x]
                    if (!s.isEmpty()) {
                        val dashSplit = s.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (i in dashSplit.indices) {
                            val dash = dashSplit[i]
                            if (!dash.isEmpty()) {
                                stringBuilder.append(dash.substring(0, 1).uppercase(Locale.getDefault()))
                            }
                            if (dash.length > 1) {
                                stringBuilder.append(dash.substring(1).lowercase(Locale.getDefault()))
                            }
                            // An empty dash piece still gets its separator, so "a--b" becomes
                            // "A--B".
                            if (i != dashSplit.size - 1) {
                                stringBuilder.append("-")
                            }
                        }
                        if (x != nameArray.size - 1) {
                            stringBuilder.append(" ")
                        }
                    }
                }
                capitalizedName = stringBuilder.toString()
            }
            return capitalizedName
        }

        /**
         * Compares dot-separated parts as integers from the left and stops at the first
         * difference, returning -1, 0 or 1; "1.10" against "1.9" gives 1.
         */
        fun compareVersion(currentVersion: String, minVersion: String): Int {
            val currentVersionParts = Pattern.compile("\\.").split(currentVersion)
            val minVersionParts = Pattern.compile("\\.").split(minVersion)
            var i = 0
            var comparison = 0
            while (i < currentVersionParts.size || i < minVersionParts.size) {
                if (i < currentVersionParts.size && i < minVersionParts.size) {
                    // Every part must parse as an integer; a part like "2-beta" or an empty string
                    // makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(currentVersionParts[i]) < Integer.parseInt(minVersionParts[i])) {
                        comparison = -1
                        break
                    } else if (Integer.parseInt(currentVersionParts[i]) > Integer.parseInt(minVersionParts[i])) {
                        comparison = 1
                        break
                    }
                } else if (i < currentVersionParts.size) {
                    if (Integer.parseInt(currentVersionParts[i]) != 0) {
                        comparison = 1
                        break
                    }
                } else {
                    if (Integer.parseInt(minVersionParts[i]) != 0) {
                        comparison = -1
                        break
                    }
                }
                i++
            }
            return comparison
        }

        // Prefixes href values that don't start with http or mailto: with https://, then turns
        // [phrase](link) markup into clickable phrases.
        fun prepareString(originalContent: String): SpannableStringBuilder {
            var content = originalContent
            var lastFoundIndex = -1
            var httpsHrefPrefixIndex = content.indexOf(hrefAttr, lastFoundIndex + 1)
            while (httpsHrefPrefixIndex != -1) {
                // Reads the five characters after href= and expects the first to be a quote; the
                // other four are compared with "http". Fewer than five following characters make
                // substring throw.
                val substring = content.substring(httpsHrefPrefixIndex + hrefAttr.length, httpsHrefPrefixIndex + hrefAttr.length + 5)
                if (substring.substring(1) != "http" && !content.startsWith("mailto:", httpsHrefPrefixIndex + hrefAttr.length + 1)) {
                    content = content.substring(0, httpsHrefPrefixIndex + hrefAttr.length + 1) +
                            httpsHrefPrefix.substring(hrefAttr.length + 1) +
                            content.substring(httpsHrefPrefixIndex + hrefAttr.length + 1, content.length)
                }
                lastFoundIndex = httpsHrefPrefixIndex + hrefAttr.length
                httpsHrefPrefixIndex = content.indexOf(hrefAttr, lastFoundIndex + 1)
            }
            val contentText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(content)
            }
            val ssb = SpannableStringBuilder(contentText)
            val pattern = Pattern.compile(phraseRegex + linkRegex)
            // Markup is matched in the HTML source but located in the rendered text, so each
            // [phrase](link) must come through Html.fromHtml unchanged.
            val matcher = pattern.matcher(content)
            while (matcher.find()) {
                val linkAndPhrase = matcher.group()
                // Within the matched markup, the first parenthesized part is the link and the
                // first bracketed part the phrase; "[Terms](terms)" gives link "terms" and phrase
                // "Terms".
                var patternLink = Pattern.compile(linkRegex)
                var matcherLink = patternLink.matcher(linkAndPhrase)
                matcherLink.find()
                val link = matcherLink.group().replace("(", "").replace(")", "")
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        UiHelper.openURL(link, widget.getContext())
                    }
                }
                patternLink = Pattern.compile(phraseRegex)
                matcherLink = patternLink.matcher(linkAndPhrase)
                matcherLink.find()
                val phrase = matcherLink.group().replace("[", "").replace("]", "")
                // Positions are found again with indexOf on the current text because each
                // replacement shortens it. Repeated identical markup is handled one occurrence per
                // pass, first to last.
                ssb.setSpan(
                    clickableSpan,
                    ssb.toString().indexOf(linkAndPhrase),
                    ssb.toString().indexOf(linkAndPhrase) + linkAndPhrase.length, 0
                )
                ssb.replace(
                    ssb.toString().indexOf(linkAndPhrase),
                    ssb.toString().indexOf(linkAndPhrase) + linkAndPhrase.length, phrase
                )
            }
            return ssb
        }

        /**
         * True only when current is strictly below the minimum, so "2.0" against "2.0.1" is
         * unsupported while equal versions pass.
         */
        fun isCurrentVersionUnsupported(currentVersion: String, minSupportVersion: String): Boolean {
            return compareVersion(currentVersion, minSupportVersion) < 0
        }
    }
}
