/*
 * Receives the tapped news item, which may be null.
 */
package ch.garrenia.zeiterfassung.activities.main.news.newsList

import ch.garrenia.zeiterfassung.data.News

interface NewsClickListener {
    fun onNewsClicked(news: News?)

}
