/*
 * Room data access for Report rows: the usual insert, delete and update overloads, reads of all
 * reports or one by id or rowid, and a Flow over the OverviewReport database view. The rowid
 * returned by insertReport is the key getReportByRowId expects, so a caller can insert a report
 * and then load the stored row.
 */
package ch.garrenia.zeiterfassung.repository.local.dao.quality

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update
import ch.garrenia.zeiterfassung.repository.local.dbviews.quality.OverviewReport
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Report
import kotlinx.coroutines.flow.Flow

@Dao
interface ReportDao {
    @Insert
    suspend fun insertReport(report: Report): Long
    @Insert
    suspend fun insertReports(vararg reports: Report): Array<Long>
    @Insert
    suspend fun insertReports(reports: Collection<Report>): List<Long>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertReportsWithAbort(vararg reports: Report): Array<Long>
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertReportsWithAbort(reports: Collection<Report>): List<Long>

    @Delete
    suspend fun deleteReport(report: Report): Int
    @Delete
    suspend fun deleteReports(vararg reports: Report): Int
    @Delete
    suspend fun deleteReports(reports: Collection<Report>): Int

    @Update
    suspend fun updateReport(report: Report): Int
    @Update
    suspend fun updateReports(vararg reports: Report): Int
    @Update
    suspend fun updateReports(reports: Collection<Report>): Int

    /**
     * Looks up by SQLite rowid rather than by the id column; Room trims the selected columns to
     * those Report maps.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT *, Report.rowid, Report.id FROM Report WHERE Report.rowid = :rowId")
    suspend fun getReportByRowId(rowId: Long): Report

    @Query("SELECT *, Report.rowid, Report.id FROM Report")
    suspend fun getAllReports(): List<Report>

    @Query("SELECT *, Report.rowid, Report.id FROM Report")
    fun getAllReportsObservable(): Flow<List<Report>>

    /**
     * Returns an empty list when no report has the id.
     */
    @Query("SELECT *, Report.rowid, Report.id FROM Report WHERE Report.id = :id")
    suspend fun getReportById(id: Long): List<Report>

    /**
     * Room observes the whole Report table, so this Flow emits the current result when collected
     * and again after every write to Report, even writes to other rows.
     */
    @Query("SELECT *, Report.rowid, Report.id FROM Report WHERE Report.id = :id")
    fun getReportByIdObservable(id: Long): Flow<List<Report>>

    /**
     * The open list, last updated first.
     */
    @Query("SELECT * FROM OverviewReport ORDER BY updatedAt DESC")
    fun getOverviewReportsObservable(): Flow<List<OverviewReport>>
}
