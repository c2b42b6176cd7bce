/*
 * A named task detail whose rating, comment and updatedAt are mutable.
 */
package ch.garrenia.zeiterfassung.data

import java.util.Calendar

class QualityTaskDetail(
    val name: String?,
    var rating: QualityTaskState,
    var comment: String,
    var updatedAt: Calendar?,
)
