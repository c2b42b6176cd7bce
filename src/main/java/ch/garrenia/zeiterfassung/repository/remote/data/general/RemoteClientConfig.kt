/*
 * Client settings made of five required strings, converted by RemoteClientConfigJsonAdapter.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteClientConfig(
    val env: String,
    val client_id: String,
    val client_secret: String,
    val theme: String,
    val modules: String
)
