package ch.garrenia.zeiterfassung.activities.main.timelogBasic

import androidx.lifecycle.ViewModel

import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicCustomer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Scoped to the timelog basic graph: the overview's order type and the new entry as the customer,
 * time and check screens put it together.
 */
class TimelogBasicViewModel : ViewModel() {
    /**
     * "time" (start and end) or "timespan" (a duration), as the overview last loaded it.
     */
    var orderType: String? = null
    var customer: RemoteTimelogBasicCustomer? = null
    var start: Date? = null
    /**
     * In minutes.
     */
    var duration = 0
    var timeString = ""
}

/**
 * Dates and times as the timelog screens show and read them; impossible values (32.12.) don't
 * parse.
 */
fun timelogFormat(pattern: String = "dd.MM.yyyy") =
    SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }

fun formatDuration(minutes: Int) = "%d:%02d h".format(minutes / 60, minutes % 60)
