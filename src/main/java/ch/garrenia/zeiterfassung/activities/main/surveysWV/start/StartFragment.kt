/*
 * Opens the "surveys-wv" module through the shared WebView module screen.
 */
package ch.garrenia.zeiterfassung.activities.main.surveysWV.start

import ch.garrenia.zeiterfassung.activities.main.WebViewModuleFragment

class StartFragment : WebViewModuleFragment() {
    override val module = "surveys-wv"
}
