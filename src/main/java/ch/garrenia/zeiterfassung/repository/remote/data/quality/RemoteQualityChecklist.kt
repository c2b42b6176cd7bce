/*
 * A checklist of one customer, with the tasks it starts from.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.quality

data class RemoteQualityChecklist(
    val id: Long,
    val name: String,
    val tasks: List<RemoteQualityTask>
)
