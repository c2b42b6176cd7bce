/*
 * The app version number the server reports, as an integer.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.general

data class RemoteAppVersion(
    val version_code: Int
)
