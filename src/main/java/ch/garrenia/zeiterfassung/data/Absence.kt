/*
 * Models an absence with its kind, date range and review state. Each state carries the drawable
 * and string resource ids it is displayed with, and holds no other logic.
 */
package ch.garrenia.zeiterfassung.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ch.garrenia.zeiterfassung.R

import java.util.Date

data class Absence(
    val id: Long,
    val kind: String,
    val startDate: Date,
    val endDate: Date,
    val state: AbsenceState,
)

/**
 * The icon and the text an absence's state is shown with.
 */
enum class AbsenceState(@DrawableRes val drawableRes: Int, @StringRes val textRes: Int) {
    REQUESTED(R.drawable.absence_state_requested, R.string.absence_state_requested),
    APPROVED(R.drawable.absence_state_approved, R.string.absence_state_approved),
    REJECTED(R.drawable.absence_state_rejected, R.string.absence_state_rejected),
}
