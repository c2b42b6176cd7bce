package ch.garrenia.zeiterfassung.repository.local.entity.quality

import androidx.room.Entity
import androidx.room.PrimaryKey
import ch.garrenia.zeiterfassung.data.QualityTask

/**
 * A customer's checklist, as the server has it: the tasks a new report starts with.
 */
@Entity
class Checklist(
    @PrimaryKey val id: Long,
    val customerId: Long,
    val checklistName: String,
    val tasks: List<QualityTask>,
)
