/*
 * Callback that receives the position of a tapped open report row.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.overview.open

fun interface OpenClickListener {
    fun onQualityReportClicked(position: Int)
}
