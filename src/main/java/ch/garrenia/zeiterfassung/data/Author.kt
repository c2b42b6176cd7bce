/*
 * Holds just an author's name as one immutable value.
 */
package ch.garrenia.zeiterfassung.data

data class Author(
    val name: String
)
