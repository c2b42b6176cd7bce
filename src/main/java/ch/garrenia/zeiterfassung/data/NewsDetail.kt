package ch.garrenia.zeiterfassung.data

/**
 * text is the news' HTML.
 */
data class NewsDetail(
    val text: String,
    val documents: List<NewsDocument>
)
