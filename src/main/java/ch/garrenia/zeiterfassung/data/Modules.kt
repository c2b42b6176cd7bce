/*
 * Holds one on/off flag per feature area; only documentExplorer, enrollments and tasks default to
 * false, so every other flag must be passed at construction.
 */
package ch.garrenia.zeiterfassung.data

data class Modules(
    val news: Boolean,

    val quality: Boolean,

    val timelogBasic: Boolean,
    val timelogQR: Boolean,
    val timelogWV: Boolean,

    val documents: Boolean,
    val documentExplorer: Boolean = false,

    val phonebook: Boolean,

    val jobs: Boolean,
    val surveys: Boolean,
    val enrollments: Boolean = false,
    val surveysWV: Boolean,

    val absence: Boolean,
    val damageReport: Boolean,
    val leads: Boolean,
    val tasks: Boolean = false
)
