/*
 * Task overview tabs, each holding its URL path segment.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.overview.child

enum class TaskOverviewTabs(val urlPathElement: String) {
    OPEN("open"),
    MINE("mine")
}
