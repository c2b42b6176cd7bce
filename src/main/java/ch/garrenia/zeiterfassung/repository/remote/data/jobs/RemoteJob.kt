/*
 * A job posting, as both loadJobs and loadJob return it.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.jobs

data class RemoteJob(
    val id: Long,
    val category: String,
    val date: String,
    val title: String,
    val lead_text: String,
    val content: String
)
