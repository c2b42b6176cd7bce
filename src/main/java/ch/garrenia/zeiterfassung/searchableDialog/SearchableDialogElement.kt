/*
 * One dialog entry: an id for the caller and the text shown and searched.
 */
package ch.garrenia.zeiterfassung.searchableDialog

data class SearchableDialogElement(val id: Long, val text: String)
