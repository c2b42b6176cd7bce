/*
 * One detail line of a quality task; every field may be null.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.quality

data class RemoteQualityTaskDetail(
    val name: String?,
    val rating: String?,
    val comment: String?,
    val updated_at: String?
)
