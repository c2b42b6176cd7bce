/*
 * Callback that receives the position of a tapped closed report row.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.overview.closed

fun interface ClosedClickListener {
    fun onQualityReportClicked(position: Int)
}
