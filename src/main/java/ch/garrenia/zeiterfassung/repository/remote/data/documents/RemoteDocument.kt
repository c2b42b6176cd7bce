/*
 * Documents grouped by named category; news details and the explorer reuse RemoteDocument.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.documents

data class RemoteDocumentCategory(
    val name: String,
    val files: List<RemoteDocument>
)

data class RemoteDocument(
    val file_name: String,
    val file_size: Long,
    val description: String?,
    val url: String,
    val mime_type: String
)
