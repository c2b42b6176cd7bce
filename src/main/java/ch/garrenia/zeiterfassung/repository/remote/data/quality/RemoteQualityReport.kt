/*
 * The body submitQualityReport posts: the checklist id and the report's tasks.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.quality

data class RemoteQualityReport(
    val checklist_id: Long,
    val tasks: List<RemoteQualityTask>
)
