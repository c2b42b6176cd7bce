package ch.garrenia.zeiterfassung.repository.remote.data.quality

/**
 * A checklist's task has no rating, comment or date yet.
 */
data class RemoteQualityTask(
    val name: String,
    val rating: String?,
    val comment: String?,
    val updated_at: String?,
    val details: List<RemoteQualityTaskDetail>
)
