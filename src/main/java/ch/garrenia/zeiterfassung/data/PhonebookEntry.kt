/*
 * Holds one phonebook contact, ordered by full name.
 */
package ch.garrenia.zeiterfassung.data

data class PhonebookEntry(
    val id: Long,

    val firstName: String,
    val lastName: String,
    val email: String?,

    val phoneNumber: String?,
    val mobilePhoneNumber: String?,
    val emergencyPhoneNumber: String?,

    val workplace: String?,
    val profession: String?,
    val costCenter: String?
) : Comparable<PhonebookEntry> {
    /**
     * Computed once at construction; trim drops the joining space when either name part is empty.
     */
    val combinedName: String = "$firstName $lastName".trim()

    override fun compareTo(other: PhonebookEntry) : Int {
        // Case-sensitive String order, so uppercase letters sort before lowercase.
        return combinedName.compareTo(other.combinedName)
    }
}
