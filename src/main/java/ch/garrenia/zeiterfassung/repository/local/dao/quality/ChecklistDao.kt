/*
 * Room data access for Checklist rows. Writes come as single, vararg and collection overloads.
 * Reads join each checklist to its Customer and are offered either as a one-shot suspend call or
 * as a Flow that Room re-runs whenever the queried tables change. Every read uses an inner join,
 * so a checklist whose customerId has no Customer row is never returned.
 */
package ch.garrenia.zeiterfassung.repository.local.dao.quality

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Checklist
import kotlinx.coroutines.flow.Flow

@Dao
interface ChecklistDao {
    @Insert
    suspend fun insertChecklist(checklist: Checklist): Long
    @Insert
    suspend fun insertChecklists(vararg checklists: Checklist): Array<Long>
    @Insert
    suspend fun insertChecklists(checklists: Collection<Checklist>): List<Long>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertChecklistsWithAbort(vararg checklists: Checklist): Array<Long>
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertChecklistsWithAbort(checklists: Collection<Checklist>): List<Long>

    /**
     * Rows are matched by primary key, and the returned count is how many rows were removed, so 0
     * means none matched.
     */
    @Delete
    suspend fun deleteChecklist(checklist: Checklist): Int
    @Delete
    suspend fun deleteChecklists(vararg checklists: Checklist): Int
    @Delete
    suspend fun deleteChecklists(checklists: Collection<Checklist>): Int

    @Update
    suspend fun updateChecklist(checklist: Checklist): Int
    @Update
    suspend fun updateChecklists(vararg checklists: Checklist): Int
    @Update
    suspend fun updateChecklists(checklists: Collection<Checklist>): Int

    /**
     * The trailing Checklist.id names the checklist's id column explicitly, because the joined
     * Customer table has an id column as well.
     */
    @Query(
        "SELECT *, Checklist.rowid, Checklist.id FROM Checklist " +
        "INNER JOIN Customer ON Checklist.customerId = Customer.id " +
        "WHERE Checklist.customerId = :customerId"
    )
    suspend fun getChecklistsByCustomerId(customerId: Long): List<Checklist>

    @Query(
        "SELECT *, Checklist.rowid, Checklist.id FROM Checklist " +
        "INNER JOIN Customer ON Checklist.customerId = Customer.id " +
        "WHERE Checklist.customerId = :customerId"
    )
    fun getChecklistsByCustomerIdObservable(customerId: Long): Flow<List<Checklist>>

    /**
     * Room rewrites the star select down to the columns Checklist maps, so the Customer columns
     * brought in by the join are dropped.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT *, Checklist.rowid, Checklist.id FROM Checklist " +
                "INNER JOIN Customer ON Checklist.customerId = Customer.id "
    )
    suspend fun getAllChecklists(): List<Checklist>

    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT *, Checklist.rowid, Checklist.id FROM Checklist " +
                "INNER JOIN Customer ON Checklist.customerId = Customer.id "
    )
     fun getAllChecklistsObservable(): Flow<List<Checklist>>

    @Query(
        "SELECT *, Checklist.rowid, Checklist.id FROM Checklist " +
        "INNER JOIN Customer ON Checklist.customerId = Customer.id " +
        "WHERE Checklist.id = :id"
    )
    /**
     * Returns a list rather than one row: it is empty when no checklist has that id or when its
     * customer row is missing.
     */
    suspend fun getChecklistById(id: Long): List<Checklist>

    @Query(
        "SELECT *, Checklist.rowid, Checklist.id FROM Checklist " +
                "INNER JOIN Customer ON Checklist.customerId = Customer.id " +
                "WHERE Checklist.id = :id"
    )
    fun getChecklistByIdObservable(id: Long): Flow<List<Checklist>>
}
