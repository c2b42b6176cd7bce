/*
 * Room access for WorkerInfoTag rows: one bulk insert that returns the new rows' ids.
 */
package ch.garrenia.zeiterfassung.repository.local.dao.workerState

import androidx.room.Dao
import androidx.room.Insert
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.WorkerInfoTag

@Dao
interface WorkerInfoTagDao {
    @Insert
    suspend fun insertWorkerInfoTags(workerInfoTags: Collection<WorkerInfoTag>): List<Long>
}
