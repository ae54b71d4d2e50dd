package com.tortavik.lens.helpers

import androidx.core.util.PatternsCompat

class UrlValidator {
    companion object {
        /*
        If a URL is detected to not contain "http" or "https", we will prepend "https" to
        It.
         */
        private fun addHttpsIfMissing(url: String): String {
            var modifiedUrl = url
            // Either scheme counts as present anywhere in the string, not only as a prefix, so
            // such input is left unchanged.
            if (!modifiedUrl.contains("https://") && !modifiedUrl.contains("http://")) {
                modifiedUrl = "https://$modifiedUrl"
            }
            return modifiedUrl
        }

        fun urlIsValid(url: String): Boolean {
            val mUrl = addHttpsIfMissing(url)
            val pattern = PatternsCompat.WEB_URL
            // matches() requires the whole string to fit WEB_URL, not just a substring of it.
            return pattern.matcher(mUrl).matches()
        }
    }
}
