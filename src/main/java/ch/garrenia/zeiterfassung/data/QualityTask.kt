package ch.garrenia.zeiterfassung.data

import java.util.Calendar

/**
 * One task of a quality report, rated as a whole and in its details.
 */
class QualityTask(
    val name: String,
    var rating: QualityTaskState,
    var comment: String,
    var updatedAt: Calendar?,
    val details: List<QualityTaskDetail>,
)
