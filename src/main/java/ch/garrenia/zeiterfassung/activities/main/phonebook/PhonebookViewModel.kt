package ch.garrenia.zeiterfassung.activities.main.phonebook

import androidx.lifecycle.ViewModel

import ch.garrenia.zeiterfassung.data.PhonebookEntry

/**
 * Scoped to the phonebook graph: the entries list sets the entry that the entry screen shows.
 */
class PhonebookViewModel : ViewModel() {
    var selectedPhonebookEntry: PhonebookEntry? = null
}
