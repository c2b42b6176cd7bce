/*
 * Holds one row of a phonebook entry's detail list: its kind, a string resource label and the
 * shown text.
 */
package ch.garrenia.zeiterfassung.activities.main.phonebook.entry

import androidx.annotation.StringRes

data class EntryDetailElement(val type: EntryDetailType,
                              @StringRes val label: Int,
                              val text: String)
