package ch.garrenia.zeiterfassung.activities.main.quality.taskDetails

import java.util.Calendar

/**
 * One detail of the task; an inactive detail can't be changed.
 */
class DetailElement(
    val name: String?,
    var rating: Boolean,
    var comment: String,
    var updatedAt: Calendar?,
    var isActive: Boolean,
)
