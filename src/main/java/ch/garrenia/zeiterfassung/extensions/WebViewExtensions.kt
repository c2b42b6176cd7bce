/*
 * Loads an HTML string into a WebView, using a base URL read from string resources.
 */
package ch.garrenia.zeiterfassung.extensions

import android.webkit.WebView
import ch.garrenia.zeiterfassung.R

fun WebView.loadDataLocal(html: String) {
    // Relative links in the HTML resolve against that base URL, and the content is read as UTF-8
    // HTML.
    return this.loadDataWithBaseURL(context.getString(R.string.base_url), html, "text/html", "UTF-8", "")
}
