package ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic

/**
 * The user's entries and how the server wants new ones entered: "time" (start and end) or
 * "timespan" (a duration).
 */
data class RemoteTimelogBasicEntries(
    val order_type: String,
    val entries: List<RemoteTimelogBasicEntry>
)
