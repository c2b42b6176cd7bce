/*
 * A news item as listed, with its author as a nested object, and the detail loadNewsDetail
 * returns: text plus attached documents.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.news

import ch.garrenia.zeiterfassung.repository.remote.data.documents.RemoteDocument

data class RemoteNews(
    val id: Long,
    val date: String,
    val author: RemoteAuthor,
    val title: String,
    val lead_text: String,
    val thumbnail_url: String?
)

data class RemoteAuthor(
    val name: String
)

data class RemoteNewsDetail(
    val text: String,
    val documents: List<RemoteDocument>
)
