/*
 * A customer for basic timelog entries, chosen by its id.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic

data class RemoteTimelogBasicCustomer(
    val id: Long,
    val name: String
)
