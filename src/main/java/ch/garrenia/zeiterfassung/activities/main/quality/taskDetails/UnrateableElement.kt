package ch.garrenia.zeiterfassung.activities.main.quality.taskDetails

import java.util.Calendar

/**
 * The row that marks the whole task as not rateable; userInteracted tells whether the user has
 * switched it.
 */
class UnrateableElement(
    val description: String,
    var rating: Boolean,
    var comment: String,
    var updatedAt: Calendar?,
) {
    var userInteracted = false
}
