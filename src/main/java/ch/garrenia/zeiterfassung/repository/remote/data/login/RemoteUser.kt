package ch.garrenia.zeiterfassung.repository.remote.data.login

import com.squareup.moshi.JsonClass

/**
 * Read through RemoteUserJsonAdapter, whose constructor lookup fixes the order, the types and
 * which properties have defaults.
 */
@JsonClass(generateAdapter = true)
data class RemoteUser(
    val id: Long,
    val number: String,
    val name: String,
    val firstname: String,
    val username: String,
    val email: String? = null,
    val mobile_phone_number: String? = null,
    val phone_number: String? = null,
    val emergency_phone_number: String? = null,
    val role: String,
    val quali_app: Int? = null,
    val time_app: Int? = null,
    val active: Int,
    val login_disabled: Int,
    val created_at: String?,
    val updated_at: String?
)
