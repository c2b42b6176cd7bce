/*
 * One tag of an enqueued work, stored as its own row; several rows may share a worker_info_id.
 */
package ch.garrenia.zeiterfassung.repository.local.entity.workerState

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WorkerInfoTag(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "worker_info_id") val workerInfoId: Long,
    val tag: String
)
