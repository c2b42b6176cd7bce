/*
 * Holds one user's account record as an immutable data class and derives a trimmed display name.
 */
package ch.garrenia.zeiterfassung.data

data class User (
    val id:           Long,
    val number:       String,
    val name:         String,
    val firstName:    String,
    val username:     String,
    val email:        String?,
    val mobilePhoneNumber:  String?,
    val phoneNumber:  String?,
    val emergencyPhoneNumber:  String?,
    val role:         String,
    val qualiAppVisible:     Boolean?,
    val timeAppVisible:      Boolean?,
    val active:       Int,
    val loginDisabled: Int
) {
    /**
     * Trim drops the joining space when a part is empty: firstName "" and name "Meier" give
     * "Meier".
     */
    val fullName: String get() = "$firstName $name".trim()
}
