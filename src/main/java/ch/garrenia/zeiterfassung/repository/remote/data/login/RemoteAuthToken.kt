/*
 * The oauth/token answer for both login and refreshToken calls.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.login

data class RemoteAuthToken(
    val token_type: String,
    val expires_in: Long,
    val access_token: String,
    val refresh_token: String
)
