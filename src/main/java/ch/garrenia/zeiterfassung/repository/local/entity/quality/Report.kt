package ch.garrenia.zeiterfassung.repository.local.entity.quality

import androidx.room.Entity
import androidx.room.PrimaryKey
import ch.garrenia.zeiterfassung.data.QualityTask
import java.util.Calendar

/**
 * A report being filled in on the device; it is deleted once submitted.
 */
@Entity
class Report(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val checklistId: Long,
    val tasks: List<QualityTask>,
    var updatedAt: Calendar?,
)
