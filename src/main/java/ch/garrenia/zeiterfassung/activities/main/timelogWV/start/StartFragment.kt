/*
 * Sets the module key of this web view fragment to "timelog-wv".
 */
package ch.garrenia.zeiterfassung.activities.main.timelogWV.start

import ch.garrenia.zeiterfassung.activities.main.WebViewModuleFragment

class StartFragment : WebViewModuleFragment() {
    override val module = "timelog-wv"
}
