package ch.garrenia.zeiterfassung.data

/**
 * OPEN until the task is rated.
 */
enum class QualityTaskState {
    OPEN,
    OK,
    NOTOK,
    UNDECIDEABLE,
}
