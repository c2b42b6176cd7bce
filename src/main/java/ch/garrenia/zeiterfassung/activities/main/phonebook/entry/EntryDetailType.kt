package ch.garrenia.zeiterfassung.activities.main.phonebook.entry

/**
 * EMAIL rows open the mail app, PHONE rows the dialer; INFO rows do nothing.
 */
enum class EntryDetailType {
    EMAIL,
    PHONE,
    INFO
}
