package ch.garrenia.zeiterfassung.data

import java.util.Calendar

/**
 * A report submitted to the server; taskName is the name of its checklist.
 */
data class QualitySubmission(
    val id: Long,
    val customerName: String,
    val taskName: String,
    val submittedAt: Calendar?,
)
