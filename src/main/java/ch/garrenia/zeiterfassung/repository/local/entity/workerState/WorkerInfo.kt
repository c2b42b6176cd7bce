package ch.garrenia.zeiterfassung.repository.local.entity.workerState

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A work enqueued at WorkManager; its tags are in WorkerInfoTag, its data in the worker's table
 * under the same id.
 */
@Entity
data class WorkerInfo(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val uuid: UUID
)
