package ch.garrenia.zeiterfassung.repository.remote.data.absence

/**
 * start_date and end_date are ISO date-times, state "requested", "approved" or "rejected".
 */
class RemoteAbsence(
    val id: Long,
    val kind: String,
    val start_date: String,
    val end_date: String,
    val state: String,
)
