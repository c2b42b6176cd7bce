package ch.garrenia.zeiterfassung.data

import java.util.Date

/**
 * An open position; content is the HTML of its details.
 */
data class Job(
    val id: Long,
    val category: String,
    val date: Date,
    val title: String,
    val leadText: String,
    val content: String
)
