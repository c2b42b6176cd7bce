/*
 * Room data access for TimelogQRWorkerData rows. Each kind of write shares one name and differs
 * only in taking one item, a vararg or a collection. Reads fetch all rows, one by id, or one by
 * SQLite rowid.
 */
package ch.garrenia.zeiterfassung.repository.local.dao.workerState

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.TimelogQRWorkerData
import kotlinx.coroutines.flow.Flow

@Dao
interface TimelogQRWorkerDataDao {
    /**
     * All three inserts share a name, so a call with a single entity resolves to this overload and
     * returns one rowid; passing an array needs the spread operator to reach the vararg form.
     */
    @Insert
    suspend fun insertTimelogQRWorkerData(timelogQRWorkerData: TimelogQRWorkerData): Long
    @Insert
    suspend fun insertTimelogQRWorkerData(vararg timelogQRWorkerData: TimelogQRWorkerData): Array<Long>
    @Insert
    suspend fun insertTimelogQRWorkerData(timelogQRWorkerData: Collection<TimelogQRWorkerData>): List<Long>

    /**
     * Conflict handling is the same as in the plain inserts, since ABORT is Room's default: a
     * constraint clash throws and the whole batch is rolled back.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertTimelogQRWorkerDataWithAbort(vararg timelogQRWorkerData: TimelogQRWorkerData): Array<Long>
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertTimelogQRWorkerDataWithAbort(timelogQRWorkerData: Collection<TimelogQRWorkerData>): List<Long>

    /**
     * Deletion and update match rows by the entity's primary key and return how many rows changed;
     * an empty vararg or collection changes nothing and returns 0.
     */
    @Delete
    suspend fun deleteTimelogQRWorkerData(timelogQRWorkerData: TimelogQRWorkerData): Int
    @Delete
    suspend fun deleteTimelogQRWorkerData(vararg timelogQRWorkerData: TimelogQRWorkerData): Int
    @Delete
    suspend fun deleteTimelogQRWorkerData(timelogQRWorkerData: Collection<TimelogQRWorkerData>): Int

    @Update
    suspend fun updateTimelogQRWorkerData(timelogQRWorkerData: TimelogQRWorkerData): Int
    @Update
    suspend fun updateTimelogQRWorkerData(vararg timelogQRWorkerData: TimelogQRWorkerData): Int
    @Update
    suspend fun updateTimelogQRWorkerData(timelogQRWorkerData: Collection<TimelogQRWorkerData>): Int

    /**
     * The rowid here is the value returned by the insert methods, so this can read back a row that
     * was just inserted.
     */
    @Query("SELECT *, TimelogQRWorkerData.rowid, TimelogQRWorkerData.id FROM TimelogQRWorkerData WHERE TimelogQRWorkerData.rowid = :rowId")
    suspend fun getTimelogQRWorkerDataByRowId(rowId: Long): TimelogQRWorkerData

    @Query("SELECT *, TimelogQRWorkerData.rowid, TimelogQRWorkerData.id FROM TimelogQRWorkerData")
    suspend fun getAllTimelogQRWorkerData(): List<TimelogQRWorkerData>

    @Query("SELECT *, TimelogQRWorkerData.rowid, TimelogQRWorkerData.id FROM TimelogQRWorkerData")
    fun getAllTimelogQRWorkerDataObservable(): Flow<List<TimelogQRWorkerData>>

    @Query("SELECT *, TimelogQRWorkerData.rowid, TimelogQRWorkerData.id FROM TimelogQRWorkerData WHERE TimelogQRWorkerData.id = :id")
    suspend fun getTimelogQRWorkerDataById(id: Long): List<TimelogQRWorkerData>

    @Query("SELECT *, TimelogQRWorkerData.rowid, TimelogQRWorkerData.id FROM TimelogQRWorkerData WHERE TimelogQRWorkerData.id = :id")
    fun getTimelogQRWorkerDataByIdObservable(id: Long): Flow<List<TimelogQRWorkerData>>
}
