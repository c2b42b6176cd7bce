/*
 * Holds a single title string and has no other state or behaviour.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.taskDetails

class TitleElement(val title: String)
