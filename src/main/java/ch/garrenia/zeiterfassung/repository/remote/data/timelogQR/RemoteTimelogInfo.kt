package ch.garrenia.zeiterfassung.repository.remote.data.timelogQR

/**
 * A start or stop of the timer: action is "start" or "stop", date when the code was scanned.
 */
data class RemoteTimelogInfo(
    val qr_code: String,
    val action: String,
    val date: String
)
