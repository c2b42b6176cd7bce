package ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic

/**
 * date is the start ("2026-12-01T08:00:00"), duration in minutes.
 */
data class RemoteTimelogBasicEntry(
    val date: String,
    val customer_name: String,
    val duration: Int
)
