/*
 * Display strings of one listed time entry: date, customer, duration.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic.overview

data class OverviewEntry(
    val dateString: String,
    val customerString: String,
    val durationString: String
)
