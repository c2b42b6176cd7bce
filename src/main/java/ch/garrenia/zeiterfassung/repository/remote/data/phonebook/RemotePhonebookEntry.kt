/*
 * One phonebook entry: only id and the two names are non-null, and every contact or workplace
 * field may be null.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.phonebook

data class RemotePhonebookEntry(
    val id: Long,
    val first_name: String,
    val last_name: String,
    val email: String?,
    val phone_number: String?,
    val mobile_phone_number: String?,
    val emergency_phone_number: String?,
    val workplace: String?,
    val profession: String?,
    val cost_center: String?
)
