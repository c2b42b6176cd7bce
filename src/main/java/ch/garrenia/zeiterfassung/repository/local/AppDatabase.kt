/*
 * Declares the app's Room database: tables for quality customers, checklists and reports, three
 * tables that track queued timelog QR work, and the OverviewReport view that feeds the quality
 * report list. Room supplies the implementation of each abstract DAO getter. RepositoryManager
 * builds the database once and reaches every table through these getters.
 */
package ch.garrenia.zeiterfassung.repository.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ch.garrenia.zeiterfassung.repository.local.dao.quality.ChecklistDao
import ch.garrenia.zeiterfassung.repository.local.dao.quality.CustomerDao
import ch.garrenia.zeiterfassung.repository.local.dao.quality.ReportDao
import ch.garrenia.zeiterfassung.repository.local.dao.workerState.TimelogQRWorkerDataDao
import ch.garrenia.zeiterfassung.repository.local.dao.workerState.WorkerInfoDao
import ch.garrenia.zeiterfassung.repository.local.dao.workerState.WorkerInfoTagDao
import ch.garrenia.zeiterfassung.repository.local.dbviews.quality.OverviewReport
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Checklist
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Customer
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Report
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.TimelogQRWorkerData
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.WorkerInfo
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.WorkerInfoTag

/**
 * The app's one database on the device.
 */
@Database(
    entities = [
        Customer::class,
        Checklist::class,
        Report::class,
        WorkerInfo::class,
        WorkerInfoTag::class,
        TimelogQRWorkerData::class,
    ],
    views = [OverviewReport::class],
    version = 1,
    exportSchema = false,
)
/**
 * Registering Converters on the database makes them apply to every entity, view and DAO declared
 * here.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun customerDao(): CustomerDao
    abstract fun checklistDao(): ChecklistDao
    abstract fun reportDao(): ReportDao
    abstract fun workerInfoDao(): WorkerInfoDao
    abstract fun workerInfoTagDao(): WorkerInfoTagDao
    abstract fun timelogQRWorkerDataDao(): TimelogQRWorkerDataDao
}
