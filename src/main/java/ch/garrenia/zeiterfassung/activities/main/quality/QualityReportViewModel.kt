package ch.garrenia.zeiterfassung.activities.main.quality

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.garrenia.zeiterfassung.data.QualityTask
import ch.garrenia.zeiterfassung.repository.RepositoryManager
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Report
import kotlinx.coroutines.launch

/**
 * Shared by the quality report screens: the report whose tasks are listed, and the task being
 * rated.
 */
class QualityReportViewModel(private val repositoryManager: RepositoryManager?) : ViewModel() {

    /**
     * Set before the task list is opened.
     */
    lateinit var report: Report

    val selectedReportTask = MutableLiveData<QualityTask?>()

    /**
     * The task is one of the report's tasks, rated in place: the report is stored with it.
     */
    fun updateTaskAndResetObservable(task: QualityTask) {
        val report = report
        report.updatedAt = task.updatedAt
        viewModelScope.launch {
            repositoryManager?.saveQualityReport(report)
        }
        selectedReportTask.value = null
    }
}
