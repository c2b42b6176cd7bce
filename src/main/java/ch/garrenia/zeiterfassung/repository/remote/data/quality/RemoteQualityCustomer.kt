/*
 * A quality customer; its id selects which checklists to load.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.quality

data class RemoteQualityCustomer(
    val id: Long,
    val name: String
)
