/*
 * A question record read from JSON, with id, type and title required and two optional fields.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.enrollments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteEnrollmentQuestion(
    val id: Long,
    val type: String,
    val title: String,
    val description: String? = null,
    val options: List<String>? = null
)
