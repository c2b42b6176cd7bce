package ch.garrenia.zeiterfassung.data

/**
 * expiresAt is the time in milliseconds after which the access token is refreshed.
 */
data class AuthToken(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long
)
