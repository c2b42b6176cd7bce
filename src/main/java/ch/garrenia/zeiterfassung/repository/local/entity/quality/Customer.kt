package ch.garrenia.zeiterfassung.repository.local.entity.quality

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A customer of the quality module, as the server has it. Its column names differ from
 * Checklist's but for id, since ChecklistDao's joins read Checklist from both tables' columns.
 */
@Entity
class Customer(
    @PrimaryKey val id: Long,
    val customerName: String,
)
