/*
 * Holds one news item, ordered by date alone, earliest first.
 */
package ch.garrenia.zeiterfassung.data

import java.util.Date

data class News(
    val id: Long,
    val date: Date,
    val author: Author,
    val title: String,
    val leadText: String,
    val thumbnailUrl: String?
) : Comparable<News> {
    override fun compareTo(other: News) : Int {
        // Items with the same date compare as 0 even when other fields differ.
        return date.compareTo(other.date)
    }
}
