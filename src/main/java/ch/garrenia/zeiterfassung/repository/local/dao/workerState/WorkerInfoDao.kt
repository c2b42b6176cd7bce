/*
 * Room data access for WorkerInfo rows: insert, delete and update overloads, plus reads of all
 * rows or by id, rowid, uuid or tag. Each read is offered as a suspend call and as a Flow that
 * re-emits when its tables change. The id, uuid and tag lookups return lists, so an unmatched key
 * gives an empty list rather than an error.
 */
package ch.garrenia.zeiterfassung.repository.local.dao.workerState

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.WorkerInfo
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface WorkerInfoDao {
    /**
     * Returns the new row's SQLite rowid, which getWorkerInfoByRowId accepts.
     */
    @Insert
    suspend fun insertWorkerInfo(workerInfo: WorkerInfo): Long
    @Insert
    suspend fun insertWorkerInfos(vararg workerInfos: WorkerInfo): Array<Long>
    @Insert
    suspend fun insertWorkerInfos(workerInfos: Collection<WorkerInfo>): List<Long>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertWorkerInfosWithAbort(vararg workerInfos: WorkerInfo): Array<Long>
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertWorkerInfosWithAbort(workerInfos: Collection<WorkerInfo>): List<Long>

    /**
     * Rows are found by primary key, and the count tells how many were removed.
     */
    @Delete
    suspend fun deleteWorkerInfo(workerInfo: WorkerInfo): Int
    @Delete
    suspend fun deleteWorkerInfos(vararg workerInfos: WorkerInfo): Int
    @Delete
    suspend fun deleteWorkerInfos(workerInfos: Collection<WorkerInfo>): Int

    @Update
    suspend fun updateWorkerInfo(workerInfo: WorkerInfo): Int
    @Update
    suspend fun updateWorkerInfos(vararg workerInfos: WorkerInfo): Int
    @Update
    suspend fun updateWorkerInfos(workerInfos: Collection<WorkerInfo>): Int

    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo WHERE WorkerInfo.rowid = :rowId")
    suspend fun getWorkerInfoByRowId(rowId: Long): WorkerInfo

    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo")
    suspend fun getAllWorkerInfos(): List<WorkerInfo>

    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo")
    fun getAllWorkerInfosObservable(): Flow<List<WorkerInfo>>

    /**
     * Because of the inner join on WorkerInfoTag, workers with no row for this tag are left out,
     * and a worker with several matching tag rows appears once per row. The observable variant
     * also re-emits on changes to WorkerInfoTag.
     */
    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo INNER JOIN WorkerInfoTag ON WorkerInfo.id = WorkerInfoTag.worker_info_id WHERE WorkerInfoTag.tag = :tag")
    suspend fun getAllWorkerInfosByTag(tag: String): List<WorkerInfo>

    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo INNER JOIN WorkerInfoTag ON WorkerInfo.id = WorkerInfoTag.worker_info_id WHERE WorkerInfoTag.tag = :tag")
    fun getAllWorkerInfosByTagObservable(tag: String): Flow<List<WorkerInfo>>

    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo WHERE WorkerInfo.id = :id")
    suspend fun getWorkerInfoById(id: Long): List<WorkerInfo>

    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo WHERE WorkerInfo.id = :id")
    fun getWorkerInfoByIdObservable(id: Long): Flow<List<WorkerInfo>>

    /**
     * Matches the uuid column by equality; the result is empty if no row has that UUID.
     */
    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo WHERE WorkerInfo.uuid = :uuid")
    suspend fun getWorkerInfoByUUID(uuid: UUID): List<WorkerInfo>

    @Query("SELECT *, WorkerInfo.rowid, WorkerInfo.id FROM WorkerInfo WHERE WorkerInfo.uuid = :uuid")
    fun getWorkerInfoByUUIDObservable(uuid: UUID): Flow<List<WorkerInfo>>
}
