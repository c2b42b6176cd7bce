/*
 * A report already submitted; submitted_at may be null.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.quality

data class RemoteQualitySubmission(
    val id: Long,
    val customer_name: String,
    val task_name: String,
    val submitted_at: String?
)
